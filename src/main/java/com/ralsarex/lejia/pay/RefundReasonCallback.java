/*
 * Takes the refund reason list from the server, stores it on RefundApplyActivity and opens the
 * reason picker. The dialog only opens when a list arrives, so nothing is shown on failure or on
 * an empty body.
 */
package com.ralsarex.lejia.pay;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.pay.responsebean.RefundReasonListVO;

/**
 * 取到退款原因：弹出原因选择框
 */
class RefundReasonCallback implements RequestCallback<RefundReasonListVO> {

	private final RefundApplyActivity activity;

	RefundReasonCallback(RefundApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<RefundReasonListVO> request, Response<RefundReasonListVO> response) {
		// Both the body and its reason list must be present. Otherwise showReasonDialog is never
		// called.
		if (response.getT() == null || response.getT().getRefundReasonVO() == null) {
			return;
		}
		// The list is stored before the dialog opens, because showReasonDialog builds its choices
		// from this field.
		activity.refundReasonList = response.getT().getRefundReasonVO();
		activity.showReasonDialog();
	}

	@Override
	public void onFailure(Request<RefundReasonListVO> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<RefundReasonListVO> request) {
	}

	@Override
	public void onError(Request<RefundReasonListVO> request, int errorCode) {
	}
}
