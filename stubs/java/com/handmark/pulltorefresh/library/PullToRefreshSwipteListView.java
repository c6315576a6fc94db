// Stand-in for the pull-to-refresh library's PullToRefreshSwipteListView (the app's own addition to
// it): pull-to-refresh over the app's SwipeListView, whose rows slide open to show buttons.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.ralsarex.lejia.my.SwipeListView;

public class PullToRefreshSwipteListView extends PullToRefreshAdapterViewBase<SwipeListView> {

    public PullToRefreshSwipteListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SwipeListView createRefreshableView(Context context, AttributeSet attrs) {
        SwipeListView listView = new SwipeListView(context, attrs);
        listView.setId(android.R.id.list);
        return withLoadingHeader(listView);
    }
}
