/*
 * Whichever way the payment switch flips, asks the checkout activity to recompute all deductions
 * and the amount due; the new switch state is not passed along.
 */
package com.ralsarex.lejia.order;

import com.ralsarex.lejia.pub.widget.MySwitchBtn;

/**
 * 话费（预约单为到店现金）或洗车卡支付开关：重算各项抵扣与应付金额
 */
class PriceSwitchListener implements MySwitchBtn.OnSwitchListener {

	private final OrderXicheCommitJiesuanActivity activity;

	PriceSwitchListener(OrderXicheCommitJiesuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwitched(boolean isSwitchOn) {
		activity.updatePrices();
	}
}
