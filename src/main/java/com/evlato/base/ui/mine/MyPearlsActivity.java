/*
 * Shows the member's pearl balance above two tabs that host PearlsShopFragment and
 * PearlsInfoFragment. The balance is fetched through MyPearsPresenter on setup and again on each
 * notification for the key PEARLS, and a parsed copy is kept in the static CodeDecimal for other
 * code to read. Returning from a stopped state posts PEARLSINFOFRAGMENT on the event bus.
 */
package com.evlato.base.ui.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.ActivityMyPearlsBinding;
import com.evlato.base.system.EventBusConfig;
import com.evlato.base.ui.mine.preasenter.MyPearsPresenter;
import com.evlato.base.util.EventManager;
import com.evlato.base.util.ToStack;

import foundation.base.activity.BaseFragmentActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.NotifyForKeys;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;
import foundation.base.fragment.BaseFragment;
import foundation.notification.NotificationListener;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 我的珍珠
 */
@LayoutID(R.layout.activity_my_pearls)
@NotifyForKeys("PEARLS")
@PageName("我的珍珠")
public class MyPearlsActivity extends BaseFragmentActivity<ActivityMyPearlsBinding> implements MyPearsPresenter.LoadView {

    @Presenter
    MyPearsPresenter myPearsPresenter;

    /**
     * Shared across instances; it starts at 0 and keeps the last non-empty balance.
     */
    public static BigDecimal CodeDecimal = new BigDecimal(0);

    private ArrayList<Class<? extends BaseFragment>> fragments;

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        setTitle("我的珍珠");
        registerBack();
        setRightTitle("兑换记录");
        myPearsPresenter.getPears();

        binding.setOnClickListener(this);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map to the same indices as in fragmentClasses: 0 is the shop
                // fragment and 1 the info fragment. Other positions are ignored.
                switch (tab.getPosition()) {
                    case 0:
                        selectPage(0);
                        break;
                    case 1:
                        selectPage(1);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    protected ArrayList<Class<? extends BaseFragment>> fragmentClasses() {
        // The order here defines the page indices that selectPage uses.
        fragments = new ArrayList<>();
        fragments.add(PearlsShopFragment.class);
        fragments.add(PearlsInfoFragment.class);
        return fragments;
    }

    @Override
    protected int containerViewId() {
        return R.id.contentFL;
    }

    @Override
    protected void goNext() {
        super.goNext();
        // Opens the exchange record page after the base handling.
        ToStack.from(this).to(RecordExchangeActivity.class);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_description://兑换说明
                ToStack.from(this).to(PearlDescriptionActivity.class);
                break;
            case R.id.image_description://兑换说明
                ToStack.from(this).to(PearlDescriptionActivity.class);
                break;
        }
    }

    @Override
    public void loadSuccess(String data) {
        if (!TextUtils.isEmpty(data)) {
            // data must be a plain decimal string for BigDecimal. An empty or null value keeps the
            // previous CodeDecimal, while the binding still receives data as given.
            CodeDecimal = new BigDecimal(data);
        }
        binding.setPears(data);
    }

    @Override
    public void loadFail(String error) {
    }

    @Override
    public void onNotify(NotificationListener.Notification notification) {
        super.onNotify(notification);
        // Any PEARLS notification refetches the balance, whatever the notification contains.
        myPearsPresenter.getPears();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Posts event PEARLSINFOFRAGMENT every time the page comes back from being stopped.
        EventManager.post(EventBusConfig.PEARLSINFOFRAGMENT, "");
    }

}
