/*
 * Lists messages page by page through the base list activity: loadListData asks MyMessagePresenter
 * for page kPage, and loadSuccess hands the list to loadDataFinish. Each row's agree and cancel
 * buttons call MyPartnerPresenter.unbindPartner with the row's userPhone and "1" or "2", and a
 * success reloads the list. The first message's content is cached under the key message in the sp
 * preferences.
 */
package com.evlato.base.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.utils.SPUtils;
import com.evlato.base.R;
import com.evlato.base.databinding.ActivityMessageBinding;
import com.evlato.base.databinding.ItemMessageBinding;
import com.evlato.base.model.MyMessageModel;
import com.evlato.base.ui.mine.preasenter.MyMessagePresenter;
import com.evlato.base.ui.mine.preasenter.MyPartnerPresenter;
import com.evlato.base.util.BaseRecyclerViewTrackActivity;

import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;

/**
 * 消息页面
 */
@LayoutID(R.layout.activity_message)
@PageName("消息")
public class MyMessageActivity extends BaseRecyclerViewTrackActivity<ActivityMessageBinding, MyMessageModel.ListBean, ItemMessageBinding> implements MyMessagePresenter.LoadView, MyPartnerPresenter.UnbindView {

    @Presenter
    MyMessagePresenter messagePresenter;
    @Presenter
    MyPartnerPresenter myPartnerPresenter;
    SPUtils spUtils;


    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        setTitle("消息");
        spUtils = new SPUtils("sp");
        registerBack();
    }


    @Override
    public int RefreshViewId() {
        return R.id.refresh;
    }

    @Override
    public void loadListData() {
        // All arguments are passed as strings: the current page, "5", "pubtime" and an empty
        // string.
        messagePresenter.getMessage("" + kPage, "5", "pubtime", "");
    }

    @Override
    public void bindViewData(ItemMessageBinding itemMessageBinding, final MyMessageModel.ListBean info, final int position) {
        itemMessageBinding.setModel(info);
        itemMessageBinding.agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // The loading indicator shown here is closed by unbbindSuccess or unbbindFail.
                myPartnerPresenter.unbindPartner(info.userPhone, "1");
            }
        });
        itemMessageBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                myPartnerPresenter.unbindPartner(info.userPhone, "2");
            }
        });
    }

    @Override
    public int getViewItemLayoutId(int viewType) {
        return R.layout.item_message;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void loadSuccess(MyMessageModel data) {
        // The list goes to the base class first. A null or empty list skips the cache write and
        // leaves the previous message value in place.
        loadDataFinish(data.list);
        if (data.list != null && data.list.size() > 0) {
            // Null content is stored as an empty string.
            spUtils.putString("message", data.list.get(0).content == null ? "" : data.list.get(0).content);
        }
    }

    @Override
    public void loadFail(String error) {
        hideLoading(error);
    }

    @Override
    public void unbbindSuccess(String s) {
        hideLoading(s);
        // Reloads the list from the server after the action succeeds.
        onRefresh();
    }

    @Override
    public void unbbindFail(String error) {
        hideLoading(error);
    }

}
