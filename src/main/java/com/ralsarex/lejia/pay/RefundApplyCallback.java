/*
 * Once the refund application succeeds, tells the user, opens RefundDetailActivity for the same
 * order and finishes the application screen; failures leave the user on the form.
 */
package com.ralsarex.lejia.pay;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.pay.responsebean.RefundAcceptVO;

/**
 * 退款申请已受理：打开退款详情，关闭申请页
 */
class RefundApplyCallback implements RequestCallback<RefundAcceptVO> {

	private final RefundApplyActivity activity;

	RefundApplyCallback(RefundApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<RefundAcceptVO> request, Response<RefundAcceptVO> response) {
		activity.showToast("退款申请已提交");
		Intent intent = new Intent(activity, RefundDetailActivity.class);
		// Passed under the "OrderId" key, the same key RefundClickListener uses to open the
		// application screen.
		intent.putExtra("OrderId", activity.orderId);
		activity.launch(intent);
		activity.finish();
	}

	@Override
	public void onFailure(Request<RefundAcceptVO> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<RefundAcceptVO> request) {
	}

	@Override
	public void onError(Request<RefundAcceptVO> request, int errorCode) {
	}
}
