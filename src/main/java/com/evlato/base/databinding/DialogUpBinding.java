/*
 * Binds the record dialog: three radio groups and eight radio buttons are found by id, while the
 * known link and the submit button come from binding tags and share the click listener. inflate
 * builds a detached view and binds it with the default component.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlato.base.R;

/**
 * Binding for dialog_up (today's record): the three answer groups, the "known" link and submit;
 * the listener goes to known and btn_submit (slots 1-2).
 */
public class DialogUpBinding extends SimpleBinding {
    /**
     * Ids fill slots 3 to 13 in the order listed; slots 1 and 2 are not here, so those views must
     * carry binding tags. There are fourteen slots in all, counting the root at 0.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.v1, 3, R.id.c1, 4, R.id.c2, 5,
            R.id.v2, 6, R.id.c3, 7, R.id.c4, 8, R.id.c5, 9, R.id.v3, 10, R.id.c6, 11, R.id.c7, 12, R.id.c8, 13);
    public final TextView known;
    public final Button btnSubmit;
    public final RadioGroup v1, v2, v3;
    public final RadioButton c1, c2, c3, c4, c5, c6, c7, c8;

    public DialogUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "dialog_up", 14, sViewsWithIds);
        known = (TextView) bindings[1];
        btnSubmit = (Button) bindings[2];
        v1 = (RadioGroup) bindings[3];
        c1 = (RadioButton) bindings[4];
        c2 = (RadioButton) bindings[5];
        v2 = (RadioGroup) bindings[6];
        c3 = (RadioButton) bindings[7];
        c4 = (RadioButton) bindings[8];
        c5 = (RadioButton) bindings[9];
        v3 = (RadioGroup) bindings[10];
        c6 = (RadioButton) bindings[11];
        c7 = (RadioButton) bindings[12];
        c8 = (RadioButton) bindings[13];
        clickable(1, 2);
    }

    public static DialogUpBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root has no parent until
        // the caller adds it.
        return bind(inflater.inflate(R.layout.dialog_up, null, false), DataBindingUtil.getDefaultComponent());
    }

    public static DialogUpBinding bind(View view, DataBindingComponent bindingComponent) {
        return new DialogUpBinding(bindingComponent, view);
    }
}
