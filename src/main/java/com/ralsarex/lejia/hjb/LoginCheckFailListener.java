/*
 * A generic failure handler that reacts only to status 401, by running the login check for the
 * given context. All other statuses and the message are ignored.
 */
package com.ralsarex.lejia.hjb;

import android.content.Context;

import com.ralsarex.framework.net.AsyncOnFailure;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 惠家宝请求失败：会话失效时去登录，其余情况停在当前页
 */
public class LoginCheckFailListener implements AsyncOnFailure {

	private final Context context;

	public LoginCheckFailListener(Context context) {
		this.context = context;
	}

	@Override
	public void onFailure(int rspType, String failureMsg) {
		if (rspType == LejiaError.STATUS_NOT_LOGIN) {
			CommonUtils.checkLogin(context);
		}
	}
}
