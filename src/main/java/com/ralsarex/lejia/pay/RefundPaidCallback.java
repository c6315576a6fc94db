/*
 * Reads the refund details returned by the server and fills the refund form in
 * RefundApplyActivity. It stores the whole result on the activity, shows the refundable total, and
 * builds the paid and refundable payment rows. The response must contain paid details, or the form
 * is left unchanged.
 */
package com.ralsarex.lejia.pay;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.bean.pay.responsebean.RefundVO;

/**
 * 取到订单的已付款项：显示可退金额，列出付款方式与退回方式
 */
class RefundPaidCallback implements RequestCallback<RefundVO> {

	private final RefundApplyActivity activity;

	RefundPaidCallback(RefundApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<RefundVO> request, Response<RefundVO> response) {
		RefundVO refund = response.getT();
		// A missing result or missing paid block stops here, before any activity field is written,
		// so the form keeps its earlier state.
		if (refund == null || refund.getPaidVO() == null) {
			return;
		}
		activity.refundVO = refund;
		activity.paidVO = refund.getPaidVO();
		// The total is divided by 100 through AmountFormatter before 元 is appended, so a stored
		// 2500 is shown as 25 元.
		activity.tvAmount.setText(AmountFormatter.divide(activity.paidVO.getTotalAmount(), "100") + "元");
		if (activity.paidVO.getDetailVOs() != null) {
			activity.paidDetailList = activity.paidVO.getDetailVOs();
			// Each list is stored on the activity before addPaymentViews runs. The argument 1
			// pairs with paidDetailList and 2 with refundableList.
			activity.addPaymentViews(1);
		}
		if (refund.getRefundableVO() != null) {
			activity.refundableList = refund.getRefundableVO();
			activity.addPaymentViews(2);
		}
	}

	@Override
	public void onFailure(Request<RefundVO> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<RefundVO> request) {
	}

	@Override
	public void onError(Request<RefundVO> request, int errorCode) {
	}
}
