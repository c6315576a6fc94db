/*
 * Shows the available red-packet balance on whichever of two screens created the callback. The
 * wallet screen only gets the formatted text; the red-packet screen also keeps the returned bean.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.bean.my.responsebean.HongbaoAmountBean;

/**
 * 红包余额：钱包页和我的红包页显示可用红包金额
 */
class HongbaoAmountCallback implements RequestListener<HongbaoAmountBean> {

	/**
	 * Exactly one of these two fields is set, by the constructor that was used. onSuccess treats a
	 * null wallet activity as meaning the red-packet screen.
	 */
	private MyWalletActivity walletActivity;
	private MyHongbaoActivity hongbaoActivity;

	HongbaoAmountCallback(MyWalletActivity activity) {
		this.walletActivity = activity;
	}

	HongbaoAmountCallback(MyHongbaoActivity activity) {
		this.hongbaoActivity = activity;
	}

	@Override
	public void onSuccess(Request<HongbaoAmountBean> request, Response<HongbaoAmountBean> response) {
		HongbaoAmountBean amount = response.getT();
		// An empty body leaves the text on both screens unchanged.
		if (amount == null) {
			return;
		}
		if (walletActivity != null) {
			walletActivity.tvHongbaoCount.setText(AmountFormatter.formatMoney(amount.getAmount()));
		} else {
			hongbaoActivity.amountBean = amount;
			hongbaoActivity.balanceText.setText(AmountFormatter.formatMoney(amount.getAmount()));
		}
	}
}
