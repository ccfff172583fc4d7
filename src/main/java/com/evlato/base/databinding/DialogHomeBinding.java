/*
 * Binds a static dialog layout whose only mapped view is the root, and rejects a root with any
 * other layout tag.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for dialog_home: only the root is mapped (static content).
 */
public class DialogHomeBinding extends SimpleBinding {
    public DialogHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "dialog_home", 1, null);
    }

    public static DialogHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        return new DialogHomeBinding(bindingComponent, view);
    }
}
