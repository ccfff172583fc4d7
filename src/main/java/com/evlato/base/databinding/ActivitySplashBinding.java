/*
 * Binds a static layout: it checks the root's layout tag, throwing on a mismatch, and keeps only
 * the root, with no variables.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for activity_splash: only the root is mapped (static content).
 */
public class ActivitySplashBinding extends SimpleBinding {
    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "activity_splash", 1, null);
    }

    public static ActivitySplashBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivitySplashBinding(bindingComponent, view);
    }
}
