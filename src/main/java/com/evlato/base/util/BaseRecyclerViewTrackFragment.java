/*
 * Fragment base for a paged, pull-to-refresh list. Once the activity is created, it finds the
 * RefreshRecyclerView in the binding's root, sets up a linear or grid RecyclerView, creates the
 * inner adapter and starts the first load. Each request records a RefreshState and currentPage,
 * then calls the subclass's loadListData. The page comes back through loadDataFinish into
 * reloadData, which replaces, refreshes or appends rows. The onlyTop flag keeps pull-to-refresh
 * working while refreshes stop turning load-more back on, and three reload variants restart from
 * page one with different notify and null handling.
 */
package com.evlato.base.util;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evlato.base.R;

import foundation.base.fragment.BaseFragment;
import foundation.enums.RefreshState;
import foundation.util.NetWorkUtils;
import foundation.widget.recyclerView.GoodsSpaceItemDecoration;
import foundation.widget.recyclerView.GridSpaceItemDecoration;
import foundation.widget.recyclerView.SpaceItemDecoration;
import foundation.widget.refresh.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewTrackFragment<X extends ViewDataBinding, T,
        E extends ViewDataBinding>
        extends BaseFragment<X> implements RefreshRecyclerView.PullLoadMoreListener {
    protected BaseRecyclerViewTrackFragment<X, T, E>.ListViewAdapter _adapter;
    private RefreshState _RefreshState;
    public RefreshRecyclerView _refreshLayout;
    public RecyclerView mRecyclerView;
    /**
     * When true, setOnlyTop disables load-more, and refreshes no longer change the no-more or
     * load-more settings.
     */
    boolean onlyTop;
    private int preScrollState;
    protected int spacingInPixels;
    /**
     * Ten rows per page. reloadData checks a refresh against this constant, not against
     * pageSize().
     */
    protected final int kPageSize = 10;
    /**
     * One-based page. It is reset to 1 by loadData, onRefresh and the reload methods, raised by
     * onLoadMore, and lowered when a load-more returns null.
     */
    public int currentPage = 1;
    protected int spanCount = 2;
    protected int orientation = LinearLayoutManager.VERTICAL;
    protected List<T> _dataSource = new ArrayList<>();

    public boolean isOnlyTop() {
        return onlyTop;
    }

    /**
     * Passing true needs _refreshLayout, so call it after onActivityCreated. Passing false only
     * clears the flag and does not turn load-more back on.
     */
    public void setOnlyTop(boolean onlyTop) {
        this.onlyTop = onlyTop;
        if (onlyTop) {
            this._refreshLayout.setIsLoadMoreEnabled(false);
        }
    }

    public void hideLoading(String results) {
        super.hideLoading(results);
        if (this._refreshLayout != null) {
            this._refreshLayout.setPullLoadMoreCompleted();
        }
    }

    public ViewGroup getListLayout() {
        return this._refreshLayout;
    }

    /**
     * Runs after the binding exists. initView must come before loadData because reloadData uses
     * _adapter.
     */
    public void onActivityCreated(@Nullable Bundle saveInstance) {
        super.onActivityCreated(saveInstance);
        this._refreshLayout = (RefreshRecyclerView) binding.getRoot().findViewById(RefreshViewId());
        this.mRecyclerView = this._refreshLayout.getRecyclerView();
        initView();
        loadData();
    }

    protected void replaceItem(int position, T t) {
        this._adapter.replaceItem(position, t);
    }

    /**
     * Redraws a single row. Because initView turns change animations off, the row updates without
     * a cross-fade.
     */
    protected void notifyItem(int position) {
        this._adapter.notifyItemChanged(position);
    }

    protected void setRefreshEnabeld(boolean enabeld) {
        this._refreshLayout.setEnabled(enabeld);
    }

    /**
     * When true, the linear list uses GoodsSpaceItemDecoration for spacing; grids ignore this.
     */
    public boolean GoodsDecoration() {
        return false;
    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        this._refreshLayout.setOnPullLoadMoreListener(this);
        this.spacingInPixels = getSpacingInPixels();
        this.orientation = getOrientation();
        this.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.mRecyclerView.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) this.mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (getSortType()) {
            if (!showDivider()) {
                this.mRecyclerView.addItemDecoration(GoodsDecoration() ? new GoodsSpaceItemDecoration(this.spacingInPixels) : new SpaceItemDecoration(this.spacingInPixels));
            }
            this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            if (!showDivider()) {
                this.mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(getSpanCount(), this.spacingInPixels, false));
            }
            this.mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getSpanCount(), this.orientation, false));
        }
        this._adapter = new ListViewAdapter();
        this._refreshLayout.setAdapter(this._adapter);
        this._refreshLayout.setEmptyView(emptyView());
    }

    public void onPause() {
        super.onPause();
        if (this._refreshLayout.isRefreshing()) {
            this._refreshLayout.setRefreshing(false);
        }
    }

    protected boolean isPaged() {
        return true;
    }

    protected int pageSize() {
        return kPageSize;
    }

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

    private void updateData(boolean loading) {
        if (loading) {
            showLoading();
        }
        loadListData();
    }

    /**
     * Applies a page according to _RefreshState. A null result empties the list unless the request
     * was a load-more.
     */
    private void reloadData(ArrayList<T> array) {
        if (array != null) {
            if (this._RefreshState == RefreshState.LS_INIT) {
                // The initial load replaces the rows without changing no-more or load-more.
                this._adapter.setDatas(array);
            } else if (this._RefreshState == RefreshState.LS_Refresh) {
                this._dataSource = array;
                this._adapter.setDatas(this._dataSource);
                this._refreshLayout.setPullLoadMoreCompleted();
                // A refresh with fewer rows than a page means no further page.
                if (array.size() < kPageSize) {
                    // For example, 7 rows against kPageSize 10 sets no-more and disables
                    // load-more, unless onlyTop is set, which leaves both as they were.
                    if (!this.onlyTop) {
                        this._refreshLayout.setNoMore(true);
                        this._refreshLayout.setIsLoadMoreEnabled(false);
                    }
                } else if (!this.onlyTop) {
                    this._refreshLayout.setNoMore(false);
                    this._refreshLayout.setIsLoadMoreEnabled(true);
                }
            } else {
                // This branch handles load-more and appends the rows. An empty page sets no-more
                // but keeps the rows and currentPage.
                this._refreshLayout.setPullLoadMoreCompleted();
                if (array.size() == 0) {
                    this._refreshLayout.setNoMore(true);
                }
                this._adapter.addInfos(array);
            }
            this._dataSource = this._adapter.getInfos();
        } else if (this._RefreshState == RefreshState.LS_LoadMore) {
            // A failed load-more keeps the rows shown and steps the page back.
            this.currentPage--;
            this._refreshLayout.setPullLoadMoreCompleted();
        } else {
            this._adapter.setDatas(new ArrayList());
        }
        // One full notify runs after every branch.
        this._adapter.notifyDataSetChanged();
    }

    protected void loadData() {
        // When offline it shows a toast and returns, leaving state and page unchanged and not
        // calling loadListData.
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            showToast("请检查网络");
            return;
        }
        this._RefreshState = RefreshState.LS_INIT;
        this.currentPage = 1;
        updateData(true);
    }

    protected boolean showDivider() {
        return false;
    }

    /**
     * Receives the result from loadListData; null means the fetch failed.
     */
    public void loadDataFinish(ArrayList<T> list) {
        reloadData(list);
        hideLoading();
    }

    protected void remove(int position) {
        this._adapter.removeIndexAnim(position);
    }

    /**
     * Clears and notifies at once, so the list empties before the new page arrives, and does
     * nothing before initView creates _adapter. None of the reload variants set _RefreshState, so
     * the page is applied as the last request left it.
     */
    public void reload() {
        this.currentPage = 1;
        if (this._adapter != null) {
            this._adapter.clear();
            this._adapter.notifyDataSetChanged();
            loadListData();
        }
    }

    /**
     * Like reload but without the immediate notify; the screen is next notified when reloadData
     * runs.
     */
    public void reloadUnClear() {
        this.currentPage = 1;
        if (this._adapter != null) {
            this._adapter.clear();
            loadListData();
        }
    }

    /**
     * Like reload but with no null check, so _adapter must already exist.
     */
    public void reloadChanged() {
        this.currentPage = 1;
        this._adapter.clear();
        this._adapter.notifyDataSetChanged();
        loadListData();
    }

    protected View emptyView() {
        View view = getEmptyView();
        if (view == null) {
            // The default layout is used as inflated, with no text set on it.
            view = inflateContentView(R.layout.empty_view);
        }
        return view;
    }

    /**
     * Returns the page size, not the number of rows.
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
        this.currentPage = 1;
        updateData(false);
    }

    public void onLoadMore() {
        this._RefreshState = RefreshState.LS_LoadMore;
        this.currentPage++;
        updateData(false);
    }

    /**
     * Id of the RefreshRecyclerView inside the binding's root view.
     */
    public abstract int RefreshViewId();

    public abstract void bindViewData(E binding, T item, int position);

    public abstract int getViewItemLayoutId(int viewType);

    /**
     * Fetches currentPage and hands the result to loadDataFinish.
     */
    public abstract void loadListData();


    /**
     * Forwards view type, layout id and row binding to the fragment's hooks.
     */
    class ListViewAdapter extends IViewDataRecyclerAdapter<T, E> {
        ListViewAdapter() {
        }

        public int getItemViewType(int postion) {
            return BaseRecyclerViewTrackFragment.this.getListItemViewType(postion);
        }

        protected int getItemLayoutId(int viewType) {
            return BaseRecyclerViewTrackFragment.this.getViewItemLayoutId(viewType);
        }

        protected void bindData(E e, T t, int position) {
            BaseRecyclerViewTrackFragment.this.bindViewData(e, t, position);
        }
    }
}
