/*
 * Binds the feedback layout and exposes the text box and the counter, both looked up by id; no
 * view gets the click listener, since clickable() is never called.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlato.base.R;

/**
 * Binding for activity_feedback: the text box and its counter; the listener reaches no view.
 */
public class ActivityFeedbackBinding extends SimpleBinding {
    /**
     * Maps view ids to slots: content goes to slot 1 and length to slot 2, the same indices read
     * below, while slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.content, 1, R.id.length, 2);
    public final EditText content;
    public final TextView length;

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "activity_feedback", 3, sViewsWithIds);
        content = (EditText) bindings[1];
        length = (TextView) bindings[2];
    }

    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}
