/*
 * Runnable that parses a JSON object sent by the page and starts LejiaquanDetailActivity, copying
 * each field into a string extra of the same name.
 */
package com.ralsarex.lejia.pub.webview;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.lejia.lejiaquan.LejiaquanDetailActivity;

/**
 * 网页要求打开商品详情：参数为 JSON，如 {"commodityId":"1","shopId":"2"}
 */
class DetailTask implements Runnable {

	private final ExposedJsApi api;
	private final String jsonStr;

	DetailTask(ExposedJsApi api, String jsonStr) {
		this.api = api;
		this.jsonStr = jsonStr;
	}

	@Override
	public void run() {
		JSONObject json = JSON.parseObject(jsonStr);
		// A null parse result means there is no object, so nothing is opened.
		if (json == null) {
			return;
		}
		Intent intent = new Intent(api.mContext, LejiaquanDetailActivity.class);
		for (String key : json.keySet()) {
			// getString turns any value into text, so {"shopId":2} becomes the extra shopId = "2".
			intent.putExtra(key, json.getString(key));
		}
		api.mContext.startActivity(intent);
	}
}
