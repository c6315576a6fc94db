/*
 * Builds a chooser from the activity's couponList plus a final opt-out entry, stores the pick in
 * selectedCoupon and signals the activity's handler to recompute the amount due.
 */
package com.ralsarex.lejia.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.bean.my.responsebean.GroupPurchaseCouponVOBean;

/**
 * 选代金券：列出本单可用的券和“不使用”，选中后重算应付金额
 */
class VoucherClickListener implements View.OnClickListener {

	private final OrderXicheCommitJiesuanActivity activity;

	VoucherClickListener(OrderXicheCommitJiesuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final int count = activity.couponList.size();
		// One extra slot holds the opt-out entry: with 2 coupons the array has 3 items and index 2
		// is "不使用代金券".
		String[] names = new String[count + 1];
		for (int i = 0; i < count; i++) {
			GroupPurchaseCouponVOBean coupon = activity.couponList.get(i);
			names[i] = coupon.getCouponName() + "（" + AmountFormatter.format(coupon.getAmount()) + "元）";
		}
		names[count] = "不使用代金券";
		new AlertDialog.Builder(activity).setTitle("选择代金券")
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which < count) {
							activity.selectedCoupon = activity.couponList.get(which);
							// Coupon type "6" sends message 8 and any other type sends message 3;
							// choosing no coupon sends message 2.
							activity.handler.sendEmptyMessage(
									"6".equals(activity.selectedCoupon.getCouponType()) ? 8 : 3);
						} else {
							activity.selectedCoupon = null;
							activity.handler.sendEmptyMessage(2);
						}
					}
				}).show();
	}
}
