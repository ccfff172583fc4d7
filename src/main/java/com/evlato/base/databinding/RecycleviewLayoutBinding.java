/*
 * Binds a layout whose root is a refreshable list, exposes it as refresh, and holds no variables.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import foundation.widget.refresh.RefreshRecyclerView;

/**
 * Binding for recycleview_layout: the root is a refreshable list (id refresh).
 */
public class RecycleviewLayoutBinding extends SimpleBinding {
    public final RefreshRecyclerView refresh;

    public RecycleviewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "recycleview_layout", 1, null);
        // The root always sits in slot 0, matched by its layout tag, so it must be a
        // RefreshRecyclerView for this cast.
        refresh = (RefreshRecyclerView) bindings[0];
    }

    public static RecycleviewLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        return new RecycleviewLayoutBinding(bindingComponent, view);
    }
}
