/*
 * Binds a static row layout: only the root is kept, and a root tag for any other layout makes the
 * constructor throw.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for item_record_exchange: only the root is mapped (static content).
 */
public class ItemRecordExchangeBinding extends SimpleBinding {
    public ItemRecordExchangeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "item_record_exchange", 1, null);
    }

    public static ItemRecordExchangeBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemRecordExchangeBinding(bindingComponent, view);
    }
}
