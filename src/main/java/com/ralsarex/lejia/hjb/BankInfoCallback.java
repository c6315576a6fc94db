/*
 * Fills the transfer-in page's arrival-time note from the card info query. The view is updated
 * only when a non-empty prompt comes back, so a missing body, blank text or a failed request keeps
 * whatever the view already showed.
 */
package com.ralsarex.lejia.hjb;

import android.text.TextUtils;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.hjb.HjbBankBean;

/**
 * 转入页面：显示选中卡的到账时间说明
 */
class BankInfoCallback implements RequestCallback<HjbBankBean> {

	private final ZhuanRuActivity activity;

	BankInfoCallback(ZhuanRuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<HjbBankBean> request, Response<HjbBankBean> response) {
		HjbBankBean bank = response.getT();
		// TextUtils.isEmpty treats null and "" alike, so both leave the old text in place.
		if (bank != null && !TextUtils.isEmpty(bank.getPrompaVailableTime())) {
			activity.incomeDoneView.setText(bank.getPrompaVailableTime());
		}
	}

	@Override
	public void onFailure(Request<HjbBankBean> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<HjbBankBean> request) {
	}

	@Override
	public void onError(Request<HjbBankBean> request, int errorCode) {
	}
}
