/*
 * Shows a paged list of pearl shop items, 10 per page, from PearlsShopPresenter. Each row has two
 * buttons. Exchange acts only on items with status 0: it compares the balance kept in
 * MyPearlsActivity.CodeDecimal with the item's convertscore and either opens AddAddressActivity
 * with the item id or shows a toast. Shopping opens KnowledgeDetailActivity with the product link.
 */
package com.evlato.base.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.ItemPearlsShopBinding;
import com.evlato.base.databinding.RecycleviewLayoutBinding;
import com.evlato.base.model.PearlsShopModel;
import com.evlato.base.ui.knowledge.KnowledgeDetailActivity;
import com.evlato.base.ui.mine.preasenter.PearlsShopPresenter;
import com.evlato.base.util.BaseRecyclerViewTrackFragment;
import com.evlato.base.util.ToStack;

import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;

import java.math.BigDecimal;

/**
 * Des:  珍珠商城
 * <p>
 */
@PageName("珍珠商城")
@LayoutID(R.layout.recycleview_layout)
public class PearlsShopFragment extends BaseRecyclerViewTrackFragment<RecycleviewLayoutBinding, PearlsShopModel.ShopModel, ItemPearlsShopBinding> implements PearlsShopPresenter.LoadView {

    @Presenter
    PearlsShopPresenter presenter;

    @Override
    public int RefreshViewId() {
        return R.id.refresh;
    }

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
    }

    @Override
    public void loadListData() {
        // Page size "10" and blank extra arguments, the same as PearlsInfoFragment.
        presenter.getShop("" + currentPage, "10", "", "");
    }


    @Override
    public void bindViewData(ItemPearlsShopBinding binding, PearlsShopModel.ShopModel data, int position) {
        binding.setModel(data);
        // Listeners are set again on every bind, so a recycled row always acts on the data for its
        // current position.
        binding.tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items whose status is not 0 do nothing when the exchange button is tapped.
                if (data.status == 0) {
                    // Example: a balance of 120 against a convertscore of 100 gives compareTo 1,
                    // so the address page opens; a balance of 80 gives -1 and shows the toast.
                    if (MyPearlsActivity.CodeDecimal.compareTo(new BigDecimal(data.convertscore))>=0) { //珍珠数不少于兑换所需则够用
                        // The item id goes to AddAddressActivity as a string under KEY_ADDRESS.
                        ToStack.from(getActivity()).addString(AddAddressActivity.KEY_ADDRESS, "" + data.id)
                                .to(AddAddressActivity.class);
                    } else {
                        showToast("珍珠数量不够,请赚取珍珠");
                    }
                }
            }
        });
        binding.tvShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "shop" extra carries the product link, and "title" sets the page title.
                ToStack.from(getActivity())
                        .addString("shop", data.productlink)
                        .addString("title", "商城")
                        .to(KnowledgeDetailActivity.class);
            }
        });
    }

    @Override
    public int getViewItemLayoutId(int viewType) {
        return R.layout.item_pearls_shop;
    }

    @Override
    public void loadSuccess(PearlsShopModel data) {
        // The loading state is hidden first, then the page's list is handed to loadDataFinish.
        hideLoading();
        loadDataFinish(data.list);
    }

    @Override
    public void loadFail(String error) {
        hideLoading(error);
    }

}
