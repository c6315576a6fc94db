package com.ralsarex.lejia.order;

import com.ralsarex.lejia.pub.widget.MySwitchBtn;

/**
 * 洗车卡开关：重算各项抵扣与应付金额
 */
class XichekaSwitchListener implements MySwitchBtn.OnSwitchListener {

	private final OrderXicheCommitJiesuanActivity activity;

	XichekaSwitchListener(OrderXicheCommitJiesuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwitched(boolean isSwitchOn) {
		activity.updatePrices();
	}
}
