/*
 * Shows a paged list of the user's pearl exchange records, 5 per page, from
 * RecordExchangePresenter. Each record is copied into a PearlsShopModel.ShopModel, because the row
 * layout binds that model. The time view is also shown on each row. emptyTxt supplies the text
 * shown when there are no records.
 */
package com.evlato.base.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.ItemPearlsShopRecordBinding;
import com.evlato.base.databinding.RecycleviewLayoutBinding;
import com.evlato.base.model.PearlsShopModel;
import com.evlato.base.model.RecordExchangeModel;
import com.evlato.base.ui.mine.preasenter.RecordExchangePresenter;
import com.evlato.base.util.BaseRecyclerViewTrackActivity;

import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;

/**
 * Des:  兑换记录
 * <p>
 */
@PageName("兑换记录")
@LayoutID(R.layout.recycleview_layout)
public class RecordExchangeActivity extends BaseRecyclerViewTrackActivity<RecycleviewLayoutBinding, RecordExchangeModel.ListBean, ItemPearlsShopRecordBinding>
        implements RecordExchangePresenter.RecordExchangeView {


    @Presenter
    RecordExchangePresenter exchangePresenter;

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        setTitle("兑换记录");
        registerBack();
    }

    @Override
    public int RefreshViewId() {
        return R.id.refresh;
    }

    @Override
    public void loadListData() {
        // Pages by kPage rather than currentPage as the pearl fragments do, and asks for 5 records
        // per page.
        exchangePresenter.getRecode(kPage + "", "5", "", "");
    }

    @Override
    public int getViewItemLayoutId(int viewType) {
        return R.layout.item_pearls_shop_record;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected String emptyTxt() {
        return "暂无兑换记录";
    }

    @Override
    public void bindViewData(ItemPearlsShopRecordBinding binding, RecordExchangeModel.ListBean info, int position) {
        // ShopModel is an inner class, so an outer PearlsShopModel is created just to build it.
        PearlsShopModel.ShopModel shopModel = new PearlsShopModel().new ShopModel();
        // Only the cover, name, score and time are copied; the other ShopModel fields keep their
        // defaults.
        shopModel.coverpic = info.coverPic;
        shopModel.productname = info.productName;
        shopModel.convertscore = info.convertscore;
        shopModel.addtime = info.createTime;
        binding.setModel(shopModel);
        // Set on every bind, so recycled rows show the time as well.
        binding.tvTime.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadSuccess(RecordExchangeModel data) {
        loadDataFinish(data.list);
    }

    @Override
    public void loadFail(String error) {
        hideLoading(error);
    }
}
