/*
 * Posted as a Runnable; it reloads coupons by calling requestCoupons(0, true, false) on the
 * activity.
 */
package com.ralsarex.lejia.my;

/**
 * 优惠券列表刷新：从第一页重新加载
 */
class RefreshRunnable implements Runnable {

	private final MyVouchersActivity activity;

	RefreshRunnable(MyVouchersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.requestCoupons(0, true, false);
	}
}
