/*
 * Copies a complete refund detail into the detail activity's fields and then calls showDetail; a
 * response missing its accept or finished part is dropped, leaving the screen as it was.
 */
package com.ralsarex.lejia.pay;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.pay.responsebean.RefundDetailVO;
import com.ralsarex.lejia.bean.pay.responsebean.RefundableVO;

import java.util.ArrayList;

/**
 * 取到退款详情：显示受理时间、退款进度与各退回方式的金额
 */
class RefundDetailCallback implements RequestCallback<RefundDetailVO> {

	private final RefundDetailActivity activity;

	RefundDetailCallback(RefundDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<RefundDetailVO> request, Response<RefundDetailVO> response) {
		RefundDetailVO detail = response.getT();
		// All three checks pass before any field is written, so this callback never leaves a
		// partial detail on the activity.
		if (detail == null || detail.getAcceptVO() == null || detail.getFinishedVO() == null) {
			return;
		}
		activity.refundDetailVO = detail;
		activity.refundAcceptVO = detail.getAcceptVO();
		activity.refundFinishedVO = detail.getFinishedVO();
		// A null refund list becomes an empty one, so refundableList is not null after a
		// successful load.
		activity.refundableList = detail.getRefundableVOs() == null ? new ArrayList<RefundableVO>()
				: detail.getRefundableVOs();
		activity.showDetail();
	}

	@Override
	public void onFailure(Request<RefundDetailVO> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<RefundDetailVO> request) {
	}

	@Override
	public void onError(Request<RefundDetailVO> request, int errorCode) {
	}
}
