/*
 * Shows every payment channel in the fragment, then hides the "more" text so it can no longer be
 * pressed.
 */
package com.ralsarex.lejia.my;

import android.view.View;

/**
 * 更多支付方式：列出全部支付渠道
 */
class MoreBankClickListener implements View.OnClickListener {

	private final PayWashCardOnLineFragment fragment;

	MoreBankClickListener(PayWashCardOnLineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.initAllChannels();
		fragment.moreBankText.setVisibility(View.GONE);
	}
}
