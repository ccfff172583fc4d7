/*
 * Binds a static dialog layout: only the root is kept, after its tag is checked against this
 * layout's name.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for dialog_base: only the root is mapped (static content).
 */
public class DialogBaseBinding extends SimpleBinding {
    public DialogBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "dialog_base", 1, null);
    }

    public static DialogBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        return new DialogBaseBinding(bindingComponent, view);
    }
}
