/*
 * Shows a fixed layout with no logic of its own; its onPostInject only calls the base fragment's
 * version.
 */
package com.evlato.base.ui.mine;

import android.os.Bundle;

import com.evlato.base.R;
import com.evlato.base.databinding.FragmentExchangeRulesBinding;

import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.fragment.BaseFragment;

/**
 * 获取规则
 */
@LayoutID(R.layout.fragment_exchange_rules)
@PageName("获取规则")
public class ExchangeRulesFragment extends BaseFragment<FragmentExchangeRulesBinding> {
    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
    }
}
