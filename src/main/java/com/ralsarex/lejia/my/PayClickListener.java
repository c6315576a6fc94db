/*
 * Click listener that forwards the confirm-recharge tap to the fragment's pay method.
 */
package com.ralsarex.lejia.my;

import android.view.View;

/**
 * 确认充值
 */
class PayClickListener implements View.OnClickListener {

	private final PayWashCardOnLineFragment fragment;

	PayClickListener(PayWashCardOnLineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.pay();
	}
}
