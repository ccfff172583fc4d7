/*
 * Binds one message row from a message model: it sets the content and time text and shows or hides
 * a block of buttons by the message's type and status. agree and cancel are public fields, and
 * this binding gives them no listener.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.R;
import com.evlato.base.model.MyMessageModel;

/**
 * Binding for item_message: content and time of a message; the accept / decline buttons show only
 * for a partner request still waiting for an answer (type 2, status "0").
 */
public class ItemMessageBinding extends SimpleBinding {
    /**
     * Only agree and cancel are found by id, in slots 4 and 5; content, time and the button block
     * come from binding tags in slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.agree, 4, R.id.cancel, 5);
    public final TextView agree;
    public final TextView cancel;
    private final TextView mContent;
    private final TextView mTime;
    private final View mButtons;
    private MyMessageModel.ListBean mModel;

    public ItemMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "item_message", 6, sViewsWithIds);
        mContent = (TextView) bindings[1];
        mTime = (TextView) bindings[2];
        mButtons = (View) bindings[3];
        agree = (TextView) bindings[4];
        cancel = (TextView) bindings[5];
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.model) {
            return super.setVariable(variableId, variable);
        }
        setModel((MyMessageModel.ListBean) variable);
        return true;
    }

    public void setModel(MyMessageModel.ListBean model) {
        mModel = model;
        changed(BR.model);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        MyMessageModel.ListBean model = mModel;
        // A null model returns early, so the row keeps the texts and visibility it last showed.
        if (model == null) {
            return;
        }
        mContent.setText(model.content);
        mTime.setText(model.pubtime);
        // Type 2 with status "0" shows the buttons, while type 2 with status "1", or any other
        // type, hides them; a null status hides them too, because the literal is the receiver.
        mButtons.setVisibility(model.type == 2 && "0".equals(model.status) ? View.VISIBLE : View.GONE);
    }

    public static ItemMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemMessageBinding(bindingComponent, view);
    }
}
