/*
 * Binds a fragment layout with a single slot for the root; a root tag that names another layout
 * throws.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for fragment_exchange_rules: only the root is mapped (static content).
 */
public class FragmentExchangeRulesBinding extends SimpleBinding {
    public FragmentExchangeRulesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "fragment_exchange_rules", 1, null);
    }

    public static FragmentExchangeRulesBinding bind(View view, DataBindingComponent bindingComponent) {
        return new FragmentExchangeRulesBinding(bindingComponent, view);
    }
}
