/*
 * Binds a static fragment layout: there are no variables, and only the root is held after its
 * layout tag is checked.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for fragment_description_get: only the root is mapped (static content).
 */
public class FragmentDescriptionGetBinding extends SimpleBinding {
    public FragmentDescriptionGetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "fragment_description_get", 1, null);
    }

    public static FragmentDescriptionGetBinding bind(View view, DataBindingComponent bindingComponent) {
        return new FragmentDescriptionGetBinding(bindingComponent, view);
    }
}
