/*
 * Stores the exchange-rate result on the coin-exchange activity and copies its amount into
 * exchangeInfo.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.ExchangeBean;

/**
 * 卡币兑换倍率：记下兑换得到的卡币数
 */
class ExchangeRequestCallback implements RequestListener<ExchangeBean> {

	private final ExchangeAACoinActivity activity;

	ExchangeRequestCallback(ExchangeAACoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<ExchangeBean> request, Response<ExchangeBean> response) {
		activity.exchangeBean = response.getT();
		// A null result keeps the previous exchangeInfo while exchangeBean becomes null.
		if (activity.exchangeBean != null) {
			activity.exchangeInfo = activity.exchangeBean.getAmount();
		}
	}
}
