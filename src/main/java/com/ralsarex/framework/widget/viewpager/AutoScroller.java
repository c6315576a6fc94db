/*
 * Pages a ViewPager forward at a fixed interval on the main thread, using a self-reposting
 * Runnable on a main-looper Handler; start adds that Runnable and stop removes it.
 */
package com.ralsarex.framework.widget.viewpager;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;

/**
 * 自动翻页：开始后每隔几秒翻到下一页，直到停止
 */
public class AutoScroller {

    /**
     * Delay between page turns, in milliseconds.
     */
    private static final long INTERVAL = 4000;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (pager.getAdapter() != null && pager.getAdapter().getCount() > 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
            // Reposts itself even when the page turn was skipped, so the loop keeps running until
            // stop is called.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScroller(ViewPager pager) {
        this.pager = pager;
    }

    public void start() {
        // Removing the Runnable first keeps repeated start calls from running two loops.
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }

    public void stop() {
        handler.removeCallbacks(next);
    }
}
