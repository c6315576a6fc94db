package com.ralsarex.lejia.hjb;

import com.ralsarex.framework.net.AsyncOnFailure;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 收益（转入）详情没取到：会话失效时去登录，其余情况停在流水列表
 */
public class IncomeDetailErrorListener implements AsyncOnFailure {

	private final HjbAccountStreamActivity activity;

	IncomeDetailErrorListener(HjbAccountStreamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int rspType, String failureMsg) {
		if (rspType == LejiaError.STATUS_NOT_LOGIN) {
			CommonUtils.checkLogin(activity);
		}
	}
}
