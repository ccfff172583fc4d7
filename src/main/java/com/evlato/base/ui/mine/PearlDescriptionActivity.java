/*
 * Shows two fragment pages about pearls in one container and switches between them as the user
 * picks a tab. fragmentClasses gives the base class the ordered page list, and selectPage takes an
 * index into that list, so tab position 0 shows the first class and position 1 the second. After
 * injection the title and back action are set and the tab listener is attached.
 */
package com.evlato.base.ui.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.ActivityPearlDescriptionBinding;

import foundation.base.activity.BaseFragmentActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.fragment.BaseFragment;

import java.util.ArrayList;

@LayoutID(R.layout.activity_pearl_description)
@PageName("珍珠说明")
public class PearlDescriptionActivity extends BaseFragmentActivity<ActivityPearlDescriptionBinding> {
    /**
     * Holds the list last built by fragmentClasses; it is replaced on every call.
     */
    private ArrayList<Class<? extends BaseFragment>> fragments;

    @Override
    protected ArrayList<Class<? extends BaseFragment>> fragmentClasses() {
        // A new list on every call; the add order must match the tab order, because selectPage
        // works by index.
        fragments = new ArrayList<>();
        fragments.add(ExchangeRulesFragment.class);
        fragments.add(DescriptionGetFragment.class);
        return fragments;
    }

    @Override
    protected int containerViewId() {
        // Id of the layout view handed to the base class as the container for the fragment pages.
        return R.id.contentFL;
    }

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        setTitle("珍珠说明");
        registerBack();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map one to one onto fragment indexes; any other position falls
                // through and changes nothing, so a third tab also needs a case here and a third
                // class in fragmentClasses.
                switch (tab.getPosition()) {
                    case 0:
                        selectPage(0);
                        break;
                    case 1:
                        selectPage(1);
                        break;
                }
            }

            // Reselecting or leaving a tab needs no work, because the page only changes in
            // onTabSelected.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
