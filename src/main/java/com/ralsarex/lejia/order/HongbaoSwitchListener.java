/*
 * Switching on hands off to refreshHongbao. Switching off drops the hongbao deduction, recomputes
 * finalMoney as payable minus the coin deduction, and then refreshes the pay sections and amount
 * texts.
 */
package com.ralsarex.lejia.order;

import android.view.View;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.pub.widget.MySwitchBtn;

/**
 * 红包开关：打开时用红包抵扣，关闭时不用红包，应付金额随之重算
 */
class HongbaoSwitchListener implements MySwitchBtn.OnSwitchListener {

	private final OrderCommitActivity activity;

	HongbaoSwitchListener(OrderCommitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwitched(boolean isSwitchOn) {
		if (isSwitchOn) {
			activity.refreshHongbao();
			return;
		}
		activity.hongbaoDeduct = 0;
		// Example: payable 100 and balanceAmount 30 give finalMoney 70, whatever hongbao deduction
		// applied before.
		activity.finalMoney = activity.payable - activity.balanceAmount;
		// With hongbaoDeduct now 0, only balanceAmount decides whether the deduction section
		// shows.
		activity.hongbaoPayLayout.setVisibility(activity.balanceAmount > 0 ? View.VISIBLE : View.GONE);
		activity.thirdPayLayout.setVisibility(activity.finalMoney > 0 ? View.VISIBLE : View.GONE);
		activity.finalMoneyText.setText(AmountFormatter.formatAmount(activity.finalMoney));
		activity.hongbaoFinalMoneyText.setText(AmountFormatter.formatAmount(activity.finalMoney));
	}
}
