/*
 * Click handler that gives the fragment's coupon list and current selection to its single
 * redPackFragment instance, then shows it with the tag "redpack".
 */
package com.ralsarex.lejia.my;

import android.view.View;

/**
 * 打开红包券选择框，带上已有的红包券和已选的红包券
 */
class RedPackClickListener implements View.OnClickListener {

	private final PayWashCardOnLineFragment fragment;

	RedPackClickListener(PayWashCardOnLineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Ignores taps while the dialog fragment is already added, so the same instance is not
		// added to the manager twice.
		if (fragment.redPackFragment.isAdded()) {
			return;
		}
		fragment.redPackFragment.setCoupons(fragment.coupons);
		fragment.redPackFragment.setSelectedCoupon(fragment.selectedCoupon);
		fragment.redPackFragment.show(fragment.getFragmentManager(), "redpack");
	}
}
