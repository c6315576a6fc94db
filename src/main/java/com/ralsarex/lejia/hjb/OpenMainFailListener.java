package com.ralsarex.lejia.hjb;

import com.ralsarex.framework.net.AsyncOnFailure;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 取不到惠家宝账户：会话失效时去登录，其余情况停在网页
 */
class OpenMainFailListener implements AsyncOnFailure {

	private final HjbWebviewActivity activity;

	OpenMainFailListener(HjbWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int rspType, String failureMsg) {
		if (rspType == LejiaError.STATUS_NOT_LOGIN) {
			CommonUtils.checkLogin(activity);
		}
	}
}
