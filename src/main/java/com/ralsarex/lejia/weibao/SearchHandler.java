/*
 * Takes the brand list message, stores it as distanceParams and loads it into the first filter
 * popup. It opens that popup, marked as filter 1, only when the list is non-empty. Messages with
 * another what value or a null obj are ignored.
 */
package com.ralsarex.lejia.weibao;

import android.os.Handler;
import android.os.Message;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

/**
 * 品牌列表到达（SearchFilterHelper.loadBrandList 发来）：填入品牌筛选并展开
 */
class SearchHandler extends Handler {

	private final WBStoreSearchActivity activity;

	SearchHandler(WBStoreSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		if (msg.what == com.ralsarex.lejia.weibao.util.SearchFilterHelper.MSG_BRANDS && msg.obj != null) {
			activity.distanceParams = (ArrayList<BasicNameValuePair>) msg.obj;
			activity.distancePopup.setData(activity.distanceParams);
			if (!activity.distanceParams.isEmpty()) {
				activity.activeFilter = 1;
				activity.distancePopup.show(activity.distanceText);
			}
		}
	}
}
