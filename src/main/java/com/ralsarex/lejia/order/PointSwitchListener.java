/*
 * Reacts to the points switch only by warning the user when it is turned on; the state is not
 * stored here, and turning it off does nothing.
 */
package com.ralsarex.lejia.order;

import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.MySwitchBtn;

/**
 * 积分开关：积分还不能抵扣支付，打开时提示
 */
class PointSwitchListener implements MySwitchBtn.OnSwitchListener {

	private final OrderCommitActivity activity;

	PointSwitchListener(OrderCommitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwitched(boolean isSwitchOn) {
		if (isSwitchOn) {
			CommonUtils.showToast(activity, "积分暂不能抵扣");
		}
	}
}
