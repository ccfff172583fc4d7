/*
 * Binds a list item layout that holds only its root, with no variables, and throws if the root's
 * tag names another layout.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for item_bluetooth: only the root is mapped (static content).
 */
public class ItemBluetoothBinding extends SimpleBinding {
    public ItemBluetoothBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "item_bluetooth", 1, null);
    }

    public static ItemBluetoothBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemBluetoothBinding(bindingComponent, view);
    }
}
