/*
 * Moves to the next page of fault details and loads it.
 */
package com.ralsarex.lejia.heixiazi.activity;

/**
 * 加载下一页故障详情，加载后回到原来的位置
 */
class FaultLoadMoreRunnable implements Runnable {

	private final CarCheckFaultListActivity activity;

	FaultLoadMoreRunnable(CarCheckFaultListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// page is a decimal string, so "2" becomes "3"; a non-numeric value throws
		// NumberFormatException.
		activity.page = String.valueOf(Integer.parseInt(activity.page) + 1);
		// Set before loading so the saved position is restored when the page arrives.
		activity.restorePosition = true;
		activity.loadFaults(false, false);
	}
}
