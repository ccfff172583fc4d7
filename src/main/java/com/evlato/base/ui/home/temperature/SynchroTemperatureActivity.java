/*
 * Shows a pull-to-refresh list through the base track activity. Each load builds ten default
 * MemberModel items and hands them to loadDataFinish, and rows use the same item layout as the
 * thermometer screen.
 */
package com.evlato.base.ui.home.temperature;

import android.os.Bundle;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.ActivitySynchroTemperatureBinding;
import com.evlato.base.databinding.ItemSynchroTemperatureBinding;
import com.evlato.base.model.MemberModel;
import com.evlato.base.util.BaseRecyclerViewTrackActivity;

import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;

import java.util.ArrayList;

/**
 * 同步体温页面
 */

@PageName("同步体温")
@LayoutID(R.layout.activity_synchro_temperature)
public class SynchroTemperatureActivity extends BaseRecyclerViewTrackActivity<ActivitySynchroTemperatureBinding, MemberModel, ItemSynchroTemperatureBinding> {

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        setTitle("同步体温");
        registerBack();
        binding.setOnClickListener(this);

    }

    /**
     * Tells the base class which view in the layout handles refresh.
     */
    @Override
    public int RefreshViewId() {
        return R.id.refresh;
    }

    @Override
    public void loadListData() {
        // Each load builds a new list of ten default-constructed models, whatever the page or
        // refresh state.
        ArrayList<MemberModel> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new MemberModel());
        }

        // Hands the list to the base class, which fills the rows.
        loadDataFinish(list);
    }

    @Override
    public void bindViewData(ItemSynchroTemperatureBinding binding, MemberModel info, int position) {

    }

    @Override
    public int getViewItemLayoutId(int viewType) {
        return R.layout.item_synchro_temperature;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
