package com.evlato.base.ui.mine;

import com.evlato.base.R;
import com.evlato.base.databinding.FragmentDescriptionGetBinding;

import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.fragment.BaseFragment;

/**
 * 兑换规则
 */
@LayoutID(R.layout.fragment_description_get)
@PageName("兑换规则")
public class DescriptionGetFragment  extends BaseFragment<FragmentDescriptionGetBinding> {



}
