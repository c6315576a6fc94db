// Stand-in for the handmark pull-to-refresh library's PullToRefreshBase: a vertical layout that
// wraps a scrollable view. When the wrapped view is at its top (or bottom) and the user drags on,
// the layout follows at half the finger's distance and shows a header (footer) row; released past
// the row's height it stays open and calls onPullDownToRefresh (onPullUpToRefresh), until
// onRefreshComplete closes it. setRefreshing() does the same from code.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which ends of the wrapped view may be pulled. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }

        static Mode of(boolean start, boolean end) {
            return start ? (end ? BOTH : PULL_FROM_START) : (end ? PULL_FROM_END : DISABLED);
        }
    }

    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    final FrameLayout refreshableViewWrapper;
    private final TextView header;
    private final TextView footer;
    private final int loadingViewHeight;
    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;
    private boolean refreshing;
    private boolean beingDragged;
    private boolean pullFromStart;
    private float initialY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingViewHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = newLoadingView(context);
        footer = newLoadingView(context);
        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, loadingViewHeight));
        addView(refreshableViewWrapper, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, loadingViewHeight));
        // Header and footer sit just outside the visible area until the layout is pulled.
        setPadding(0, -loadingViewHeight, 0, -loadingViewHeight);
        updateLabels(0);
    }

    /** Makes the view to wrap; called once, from the constructor. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Shows (or hides) a refreshing row of the wrapped view's own, which then stands for the header
     * held open; false where the wrapped view has none for that end.
     */
    protected boolean showRefreshingInView(boolean fromStart, boolean show) {
        return false;
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
        if (mode == Mode.DISABLED && !refreshing) {
            scrollTo(0, 0);
        }
    }

    /** Turns pulling from the end (loading more) on or off, keeping the start as it is. */
    public final void setPullLoadEnabled(boolean enabled) {
        setMode(Mode.of(mode.permitsPullFromStart(), enabled));
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    /** Opens the header and refreshes as a pull from the start would. */
    public final void setRefreshing() {
        if (!refreshing && mode != Mode.DISABLED) {
            startRefreshing(mode != Mode.PULL_FROM_END);
        }
    }

    public final void onRefreshComplete() {
        if (refreshing) {
            refreshing = false;
            showRefreshingInView(pullFromStart, false);
            scrollTo(0, 0);
            updateLabels(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    startDragIfPulled(event.getY());
                }
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only where nothing inside took the touch, e.g. on the empty view.
                initialY = event.getY();
                beingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    startDragIfPulled(event.getY());
                }
                if (beingDragged) {
                    int scroll = Math.round((initialY - event.getY()) / FRICTION);
                    scroll = pullFromStart ? Math.min(0, scroll) : Math.max(0, scroll);
                    scrollTo(0, scroll);
                    updateLabels(scroll);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    if (Math.abs(getScrollY()) >= loadingViewHeight) {
                        startRefreshing(pullFromStart);
                    } else {
                        scrollTo(0, 0);
                        updateLabels(0);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /** A drag begins once the finger has moved past the slop towards an end that may be pulled. */
    private void startDragIfPulled(float y) {
        float dy = y - initialY;
        if (Math.abs(dy) <= touchSlop) {
            return;
        }
        if (dy > 0 && mode.permitsPullFromStart() && !refreshableView.canScrollVertically(-1)) {
            pullFromStart = true;
            beingDragged = true;
        } else if (dy < 0 && mode.permitsPullFromEnd() && !refreshableView.canScrollVertically(1)) {
            pullFromStart = false;
            beingDragged = true;
        }
        if (beingDragged) {
            initialY = y;
        }
    }

    private void startRefreshing(final boolean fromStart) {
        refreshing = true;
        pullFromStart = fromStart;
        int scroll = fromStart ? -loadingViewHeight : loadingViewHeight;
        if (showRefreshingInView(fromStart, true)) {
            scroll = 0;
        }
        scrollTo(0, scroll);
        updateLabels(scroll);
        // The listener runs after the caller's code, as the library's does once its scroll ends.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshing && onRefreshListener != null) {
                    if (fromStart) {
                        onRefreshListener.onPullDownToRefresh(PullToRefreshBase.this);
                    } else {
                        onRefreshListener.onPullUpToRefresh(PullToRefreshBase.this);
                    }
                }
            }
        });
    }

    private void updateLabels(int scroll) {
        boolean released = Math.abs(scroll) >= loadingViewHeight;
        header.setText(refreshing ? "正在刷新…" : released ? "松开刷新" : "下拉刷新");
        footer.setText(refreshing ? "正在加载…" : released ? "松开加载" : "上拉加载更多");
    }

    private static TextView newLoadingView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
