/*
 * Runs later as a Runnable and loads the user location only if the fragment is still attached to
 * an activity.
 */
package com.ralsarex.lejia.home.ui.activity;

/**
 * 首页打开后稍晚刷新登录用户信息
 */
class DelayedRefreshTask implements Runnable {

	private final HomeFragment4 fragment;

	DelayedRefreshTask(HomeFragment4 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.getActivity() != null) {
			fragment.loadUserLocation();
		}
	}
}
