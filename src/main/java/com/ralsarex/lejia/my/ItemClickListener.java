/*
 * Picks a coupon from the fragment's list. Tapping the coupon that is already selected clears the
 * choice; any other tap selects it. The fragment's listener then gets the result, which may be
 * null, and the fragment closes.
 */
package com.ralsarex.lejia.my;

import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.lejia.bean.xiche.responsebean.CouponVO;

/**
 * 点选红包券：再点已选的一张为取消选择；通知监听并关闭选择框
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

	private final WashCardRedPackFragment fragment;

	ItemClickListener(WashCardRedPackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表首项为刷新头部
		int index = position - 1;
		// Position 0, the header, gives index -1 and is ignored, as is any row past the end of the
		// list.
		if (index < 0 || index >= fragment.coupons.size()) {
			return;
		}
		CouponVO coupon = fragment.coupons.get(index);
		// Coupons are matched by id. A selected coupon with a null id never counts as the same
		// coupon, so it is replaced.
		if (fragment.selectedCoupon != null && fragment.selectedCoupon.getCouponId() != null
				&& fragment.selectedCoupon.getCouponId().equals(coupon.getCouponId())) {
			fragment.selectedCoupon = null;
		} else {
			fragment.selectedCoupon = coupon;
		}
		if (fragment.listener != null) {
			fragment.listener.onCouponSelected(fragment.selectedCoupon);
		}
		fragment.dismiss();
	}
}
