/*
 * When the card-list request fails, the transfer-in page always closes; a 401 status first runs
 * the login check.
 */
package com.ralsarex.lejia.hjb;

import com.ralsarex.framework.net.AsyncOnFailure;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 取不到银行卡列表时没有卡可用：会话失效时去登录，随后关闭转入页面
 */
class BankListErrorCallback implements AsyncOnFailure {

	private final ZhuanRuActivity activity;

	BankListErrorCallback(ZhuanRuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int rspType, String failureMsg) {
		if (rspType == LejiaError.STATUS_NOT_LOGIN) {
			CommonUtils.checkLogin(activity);
		}
		activity.finish();
	}
}
