/*
 * Binds a layout with no variables and no exposed views: the constructor only checks that the
 * root's tag names this layout, throwing otherwise, and registers the root.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for activity_privacy_statement: only the root is mapped (static content).
 */
public class ActivityPrivacyStatementBinding extends SimpleBinding {
    public ActivityPrivacyStatementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "activity_privacy_statement", 1, null);
    }

    public static ActivityPrivacyStatementBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityPrivacyStatementBinding(bindingComponent, view);
    }
}
