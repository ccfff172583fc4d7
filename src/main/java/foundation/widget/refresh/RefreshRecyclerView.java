/*
 * Puts a RecyclerView in a FrameLayout inside a SwipeRefreshLayout. A pull-down is forwarded to
 * the listener's onRefresh, and scrolling down to the bottom calls onLoadMore. setAdapter puts a
 * private Wrapper in front of the caller's adapter; the Wrapper adds one footer row, and its
 * observer passes changes on and switches the empty view. The flags loadMoreEnabled, noMore and
 * loading gate load-more. loading is set when onLoadMore fires and stays set until
 * setPullLoadMoreCompleted or setNoMore clears it. The empty view is only updated by the next
 * change notification, so setEmptyView and setAdapter may come in either order.
 */
package foundation.widget.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import foundation.widget.refresh.loadmorefooter.DefLoadMoreFooter;
import foundation.widget.refresh.loadmorefooter.ILoadMoreFooter;

/**
 * Pull-to-refresh RecyclerView with a load-more footer: scrolling to the end of the list calls
 * onLoadMore unless loading more is disabled, there is no more data, or a load is running. The
 * empty view replaces the list while the adapter has no rows.
 */
public class RefreshRecyclerView extends SwipeRefreshLayout {
    /**
     * View type of the footer row; the wrapped adapter must not return this value from
     * getItemViewType, or its row of that type would be built as a footer.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private final RecyclerView recyclerView;
    private final FrameLayout content;
    private final ILoadMoreFooter footer;
    private RecyclerView.Adapter adapter;
    private View emptyView;
    private PullLoadMoreListener listener;
    private boolean loadMoreEnabled = true;
    private boolean noMore;
    private boolean loading;

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        content.addView(recyclerView,
                new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(content, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        footer = new DefLoadMoreFooter(context);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Only a downward scroll that has reached the bottom triggers, so a call with dy 0
                // or an upward scroll never does. isRefreshing keeps a pull-to-refresh and a
                // load-more from running at once.
                if (dy > 0 && !rv.canScrollVertically(1) && loadMoreEnabled && !noMore && !loading
                        && !isRefreshing() && listener != null) {
                    // Set before the listener runs, so further onScrolled calls during the load do
                    // nothing until setPullLoadMoreCompleted or setNoMore clears it.
                    loading = true;
                    footer.onLoading();
                    listener.onLoadMore();
                }
            }
        });
    }

    /** The list only scrolls inside the content frame, so ask the list whether it can go up. */
    @Override
    public boolean canChildScrollUp() {
        // When the empty view has replaced the list, the list is GONE and this returns false, so
        // pull-to-refresh still works over the empty view.
        return recyclerView.getVisibility() == VISIBLE && recyclerView.canScrollVertically(-1);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    /** Shows the adapter's rows followed by the footer; changes of the adapter are passed on. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        final Wrapper wrapper = new Wrapper();
        // The footer comes last, so positions in Wrapper equal those in the caller's adapter and
        // ranges are passed on without shifting.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrapper.notifyDataSetChanged();
                updateEmpty();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                // Changed rows leave the count alone, so the empty state is not rechecked.
                wrapper.notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                wrapper.notifyItemRangeInserted(start, count);
                updateEmpty();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                wrapper.notifyItemRangeRemoved(start, count);
                updateEmpty();
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                // A move is passed on as a full change, which rebinds every row including the
                // footer; the count is unchanged, so the empty state is left alone.
                wrapper.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(wrapper);
    }

    /** Hidden until the adapter reports a change that leaves it empty. Set once per list. */
    public void setEmptyView(View view) {
        emptyView = view;
        // Added over the list in the same FrameLayout; the list keeps its visibility until
        // updateEmpty runs.
        view.setVisibility(GONE);
        content.addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void updateEmpty() {
        if (emptyView != null) {
            // Counts the caller's adapter, not Wrapper, whose count is never below 1 because of
            // the footer.
            boolean empty = adapter.getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            recyclerView.setVisibility(empty ? GONE : VISIBLE);
        }
    }

    /** Ends a refresh or a load-more; the footer keeps its no-more text if that is set. */
    public void setPullLoadMoreCompleted() {
        // Clears both the refresh spinner and the loading flag, so one call ends whichever of the
        // two was running.
        setRefreshing(false);
        loading = false;
        if (!noMore) {
            footer.onComplete();
        }
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        // Also clears loading, so a load can end with this call instead of
        // setPullLoadMoreCompleted. setNoMore(false) resets the footer and lets load-more fire
        // again.
        loading = false;
        if (noMore) {
            footer.onNoMore();
        } else {
            footer.onReset();
        }
    }

    public void setIsLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    private class Wrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // One footer row after the caller's rows; with an empty adapter the footer is the only
            // row, at position 0.
            return adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The footer is at the position equal to the caller's count; every other position maps
            // one to one.
            return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around
                // the view returned by footer.getFootView().
                return new RecyclerView.ViewHolder(footer.getFootView()) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The footer holder has nothing to bind; its look is changed through the footer's
            // onLoading, onComplete, onNoMore and onReset calls.
            if (position < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, position);
            }
        }

        /** The footer spans a whole row of a grid. */
        @Override
        public void onAttachedToRecyclerView(RecyclerView rv) {
            // Only a GridLayoutManager already on the list when the adapter is attached gets this
            // lookup, so set the layout manager before setAdapter. Any lookup set earlier is
            // replaced.
            if (rv.getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) rv.getLayoutManager();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Example with 2 spans and 5 caller rows: positions 0 to 4 take one span
                        // each, and position 5, the footer, takes 2 and so fills a row of its own.
                        return position == adapter.getItemCount() ? grid.getSpanCount() : 1;
                    }
                });
            }
        }
    }
}
