// Stand-in for the pull-to-refresh library's PullToRefreshScrollView: pull-to-refresh over a
// scroll view, here the app's MyScrollView, as the home screen that uses it expects.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.ralsarex.framework.view.MyScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        MyScrollView scrollView = new MyScrollView(context, attrs);
        scrollView.setId(View.NO_ID);
        return scrollView;
    }
}
