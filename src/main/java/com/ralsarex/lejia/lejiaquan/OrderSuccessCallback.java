/*
 * Handles the reply to a single-item order placed from the detail screen. Price, shop name, goods
 * name, type code and catalog id are captured when the callback is built. Once a non-empty order
 * id comes back, they are packed with a quantity of 1 into the payment confirmation intent. Empty
 * ids, failures, parse errors and error codes leave the screen unchanged.
 */
package com.ralsarex.lejia.lejiaquan;

import android.content.Intent;
import android.text.TextUtils;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.order.OrderCommitActivity;
import com.ralsarex.lejia.order.OrderPayUserCallback;

/**
 * 订单已创建（一份）：取最新的用户信息后进入支付确认页
 */
class OrderSuccessCallback implements RequestCallback<String> {

	private final LejiaquanDetailActivity activity;
	/**
	 * Kept as text and parsed only when the order succeeds. It must hold a plain decimal integer:
	 * for example "1990" becomes payAmount 1990, and anything else makes parseInt throw.
	 */
	private final String price;
	private final String shopName;
	private final String name;
	private final String typeCode;
	private final String catalogId;

	OrderSuccessCallback(LejiaquanDetailActivity activity, String price, String shopName, String name,
			String typeCode, String catalogId) {
		this.activity = activity;
		this.price = price;
		this.shopName = shopName;
		this.name = name;
		this.typeCode = typeCode;
		this.catalogId = catalogId;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		if (TextUtils.isEmpty(response.getT())) {
			return;
		}
		Intent intent = new Intent(activity, OrderCommitActivity.class);
		intent.putExtra("omsOrderId", response.getT());
		intent.putExtra("sellerName", shopName);
		intent.putExtra("commodityName", name);
		// Always one unit, unlike OrderResponseCallback, which sends the buy activity's count.
		intent.putExtra("saleVolume", 1);
		intent.putExtra("payAmount", Integer.parseInt(price));
		intent.putExtra("typeCode", typeCode);
		intent.putExtra("catelogId", catalogId);
		OrderPayUserCallback.start(activity, intent);
	}

	@Override
	public void onFailure(Request<String> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<String> request) {
	}

	@Override
	public void onError(Request<String> request, int errorCode) {
	}
}
