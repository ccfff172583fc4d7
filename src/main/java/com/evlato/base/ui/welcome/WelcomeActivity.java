/*
 * Chooses between skipping straight into the app and showing a three-page guide. The guide's pages
 * and dot indicator are built in code from PAGES and COLORS. A page-change listener keeps the dots
 * in step with the pager. Only the last page's button reaches onClick, which clears the
 * first-launch flag and then leaves.
 */
package com.evlato.base.ui.welcome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlato.base.R;
import com.evlato.base.databinding.ActivityGuideBinding;
import com.evlato.base.system.DatasStore;
import com.evlato.base.ui.MainActivity;
import com.evlato.base.ui.login.LoginActivity;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Param;

/**
 * 启动页：第一次启动时显示引导页，之后按是否登录进入首页或登录页。
 * 从使用说明带 "info" 打开时只重看引导页，看完即关闭。
 */
@LayoutID(R.layout.activity_guide)
@PageName("引导页")
public class WelcomeActivity extends BaseActivity<ActivityGuideBinding> {

    private static final String[] PAGES = {"记录每天的基础体温", "了解自己的身体周期", "体温计同步，科学备孕"};
    /**
     * Background colour per page, indexed like PAGES, so both arrays must keep the same length.
     */
    private static final int[] COLORS = {0xFFFF7BA3, 0xFF6CC3A0, 0xFF7E8CE0};

    /**
     * A Boolean object that stays null when the caller passes nothing; Boolean.TRUE.equals treats
     * null as false.
     */
    @Param
    Boolean info;

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        // The guide is skipped only when it was not asked for and this is not the first launch.
        if (!Boolean.TRUE.equals(info) && !DatasStore.isFirstLaunch()) {
            enterApp();
            // Returning here keeps the pager and dots from being built for an activity that is
            // already finishing.
            return;
        }
        binding.viewpager.setAdapter(new GuideAdapter());
        // One dot per page, 20×20 px with 10 px side margins. The child indexes match page
        // positions, which showDot relies on.
        for (int i = 0; i < PAGES.length; i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
            lp.setMargins(10, 0, 10, 0);
            binding.ll.addView(dot, lp);
        }
        // onPageSelected does not fire for the page shown first, so the first dot is lit by hand.
        showDot(0);
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    private void showDot(int position) {
        for (int i = 0; i < binding.ll.getChildCount(); i++) {
            // The current dot is solid white and the others translucent white.
            binding.ll.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : 0x66FFFFFF);
        }
    }

    private void enterApp() {
        // Finishing afterwards keeps the guide out of the back stack behind the home or login
        // page.
        startActivity(new Intent(this, DatasStore.isLogin() ? MainActivity.class : LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Cleared in both branches, so after any finished viewing the guide no longer opens by
        // itself.
        DatasStore.setFirstLaunch(false);
        if (Boolean.TRUE.equals(info)) {
            finish();
        } else {
            enterApp();
        }
    }

    private class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(WelcomeActivity.this);
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER);
            page.setBackgroundColor(COLORS[position]);
            TextView text = new TextView(WelcomeActivity.this);
            text.setText(PAGES[position]);
            text.setTextColor(Color.WHITE);
            text.setTextSize(22);
            text.setGravity(Gravity.CENTER);
            page.addView(text);
            // The start button exists only on the last page, so the guide can only be left by
            // swiping to the end.
            if (position == PAGES.length - 1) {
                TextView start = new TextView(WelcomeActivity.this);
                start.setText("立即体验");
                start.setTextColor(COLORS[position]);
                start.setBackgroundColor(Color.WHITE);
                start.setTextSize(18);
                start.setPadding(40, 20, 40, 20);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = 80;
                start.setOnClickListener(WelcomeActivity.this);
                page.addView(start, lp);
            }
            // The pager expects instantiateItem to attach the view itself; the view is also the
            // key object that isViewFromObject compares by identity.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
