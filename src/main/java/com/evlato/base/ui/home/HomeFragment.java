/*
 * Shows the home tab: a pager of two child pages under a top indicator, plus an entry to the
 * thermometer screens. Which screen the entry opens depends on bleBinded, which is updated by
 * notifications under the key BIND_NOTIFY_HOME that reach onNotify.
 */
package com.evlato.base.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.FragmentHomeBinding;
import com.evlato.base.ui.home.temperature.BindTemperatureActivity;
import com.evlato.base.ui.home.temperature.MyTemperatureActivity;
import com.evlato.base.util.ToStack;
import com.evlato.base.util.TopPagerAdapter;

import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.NotifyForKeys;
import foundation.base.activity.quickinject.PageName;
import foundation.base.fragment.BaseFragment;
import foundation.notification.NotificationListener;
import foundation.widget.tabpagerindictor.TabPageIndicator;

import java.util.ArrayList;

/**
 * 首页
 */
@LayoutID(R.layout.fragment_home)
@NotifyForKeys("BIND_NOTIFY_HOME")
@PageName("")
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {
    private String[] titles = new String[]{"记录", "日历"};
    private ArrayList<BaseFragment> baseFragments;
    /**
     * Starts false, so the entry opens the bind screen until a notification reports a binding.
     */
    boolean bleBinded;

    @Override
    protected void onPostInject(Bundle bundle) {
        super.onPostInject(bundle);
        binding.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh pair of pages is made each time the host activity is created; titles must keep
        // the same order as this list.
        baseFragments = new ArrayList<>();
        baseFragments.add(new RecordFragment());
        baseFragments.add(new CalendarFragment());
        // The pages are nested, so they live in this fragment's child manager.
        binding.viewpager.setAdapter(new TopPagerAdapter(getChildFragmentManager(),
                baseFragments, titles));
        binding.topview.setViewPager(binding.viewpager);
        binding.topview.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_bind_thermometer:
            // Both the row and its label lead to the same place.
            case R.id.tv_bind_thermometer://绑定体温计
                if (bleBinded) {
                    ToStack.from(getActivity()).to(MyTemperatureActivity.class);
                } else {
                    ToStack.from(getActivity()).to(BindTemperatureActivity.class);
                }
                break;
        }
    }

    @Override
    public void onNotify(NotificationListener.Notification notification) {
        super.onNotify(notification);
        // notification.object must be a Boolean; null fails when unboxed and any other type throws
        // ClassCastException.
        bleBinded = (Boolean) notification.object;
    }
}
