/*
 * Base screen for a paged, pull-to-refresh list built on a RefreshRecyclerView and a data-binding
 * adapter. After injection it finds the refresh layout by RefreshViewId, sets up a linear or grid
 * RecyclerView with spacing, creates the inner adapter, then starts the first load. Each request
 * records a RefreshState and page number and calls the subclass's loadListData. The subclass
 * returns the page through loadDataFinish, and reloadData uses the recorded state to replace,
 * refresh or append rows and to switch no-more and load-more. Row layouts, binding and view types
 * are passed back to the subclass through the inner adapter.
 */
package com.evlato.base.util;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlato.base.R;

import foundation.base.activity.BaseActivity;
import foundation.enums.RefreshState;
import foundation.util.NetWorkUtils;
import foundation.widget.recyclerView.GridSpaceItemDecoration;
import foundation.widget.recyclerView.SpaceItemDecoration;
import foundation.widget.refresh.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewTrackActivity<X extends ViewDataBinding, T, E extends ViewDataBinding>
        extends BaseActivity<X> implements RefreshRecyclerView.PullLoadMoreListener {
    /**
     * Kind of request in flight: LS_INIT from loadData, LS_Refresh from onRefresh, LS_LoadMore
     * from onLoadMore. It is null until one of these runs.
     */
    private RefreshState _RefreshState;
    protected BaseRecyclerViewTrackActivity<X, T, E>.ListViewAdapter _adapter;
    public RefreshRecyclerView _refreshLayout;
    public RecyclerView mRecyclerView;
    private int preScrollState;
    protected int spacingInPixels;
    /**
     * Rows per page. reloadData compares a refresh against this constant directly, so overriding
     * pageSize() does not move that threshold.
     */
    protected final int kPageSize = 5;
    /**
     * One-based page to fetch. It is set to 1 by loadData, onRefresh and reload, raised by
     * onLoadMore, and lowered again when a load-more comes back null.
     */
    public int kPage = 1;
    protected int spanCount = 2;
    protected int orientation = LinearLayoutManager.VERTICAL;
    /**
     * Rows as last applied. After each non-null page it is reassigned to the adapter's getInfos(),
     * and getCount and getItem read it.
     */
    protected List<T> _dataSource = new ArrayList<>();

    /**
     * initView must run before loadData, because it creates _adapter and every load ends in
     * reloadData, which uses it.
     */
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        this._refreshLayout = (RefreshRecyclerView) findViewById(RefreshViewId());
        this.mRecyclerView = this._refreshLayout.getRecyclerView();
        initView();
        loadData();
    }

    protected boolean isPaged() {
        return true;
    }

    /**
     * The current _RefreshState is kept, so the new page is applied as the last loadData,
     * onRefresh or onLoadMore set it. _adapter must exist, so call this only after onPostInject.
     */
    public void reload() {
        this.kPage = 1;
        this._adapter.clear();
        loadListData();
    }

    /**
     * true selects a LinearLayoutManager; false selects a GridLayoutManager with getSpanCount()
     * columns.
     */
    protected boolean getSortType() {
        return true;
    }

    protected int getSpanCount() {
        return this.spanCount;
    }

    protected int getOrientation() {
        return this.orientation;
    }

    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dimen_div_5);
    }

    /**
     * Only the initial load passes true; refresh and load-more do not show the loading indicator.
     */
    private void updateData(boolean isLoading) {
        if (isLoading) {
            showLoading();
        }
        loadListData();
    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        this._refreshLayout.setOnPullLoadMoreListener(this);
        // These hooks are read once at setup, so later changes to the values they return have no
        // effect on the list.
        this.spacingInPixels = getSpacingInPixels();
        this.orientation = getOrientation();
        this.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.mRecyclerView.getItemAnimator().setChangeDuration(0);
        if (getSortType()) {
            // If showDivider() returns true, no spacing decoration is added in either layout.
            if (!showDivider()) {
                this.mRecyclerView.addItemDecoration(new SpaceItemDecoration(this.spacingInPixels));
            }
            this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        } else {
            if (!showDivider()) {
                this.mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(getSpanCount(), this.spacingInPixels, false));
            }
            // The grid uses the orientation value read above; the default is a vertical grid.
            this.mRecyclerView.setLayoutManager(new GridLayoutManager(this.mContext, getSpanCount(), this.orientation, false));
        }
        this._adapter = new ListViewAdapter();
        this._refreshLayout.setAdapter(this._adapter);
        this._refreshLayout.setEmptyView(emptyView());
    }

    protected void remove(int position) {
        this._adapter.removeIndexAnim(position);
    }

    protected void remove2(int position) {
        this._adapter.removeIndexAnim2(position);
    }

    protected void replaceItem(int position, T t) {
        this._adapter.replaceItem(position, t);
    }

    protected void setRefreshEnabeld(boolean enabeld) {
        this._refreshLayout.setEnabled(enabeld);
    }

    public void onPause() {
        super.onPause();
        // Stops a running refresh so the spinner is not left on while the screen is paused.
        if (this._refreshLayout.isRefreshing()) {
            this._refreshLayout.setRefreshing(false);
        }
    }

    protected int pageSize() {
        return kPageSize;
    }

    /**
     * Applies a fetched page according to the state set by loadData, onRefresh or onLoadMore. A
     * null list empties the adapter, except after a load-more.
     */
    private void reloadData(ArrayList<T> array) {
        if (array != null) {
            // The initial load replaces the rows but leaves no-more and load-more unchanged.
            if (this._RefreshState == RefreshState.LS_INIT) {
                this._adapter.setDatas(array);
            } else if (this._RefreshState == RefreshState.LS_Refresh) {
                this._dataSource = array;
                this._adapter.setDatas(this._dataSource);
                this._refreshLayout.setPullLoadMoreCompleted();
                // With kPageSize 5, a refresh of 3 rows gives 3 < 5, so no-more is set and
                // load-more is disabled. A refresh of 5 or more rows turns both back on.
                if (array.size() < kPageSize) {
                    this._refreshLayout.setNoMore(true);
                    this._refreshLayout.setIsLoadMoreEnabled(false);
                } else {
                    this._refreshLayout.setNoMore(false);
                    this._refreshLayout.setIsLoadMoreEnabled(true);
                }
            } else {
                // This branch handles load-more and appends the rows. An empty page sets no-more,
                // keeps the rows shown and leaves kPage on the empty page.
                this._refreshLayout.setPullLoadMoreCompleted();
                if (array.size() == 0) {
                    this._refreshLayout.setNoMore(true);
                }
                this._adapter.addInfos(array);
            }
            this._dataSource = this._adapter.getInfos();
        } else if (this._RefreshState == RefreshState.LS_LoadMore) {
            // A failed load-more keeps the rows shown and steps the page back.
            this.kPage--;
            this._refreshLayout.setPullLoadMoreCompleted();
        } else {
            // A null result on the initial load or a refresh empties the list.
            this._adapter.setDatas(new ArrayList());
        }
        // Every branch ends with one full notify, so none of the branches above notify on their
        // own.
        this._adapter.notifyDataSetChanged();
    }

    /**
     * Also ends any pull or load-more in progress. The null check covers calls made before
     * onPostInject assigns _refreshLayout.
     */
    public void hideLoading(String results) {
        super.hideLoading(results);
        if (this._refreshLayout != null) {
            this._refreshLayout.setPullLoadMoreCompleted();
        }
    }

    protected void loadData() {
        // When offline it shows a toast and returns before setting state or page, so loadListData
        // is not called.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            showToast("请检查网络");
            return;
        }
        this._RefreshState = RefreshState.LS_INIT;
        this.kPage = 1;
        updateData(true);
    }

    protected boolean showDivider() {
        return false;
    }

    /**
     * Subclasses pass the fetched page here, or null on failure. The page is applied first, then
     * the loading indicator is hidden.
     */
    public void loadDataFinish(ArrayList<T> list) {
        reloadData(list);
        hideLoading();
    }

    /**
     * A view returned by getEmptyView is used as is. Otherwise the default layout is inflated, and
     * its e_text label, if present, gets emptyTxt().
     */
    protected View emptyView() {
        View view = getEmptyView();
        if (view == null) {
            view = inflateContentView(R.layout.empty_view);
            TextView tv = (TextView) view.findViewById(R.id.e_text);
            if (tv != null) {
                tv.setText(emptyTxt());
            }
        }
        return view;
    }

    protected String emptyTxt() {
        return "暂无数据";
    }

    /**
     * Returns the page size, not the row count; getCount gives the row count.
     */
    protected int getItemCount() {
        return pageSize();
    }

    protected View getEmptyView() {
        return null;
    }

    protected int getCount() {
        return this._dataSource.size();
    }

    protected T getItem(int index) {
        return this._dataSource.get(index);
    }

    public int getListItemViewType(int postion) {
        return 0;
    }

    public void onRefresh() {
        this._RefreshState = RefreshState.LS_Refresh;
        this.kPage = 1;
        updateData(false);
    }

    public void onLoadMore() {
        this._RefreshState = RefreshState.LS_LoadMore;
        this.kPage++;
        updateData(false);
    }

    public ViewGroup getListLayout() {
        return this._refreshLayout;
    }

    public abstract int RefreshViewId();

    public abstract void bindViewData(E binding, T item, int position);

    public abstract int getViewItemLayoutId(int viewType);

    /**
     * Fetches page kPage. The result reaches the list only when passed to loadDataFinish.
     */
    public abstract void loadListData();

    /**
     * Forwards each row's view type, layout id and binding to the enclosing screen's hooks.
     */
    class ListViewAdapter extends IViewDataRecyclerAdapter<T, E> {
        ListViewAdapter() {
        }

        public int getItemViewType(int postion) {
            return BaseRecyclerViewTrackActivity.this.getListItemViewType(postion);
        }

        protected int getItemLayoutId(int viewType) {
            return BaseRecyclerViewTrackActivity.this.getViewItemLayoutId(viewType);
        }

        protected void bindData(E e, T t, int position) {
            BaseRecyclerViewTrackActivity.this.bindViewData(e, t, position);
        }
    }
}
