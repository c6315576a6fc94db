/*
 * Updates prices on OrderXicheCommitJiesuanActivity for messages 2, 3 and 8 and ignores every
 * other what value.
 */
package com.ralsarex.lejia.order;

import android.os.Handler;
import android.os.Message;

/**
 * 选了（或不用）代金券、兑换券后在主线程重算应付金额：2 不用券，3 代金券，8 兑换券
 */
class JiesuanHandler extends Handler {

	private final OrderXicheCommitJiesuanActivity activity;

	/**
	 * The implicit no-argument Handler constructor binds to the constructing thread's looper, so
	 * messages are handled on that thread.
	 */
	JiesuanHandler(OrderXicheCommitJiesuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
		case 3:
		case 8:
			activity.updatePrices();
			break;
		default:
			break;
		}
	}
}
