// Stand-in for the handmark pull-to-refresh library's PullToRefreshAdapterViewBase: a pull-to-refresh
// list that passes the adapter and item clicks to the wrapped list and shows an empty view in its
// place while the list has no rows. A wrapped ListView gets, as in the library, a loading header as
// its first row: hidden, and shown in place of the pulled-open header while a refresh from the start
// runs. So the adapter's rows come to item clicks from position 1.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    private View emptyView;
    private TextView headerLoadingView;

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the loading header to a list made by createRefreshableView. */
    final <L extends ListView> L withLoadingHeader(L listView) {
        headerLoadingView = new TextView(listView.getContext());
        headerLoadingView.setGravity(Gravity.CENTER);
        headerLoadingView.setText("正在刷新…");
        headerLoadingView.setVisibility(GONE);
        FrameLayout frame = new FrameLayout(listView.getContext());
        frame.addView(headerLoadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (60 * getResources().getDisplayMetrics().density)));
        listView.addHeaderView(frame, null, false);
        return listView;
    }

    @Override
    protected boolean showRefreshingInView(boolean fromStart, boolean show) {
        if (!fromStart || headerLoadingView == null) {
            return false;
        }
        headerLoadingView.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            getRefreshableView().setSelection(0);
        }
        return true;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public final void setEmptyView(View newEmptyView) {
        if (emptyView != null) {
            refreshableViewWrapper.removeView(emptyView);
        }
        if (newEmptyView != null) {
            if (newEmptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) newEmptyView.getParent()).removeView(newEmptyView);
            }
            refreshableViewWrapper.addView(newEmptyView);
        }
        getRefreshableView().setEmptyView(newEmptyView);
        emptyView = newEmptyView;
    }

    public final View getEmptyView() {
        return emptyView;
    }
}
