/*
 * Binds a layout that has no variables: the root is the only view held, every variable id is
 * refused, and nothing is ever pending, so executeBindings has no work.
 */
package com.common.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding for the library's activity_web_view: only the root is mapped, nothing is bound.
 */
public class ActivityWebViewBinding extends ViewDataBinding {
    public ActivityWebViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Drops the plain layout tag that bind() checked; setRootTag then marks the root as
        // belonging to this binding.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    public static ActivityWebViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name and index 0 passes; any other tag, null
        // included, throws before a binding is built.
        if (!"layout/activity_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebViewBinding(bindingComponent, view);
    }
}
