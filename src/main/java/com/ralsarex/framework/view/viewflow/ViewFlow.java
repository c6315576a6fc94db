/*
 * Shows the items of a list-style Adapter as swipeable ViewPager pages, with an optional timer
 * that advances one page every four seconds and wraps back to the first. FlowAdapter wraps the
 * Adapter, builds each page with getView, and forwards data changes so the pager rebuilds its
 * pages. The timer is a self-reposting Runnable on the view's message queue; it stops on
 * stopAutoFlowTimer or when the view detaches.
 */
package com.ralsarex.framework.view.viewflow;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * 左右翻页的视图流：每页由Adapter的一项生成
 */
public class ViewFlow extends ViewPager {

    private static final long AUTO_FLOW_INTERVAL = 4000;

    private final Runnable autoFlow = new Runnable() {
        @Override
        public void run() {
            // With zero or one page nothing moves, but the runnable still reposts, so the timer
            // keeps running until it is stopped. With 3 pages it shows 0, 1, 2 and then 0 again.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            postDelayed(this, AUTO_FLOW_INTERVAL);
        }
    };

    public ViewFlow(Context context) {
        super(context);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overload takes an android.widget.Adapter, not a PagerAdapter; each call wraps it in a
     * new FlowAdapter, and each FlowAdapter registers its own observer on the adapter.
     */
    public void setAdapter(Adapter adapter) {
        super.setAdapter(new FlowAdapter(adapter));
    }

    public void setSelection(int position) {
        setCurrentItem(position, false);
    }

    /**
     * 开始每隔几秒自动翻到下一页
     */
    public void startAutoFlowTimer() {
        // Removing first means a repeated start does not queue a second timer chain.
        removeCallbacks(autoFlow);
        postDelayed(autoFlow, AUTO_FLOW_INTERVAL);
    }

    public void stopAutoFlowTimer() {
        removeCallbacks(autoFlow);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain so it does not keep reposting after the view leaves the window.
        stopAutoFlowTimer();
        super.onDetachedFromWindow();
    }

    /**
     * 显示页数与当前页的指示器
     */
    public void setFlowIndicator(CircleFlowIndicator indicator) {
        indicator.setViewPager(this);
    }

    /**
     * 翻页监听
     */
    public void setOnScrollListener(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    /**
     * 把Adapter的各项作为页面
     */
    static class FlowAdapter extends PagerAdapter {

        private final Adapter adapter;

        FlowAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // No convertView is passed, so the adapter cannot reuse an earlier page view.
            View view = adapter.getView(position, null, container);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and rebuild every page on
            // notifyDataSetChanged, so content changes show even when the count stays the same.
            return POSITION_NONE;
        }
    }
}
