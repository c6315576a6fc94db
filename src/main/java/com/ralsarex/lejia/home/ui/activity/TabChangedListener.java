/*
 * Slides the tab indicator under the newly selected bottom tab with a 200 ms animation, then
 * records that tab on the activity as both the last and the selected index.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.animation.TranslateAnimation;
import android.widget.TabHost;

import com.ralsarex.lejia.R;

/**
 * 切换底部标签时把指示条平移到选中的标签下
 */
class TabChangedListener implements TabHost.OnTabChangeListener {

	private final FragmentTabActivity2 activity;
	private final int tabWidth;

	TabChangedListener(FragmentTabActivity2 activity, int tabWidth) {
		this.activity = activity;
		this.tabWidth = tabWidth;
	}

	@Override
	public void onTabChanged(String tabId) {
		int current = ((TabHost) activity.findViewById(R.id.tabhost)).getCurrentTab();
		// The animation runs from the previous tab's x offset to the current one's, so moving from
		// tab 0 to tab 2 with tabWidth 120 slides from 0 to 240 px; setFillAfter keeps the
		// indicator at 240 after it ends.
		TranslateAnimation animation = new TranslateAnimation(activity.lastTabIndex * tabWidth, current * tabWidth, 0, 0);
		animation.setDuration(200);
		animation.setFillAfter(true);
		activity.indicatorView.startAnimation(animation);
		// This is updated only after the animation is built, so the next tab change starts from
		// where this one stopped.
		activity.lastTabIndex = current;
		activity.selectedTab = current;
	}
}
