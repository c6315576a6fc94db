/*
 * Callback for a red-packet coupon choice, receiving null when the choice is cleared.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.lejia.bean.xiche.responsebean.CouponVO;

/**
 * 选择了红包券；取消选择时为 null
 */
interface CouponSelectListener {

	void onCouponSelected(CouponVO couponVO);
}
