/*
 * Handles the card-number check. When the platform returns card details, it opens the bind-card
 * page with them as the bank_card_info extra; an empty body or any failure leaves the user on the
 * card-number page.
 */
package com.ralsarex.lejia.hjb;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.hjb.HjbBankBean;

/**
 * 卡号校验通过：带着卡信息进入绑卡页面
 */
class BankCardCallback implements RequestCallback<HjbBankBean> {

	private final InputBankCardNumActivity activity;

	BankCardCallback(InputBankCardNumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<HjbBankBean> request, Response<HjbBankBean> response) {
		// A success without a body gives the bind page nothing to show, so no navigation happens.
		if (response.getT() == null) {
			return;
		}
		Intent intent = new Intent(activity, BindCardActivity.class);
		// HjbBankBean travels as an extra and is read back elsewhere with getSerializableExtra, so
		// it must stay Serializable.
		intent.putExtra("bank_card_info", response.getT());
		activity.launch(intent);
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
