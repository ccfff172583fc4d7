/*
 * Binds a layout whose root is the refreshable list, exposed as the refresh field; the binding has
 * no variables of its own.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import foundation.widget.refresh.RefreshRecyclerView;

/**
 * Binding for activity_message: the root is the message list (id refresh).
 */
public class ActivityMessageBinding extends SimpleBinding {
    public final RefreshRecyclerView refresh;

    public ActivityMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "activity_message", 1, null);
        // Slot 0 is always the tag-matched root, so this cast needs the root to be that list type.
        refresh = (RefreshRecyclerView) bindings[0];
    }

    public static ActivityMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityMessageBinding(bindingComponent, view);
    }
}
