package com.ralsarex.lejia.pub.widget.viewpager;

import android.os.Handler;
import android.os.Looper;

/**
 * 定时翻到下一页
 */
public class AutoScroller implements Runnable {

	/** 翻页间隔（毫秒） */
	private static final int INTERVAL = 4000;

	private final LoopViewPager pager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean running;

	public AutoScroller(LoopViewPager pager) {
		this.pager = pager;
	}

	public void start() {
		handler.removeCallbacks(this);
		running = true;
		handler.postDelayed(this, INTERVAL);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		if (!running) {
			return;
		}
		// 只有一页或没有页时不翻
		if (pager.getAdapter() != null && pager.getAdapter().getCount() > 1) {
			pager.setCurrentItem(pager.getCurrentItem() + 1, true);
		}
		handler.postDelayed(this, INTERVAL);
	}
}
