/*
 * Click handler that confirms using one voucher.
 */
package com.ralsarex.lejia.my;

import android.view.View;

import com.ralsarex.lejia.bean.my.responsebean.GroupPurchaseCouponVOBean;

/**
 * 确认使用团购券
 */
class UseVoucherConfirmListener implements View.OnClickListener {

	private final MyVoucherActivity activity;
	private final GroupPurchaseCouponVOBean voucher;

	UseVoucherConfirmListener(MyVoucherActivity activity, GroupPurchaseCouponVOBean voucher) {
		this.activity = activity;
		this.voucher = voucher;
	}

	@Override
	public void onClick(View v) {
		// Acts on the voucher captured at construction, so each listener belongs to exactly one
		// voucher.
		activity.useCoupon(voucher, true);
	}
}
