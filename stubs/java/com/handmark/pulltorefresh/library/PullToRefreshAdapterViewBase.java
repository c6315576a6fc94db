// Stand-in for the handmark pull-to-refresh library's PullToRefreshAdapterViewBase: a pull-to-refresh
// list that passes the adapter and item clicks to the wrapped list and shows an empty view in its
// place while the list has no rows.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    private View emptyView;

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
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
