/*
 * Binds a layout with one slot that holds only the root; a root tag not naming this layout makes
 * the constructor throw.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for activity_welcome: only the root is mapped (static content).
 */
public class ActivityWelcomeBinding extends SimpleBinding {
    public ActivityWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "activity_welcome", 1, null);
    }

    public static ActivityWelcomeBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityWelcomeBinding(bindingComponent, view);
    }
}
