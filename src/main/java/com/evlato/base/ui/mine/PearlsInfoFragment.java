/*
 * Shows a paged list of pearl detail entries. loadListData asks the presenter for page
 * currentPage, with 10 entries and blank extra arguments. The presenter answers through
 * loadSuccess, which passes the entries to loadDataFinish, or through loadFail, which hides the
 * loading state with the error text. The fragment is on the event bus from onPostInject until
 * onDestroy, and in that time a PEARLSINFOFRAGMENT event fetches the current page again.
 */
package com.evlato.base.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.ItemPearlsInfoBinding;
import com.evlato.base.databinding.RecycleviewLayoutBinding;
import com.evlato.base.model.PearsDetailModel;
import com.evlato.base.system.EventBusConfig;
import com.evlato.base.ui.mine.preasenter.PearlsInfoPresenter;
import com.evlato.base.util.BaseRecyclerViewTrackFragment;
import com.evlato.base.util.EventManager;
import com.evlato.base.util.PostEvent;

import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;

import org.greenrobot.eventbus.Subscribe;

/**
 * Des:  珍珠明细
 * <p>
 */
@PageName("珍珠明细")
@LayoutID(R.layout.recycleview_layout)
public class PearlsInfoFragment extends BaseRecyclerViewTrackFragment<RecycleviewLayoutBinding, PearsDetailModel.ListBean, ItemPearlsInfoBinding> implements PearlsInfoPresenter.LoadView {


    /**
     * Set in onCreateContentView from this fragment's own inflation, not by the base class.
     */
    RecycleviewLayoutBinding binding;

    @Presenter
    PearlsInfoPresenter infoPresenter;

    @Override
    public int RefreshViewId() {
        return R.id.refresh;
    }

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to the
        // destroyed fragment.
        EventManager.register(this);
    }

    @Override
    protected View onCreateContentView() {

        // attachToRoot is false, so the root is returned unattached and the caller adds it to
        // _containerLayout.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.recycleview_layout, _containerLayout, false);
        // The base class fields get the refresh layout and its inner RecyclerView, which paging
        // and list display rely on.
        _refreshLayout = binding.refresh;
        mRecyclerView = binding.refresh.getRecyclerView();

        return binding.getRoot();
    }

    @Override
    public void loadListData() {
        // The page number goes to the presenter as a string, and "10" is the page size.
        infoPresenter.getPearsList("" + currentPage, "10", "", "");
    }


    @Override
    public void bindViewData(ItemPearlsInfoBinding binding, PearsDetailModel.ListBean data, int position) {
        binding.setBean(data);
    }

    @Override
    public int getViewItemLayoutId(int viewType) {
        return R.layout.item_pearls_info;
    }

    @Override
    public void loadSuccess(PearsDetailModel data) {

        // Unlike PearlsShopFragment, this does not call hideLoading before handing over the list.
        loadDataFinish(data.list);
    }

    @Override
    public void loadFail(String error) {
        hideLoading(error);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Event PEARLSINFOFRAGMENT reloads the page currently shown, with the same arguments as
     * loadListData.
     */
    @Subscribe
    public void onEventMainThread(PostEvent postEvent) {
        // A null event is ignored, and any other what value falls through the switch without work.
        if (postEvent != null) {
            switch (postEvent.what) {
                case EventBusConfig.PEARLSINFOFRAGMENT:
                    infoPresenter.getPearsList("" + currentPage, "10", "", "");
                    break;

            }
        }

    }

}
