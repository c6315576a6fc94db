/*
 * Fetches ads for any placement type, reusing HomeDataLoader's request builder and the same parser
 * as the home ads.
 */
package com.ralsarex.lejia.loader;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;
import com.ralsarex.lejia.home.ui.activity.dataparser.ActivitiesParser;

/**
 * 按广告位类型取广告
 */
public class AdvertLoader extends HomeDataLoader {

	public AdvertLoader(Context context) {
		super(context);
	}

	/**
	 * The type is appended to the pictures query as given; for example,
	 * HomeDataLoader.TYPE_ACTIVITIES asks for the activities placement.
	 */
	public void load(String type, RequestListener<ActivitiesItemVO> listener) {
		get(picturesUrl(type), new ActivitiesParser(), listener);
	}
}
