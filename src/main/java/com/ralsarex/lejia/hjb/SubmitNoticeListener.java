/*
 * Whichever dialog button is pressed, goes on to the top-up result screen; the button id is
 * ignored.
 */
package com.ralsarex.lejia.hjb;

import android.content.DialogInterface;

/**
 * 等待银行审核的提示确认后进入转入结果页
 */
class SubmitNoticeListener implements DialogInterface.OnClickListener {

	private final ZhuanRuActivity activity;

	SubmitNoticeListener(ZhuanRuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.goToResult();
	}
}
