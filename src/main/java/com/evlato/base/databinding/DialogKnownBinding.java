/*
 * Binds a dialog layout that exposes nothing but its root; the constructor throws if the root tag
 * names another layout.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for dialog_known: only the root is mapped (static content).
 */
public class DialogKnownBinding extends SimpleBinding {
    public DialogKnownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "dialog_known", 1, null);
    }

    public static DialogKnownBinding bind(View view, DataBindingComponent bindingComponent) {
        return new DialogKnownBinding(bindingComponent, view);
    }
}
