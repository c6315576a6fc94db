/*
 * Thin facade over HomeDataLoader for home screen data. Each instance creates its own loader from
 * the given context and passes the activities listener straight through.
 */
package com.ralsarex.lejia.service;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;
import com.ralsarex.lejia.loader.HomeDataLoader;

/**
 * 首页数据
 */
public class HomeService {

	private final HomeDataLoader loader;

	public HomeService(Context context) {
		loader = new HomeDataLoader(context);
	}

	/**
	 * 首页活动
	 */
	public void getActivities(RequestListener<ActivitiesItemVO> listener) {
		loader.loadActivities(listener);
	}
}
