/*
 * Binds one pearl ledger row from a detail bean: its content, its creation time and a signed
 * count. All three text views come from binding tags, and none is public.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.model.PearsDetailModel;

/**
 * Binding for item_pearls_info: one pearl ledger line (what, when, signed count).
 */
public class ItemPearlsInfoBinding extends SimpleBinding {
    private final TextView mContent;
    private final TextView mTime;
    private final TextView mCount;
    private PearsDetailModel.ListBean mBean;

    public ItemPearlsInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots and no id table: the root is at 0, then content, time and count at 1 to 3.
        super(bindingComponent, root, "item_pearls_info", 4, null);
        mContent = (TextView) bindings[1];
        mTime = (TextView) bindings[2];
        mCount = (TextView) bindings[3];
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.bean) {
            return super.setVariable(variableId, variable);
        }
        setBean((PearsDetailModel.ListBean) variable);
        return true;
    }

    public void setBean(PearsDetailModel.ListBean bean) {
        mBean = bean;
        changed(BR.bean);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        PearsDetailModel.ListBean bean = mBean;
        if (bean == null) {
            return;
        }
        mContent.setText(bean.content);
        mTime.setText(bean.createtime);
        // Only positive counts get a leading plus: 5 shows "+5", -3 shows "-3" with its own minus,
        // and 0 shows "0".
        mCount.setText((bean.count > 0 ? "+" : "") + bean.count);
    }

    public static ItemPearlsInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemPearlsInfoBinding(bindingComponent, view);
    }
}
