/*
 * Binds the dialog layout with a single slot for the root; there are no variables, and a wrong
 * root tag throws at construction.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for dialog_bluetooth: only the root is mapped (static content).
 */
public class DialogBluetoothBinding extends SimpleBinding {
    public DialogBluetoothBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "dialog_bluetooth", 1, null);
    }

    public static DialogBluetoothBinding bind(View view, DataBindingComponent bindingComponent) {
        return new DialogBluetoothBinding(bindingComponent, view);
    }
}
