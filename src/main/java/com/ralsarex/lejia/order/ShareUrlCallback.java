/*
 * Turns the raw share-URL response text into the value of its url field.
 */
package com.ralsarex.lejia.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;

/**
 * 分享地址的解析：取返回对象里的 url
 */
class ShareUrlCallback extends ResponseParser<String> {

	ShareUrlCallback(OrderYhqCommentFinishedActivity activity) {
	}

	@Override
	public String parseResDate(String resData) {
		JSONObject json = JSON.parseObject(resData);
		// A null parse result gives null instead of throwing, and a missing url key also gives
		// null.
		return json == null ? null : json.getString("url");
	}
}
