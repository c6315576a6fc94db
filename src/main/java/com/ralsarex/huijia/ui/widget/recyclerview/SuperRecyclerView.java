/*
 * A FrameLayout that stacks a SwipeRefreshLayout wrapping a RecyclerView, with a ProgressBar for
 * paging along the bottom. On each downward scroll it checks how close the last visible row is to
 * the end and, when it is near, sets loadingMore, shows the bar and calls the load-more listener.
 * An observer registered on the adapter ends both the refresh spinner and the loading state
 * whenever the adapter reports a full change or an insert, so callers usually only need to update
 * the adapter. loadingMore is the guard that stops repeated requests while one is pending.
 */
package com.ralsarex.huijia.ui.widget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 带下拉刷新和滑到底部加载更多的 RecyclerView。
 */
public class SuperRecyclerView extends FrameLayout {

    // 距底部还剩这么多项时请求下一页
    private static final int ITEM_LEFT_TO_LOAD_MORE = 1;

    private SwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private ProgressBar moreProgress;

    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    /**
     * True from a load-more request until data arrives or setLoadingMore(false) runs; no further
     * requests are made meanwhile.
     */
    private boolean loadingMore;
    /**
     * Turned off by setLoadMoreEnable or disableLoadMore; pull-to-refresh is not affected.
     */
    private boolean loadMoreEnable = true;

    // 列表数据到来（整体刷新或追加）时结束下拉刷新和加载更多
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            stopRefreshing();
            finishLoadMore();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // notifyDataSetChanged reaches onChanged directly and notifyItemRangeInserted reaches
            // it here, so both end the waiting states; removals and item updates do not.
            onChanged();
        }
    };

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        // The RecyclerView fills the refresh layout, which fills this view; the progress bar is
        // added last so it draws on top, at the bottom centre.
        swipeLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        moreProgress = new ProgressBar(context);
        moreProgress.setVisibility(View.GONE);
        addView(moreProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // 布局后 RecyclerView 也会以 dy 为 0 回调，只有向下滑动才检查
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    private void checkLoadMore() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (loadMoreListener == null || !loadMoreEnable || loadingMore || lm == null || adapter == null) {
            return;
        }
        int lastVisible;
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, can report the
        // last visible row here; other layout managers never trigger load more.
        if (lm instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else {
            return;
        }
        int total = adapter.getItemCount();
        // e.g. with 20 items and a last visible position of 18, 20-18-1 = 1 row remains, which
        // meets ITEM_LEFT_TO_LOAD_MORE and triggers a load; at position 17 two rows remain and
        // nothing happens. An empty list never triggers.
        if (total > 0 && total - lastVisible - 1 <= ITEM_LEFT_TO_LOAD_MORE) {
            // Set before the listener runs, so a scroll event during the callback cannot request
            // again.
            loadingMore = true;
            moreProgress.setVisibility(View.VISIBLE);
            loadMoreListener.onLoadMore(total, ITEM_LEFT_TO_LOAD_MORE, lastVisible);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Moves the observer from the old adapter to the new one, so only the current adapter ends
        // the refresh and loading states.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * 列表项之间留出 height 像素的间隔
     */
    public void setDivider_height(Context context, final int height) {
        // Each call adds another decoration, and RecyclerView adds up the offsets of all
        // decorations, so repeated calls widen the gap.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = height;
            }
        });
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // Also kept so startRefresh can call it, because SwipeRefreshLayout calls the listener
        // only for pulls made by the user.
        this.refreshListener = listener;
        swipeLayout.setOnRefreshListener(listener);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        swipeLayout.setRefreshing(refreshing);
    }

    public void stopRefreshing() {
        swipeLayout.setRefreshing(false);
    }

    public void finishRefresh() {
        stopRefreshing();
    }

    /**
     * 显示刷新状态并通知刷新监听
     */
    public void startRefresh() {
        // setRefreshing(true) alone only shows the spinner, which is why onRefresh is called
        // explicitly.
        swipeLayout.setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void autoRefresh() {
        startRefresh();
    }

    public void setPullToRefreshEnable(boolean enable) {
        // Affects only the pull gesture; load more is controlled separately by setLoadMoreEnable.
        swipeLayout.setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        // Only gates future checks; a load already under way keeps loadingMore set until data
        // arrives.
        this.loadMoreEnable = enable;
    }

    public void disableLoadMore() {
        setLoadMoreEnable(false);
    }

    public void setLoadingMore(boolean loadingMore) {
        // Setting this to true by hand also blocks checkLoadMore until it is cleared.
        this.loadingMore = loadingMore;
        moreProgress.setVisibility(loadingMore ? View.VISIBLE : View.GONE);
    }

    public void hideMoreProgress() {
        setLoadingMore(false);
    }

    public void finishLoadMore() {
        setLoadingMore(false);
    }

    public void showNoMore() {
        // Only clears the loading state and does not disable load more, so a later scroll near the
        // end asks again.
        setLoadingMore(false);
    }
}
