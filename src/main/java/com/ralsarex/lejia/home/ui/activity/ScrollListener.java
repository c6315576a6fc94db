/*
 * Fades HomeFragment4's title bar background in as the page scrolls down.
 */
package com.ralsarex.lejia.home.ui.activity;

import com.ralsarex.framework.view.ObservableScrollView;

/**
 * 页面上滑时标题栏背景由透明渐变为不透明
 */
class ScrollListener implements ObservableScrollView.ScrollViewListener {

	/** 滑过这个距离后标题栏完全不透明 */
	private static final int FADE_DISTANCE = 300;

	private final HomeFragment4 fragment;

	ScrollListener(HomeFragment4 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
		// Clamped linear map: y 150 gives 150*255/300 = 127, y 300 or more gives 255, and a
		// negative y gives 0.
		int alpha = Math.min(255, Math.max(0, y * 255 / FADE_DISTANCE));
		if (fragment.titleBar.getBackground() != null) {
			// mutate keeps the alpha change from reaching other users of the same drawable state.
			fragment.titleBar.getBackground().mutate().setAlpha(alpha);
		}
	}
}
