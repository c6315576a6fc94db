/*
 * Stores the available hongbao amount from the response on OrderCommitActivity and enables
 * hongbaoSwitch only when that amount is above zero, then calls refreshHongbao. A null body is
 * stored as null and stops the method there. Failure, parse errors and transport errors leave
 * everything as it was.
 */
package com.ralsarex.lejia.order;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.HongbaoAmountBean;

/**
 * 取到可用红包金额：有红包时打开红包开关并重算应付金额
 */
class HongbaoAmountCallback implements RequestCallback<HongbaoAmountBean> {

	private final OrderCommitActivity activity;

	HongbaoAmountCallback(OrderCommitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<HongbaoAmountBean> request, Response<HongbaoAmountBean> response) {
		// The bean is assigned before the null check, so a null body also replaces any earlier
		// bean with null.
		activity.hongbaoAmountBean = response.getT();
		if (activity.hongbaoAmountBean == null) {
			return;
		}
		activity.hongbaoAmount = activity.hongbaoAmountBean.getAmount();
		// Example: an amount of 0 disables the switch, and any positive amount enables it.
		activity.hongbaoSwitch.setEnabled(activity.hongbaoAmount > 0);
		activity.refreshHongbao();
	}

	@Override
	public void onFailure(Request<HongbaoAmountBean> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<HongbaoAmountBean> request) {
	}

	@Override
	public void onError(Request<HongbaoAmountBean> request, int errorCode) {
	}
}
