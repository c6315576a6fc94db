/*
 * Handles a tap in the reason dialog by writing the chosen code and label back to
 * RefundApplyActivity.
 */
package com.ralsarex.lejia.pay;

import android.content.DialogInterface;
import android.view.View;

/**
 * 选了退款原因：记下原因代码并显示；选最后一项（其他原因）时可以自己填写
 */
class RefundReasonChoiceListener implements DialogInterface.OnClickListener {

	private final RefundApplyActivity activity;
	private final String[] reasons;
	private final String[] refundCodes;

	RefundReasonChoiceListener(RefundApplyActivity activity, String[] reasons, String[] refundCodes) {
		this.activity = activity;
		this.reasons = reasons;
		this.refundCodes = refundCodes;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// reasons and refundCodes are parallel arrays indexed by the tapped position, so they must
		// have the same length and order.
		activity.refundCode = refundCodes[which];
		activity.tvReason.setText(reasons[which]);
		activity.tvReasonHint.setVisibility(View.GONE);
		// Only the last position shows the free-text box. Choosing any other reason hides it
		// again.
		activity.etReason.setVisibility(which == reasons.length - 1 ? View.VISIBLE : View.GONE);
		dialog.dismiss();
	}
}
