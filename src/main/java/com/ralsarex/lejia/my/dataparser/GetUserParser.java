/*
 * Parses the user information response into a User. Null or empty response data returns null
 * instead of being handed to the JSON parser.
 */
package com.ralsarex.lejia.my.dataparser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.User;

/**
 * 用户信息解析
 */
public class GetUserParser extends ResponseParser<User> {

	@Override
	public User parseResDate(String resData) {
		if (TextUtils.isEmpty(resData)) {
			return null;
		}
		return JSON.parseObject(resData, User.class);
	}
}
