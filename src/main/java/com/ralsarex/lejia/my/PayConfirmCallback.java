/*
 * On a successful exchange confirmation, opens ExchangeResponseActivity with the activity's
 * exchange type, amount and exchange info. The page is started for a result with request code 1,
 * so ExchangeRequestActivity hears when it returns.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 卡币兑换确认成功：打开兑换结果页，结果页返回后本页随之关闭
 */
class PayConfirmCallback implements RequestListener<Object> {

	private final ExchangeRequestActivity activity;

	PayConfirmCallback(ExchangeRequestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		Intent intent = new Intent(activity, ExchangeResponseActivity.class);
		intent.putExtra("type", activity.exchangeType);
		// These values are read from the activity when the response arrives, so they must still
		// match the confirmed request.
		intent.putExtra("amount", activity.amount);
		intent.putExtra("exchange", activity.exchangeInfo);
		activity.startActivityForResult(intent, 1);
	}
}
