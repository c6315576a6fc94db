/*
 * After a voucher is marked used, shows a confirmation toast and refreshes the voucher list so it
 * reflects the change.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 团购券使用成功：提示并刷新当前列表
 */
class UseCouponCallback implements RequestListener<String> {

	private final MyVoucherActivity activity;

	UseCouponCallback(MyVoucherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		CommonUtils.showToast(activity, R.string.tip_voucher_used);
		// Refreshes the whole list instead of changing the used voucher in place.
		activity.voucherListView.setRefreshing();
	}
}
