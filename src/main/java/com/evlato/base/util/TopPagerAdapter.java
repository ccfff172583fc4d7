/*
 * Hands a fixed list of fragments to a ViewPager and gives each page a tab title from a parallel
 * array, so titles[i] names fragments.get(i).
 */
package com.evlato.base.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of fragments whose titles feed a TabPageIndicator.
 */
public class TopPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    /**
     * Must have at least as many entries as fragments, because getPageTitle indexes it with every
     * pager position.
     */
    private final String[] titles;

    public TopPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list only.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
