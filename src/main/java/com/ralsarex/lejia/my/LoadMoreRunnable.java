/*
 * Loads the next page on one of three screens, chosen by the constructor used; only that target
 * field is non-null. The phone-bill and fuel screens have their string page number raised by one
 * before loading. The voucher screen is asked for its current page. Each screen's restore flag is
 * set before its load.
 */
package com.ralsarex.lejia.my;

/**
 * 列表加载更多：话费宝、加油宝明细加载下一页；优惠券加载下一页。加载完成后回到原先的滚动位置
 */
class LoadMoreRunnable implements Runnable {

	private MyHuaFeiBaoActivity huaFeiBaoActivity;
	private MyJiaYouBaoActivity jiaYouBaoActivity;
	private MyVouchersActivity vouchersActivity;

	LoadMoreRunnable(MyHuaFeiBaoActivity activity) {
		this.huaFeiBaoActivity = activity;
	}

	LoadMoreRunnable(MyJiaYouBaoActivity activity) {
		this.jiaYouBaoActivity = activity;
	}

	LoadMoreRunnable(MyVouchersActivity activity) {
		this.vouchersActivity = activity;
	}

	@Override
	public void run() {
		if (huaFeiBaoActivity != null) {
			// Page numbers are kept as decimal strings, so "2" becomes "3". A non-numeric value
			// makes parseInt throw NumberFormatException.
			huaFeiBaoActivity.pageIndex = String.valueOf(Integer.parseInt(huaFeiBaoActivity.pageIndex) + 1);
			huaFeiBaoActivity.needRestoreScroll = true;
			huaFeiBaoActivity.loadBaoList(false, false);
		} else if (jiaYouBaoActivity != null) {
			jiaYouBaoActivity.pageNo = String.valueOf(Integer.parseInt(jiaYouBaoActivity.pageNo) + 1);
			jiaYouBaoActivity.needScrollRestore = true;
			jiaYouBaoActivity.loadDetailList(false, false, jiaYouBaoActivity.currentType);
		} else {
			// currentPage is passed as it is; it is not changed here.
			vouchersActivity.restorePosition = true;
			vouchersActivity.requestCoupons(vouchersActivity.currentPage, false, false);
		}
	}
}
