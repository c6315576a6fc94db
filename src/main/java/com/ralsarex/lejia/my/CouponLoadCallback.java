/*
 * Loads the coupons usable for online wash-card top-up: stores the raw result and its content on
 * the fragment and, unless a coupon is already chosen, writes the count into the red-packet field.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.xiche.responsebean.CouponListVO;

/**
 * 洗车卡在线充值可用的红包券：记下并在红包栏显示张数
 */
class CouponLoadCallback implements RequestListener<CouponListVO> {

	private final PayWashCardOnLineFragment fragment;

	CouponLoadCallback(PayWashCardOnLineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<CouponListVO> request, Response<CouponListVO> response) {
		// The raw result is stored even when null, replacing any earlier one.
		fragment.couponList = response.getT();
		fragment.coupons.clear();
		if (fragment.couponList != null && fragment.couponList.getContent() != null) {
			fragment.coupons.addAll(fragment.couponList.getContent());
		}
		// The count needs an attached fragment for getString, and it is skipped when a coupon is
		// selected so the chosen coupon's label is not overwritten.
		if (fragment.getActivity() != null && fragment.selectedCoupon == null) {
			fragment.redPackText.setText(fragment.getString(R.string.redpack_count, fragment.coupons.size()));
		}
	}
}
