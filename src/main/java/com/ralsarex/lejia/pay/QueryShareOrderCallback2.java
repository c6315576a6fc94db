/*
 * Shows the share-for-red-packet area of the WeChat payment success page when the share query
 * succeeds and hides it on failure; the returned ShareOrderVO is not read.
 */
package com.ralsarex.lejia.pay;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.pay.requestbean.ShareOrderVO;

/**
 * 本单可以分享红包时显示“分享领红包”；平台拒绝（如订单未支付）时不显示
 */
class QueryShareOrderCallback2 implements RequestCallback<ShareOrderVO> {

	private final WXPaySuccessActivity activity;

	QueryShareOrderCallback2(WXPaySuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<ShareOrderVO> request, Response<ShareOrderVO> response) {
		activity.shareLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailure(Request<ShareOrderVO> request, RequestError error) {
		activity.shareLayout.setVisibility(View.GONE);
	}

	@Override
	public void onParseError(Request<ShareOrderVO> request) {
	}

	@Override
	public void onError(Request<ShareOrderVO> request, int errorCode) {
	}
}
