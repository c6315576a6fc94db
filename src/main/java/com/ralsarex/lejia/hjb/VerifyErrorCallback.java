package com.ralsarex.lejia.hjb;

import com.ralsarex.framework.net.AsyncOnFailure;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 验证码校验失败：会话失效时去登录，其余情况停在本页重新输入
 */
class VerifyErrorCallback implements AsyncOnFailure {

	private final MysmscodeActivity activity;

	VerifyErrorCallback(MysmscodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int rspType, String failureMsg) {
		if (rspType == LejiaError.STATUS_NOT_LOGIN) {
			CommonUtils.checkLogin(activity);
		}
	}
}
