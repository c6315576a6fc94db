/*
 * Error handler that makes the fragment's pwdLayout visible and writes the error message, prefixed
 * with two spaces, into pwdText.
 */
package com.ralsarex.lejia.my;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;

/**
 * 充值卡激活失败：在密码栏下方显示平台给出的原因
 */
class RequestErrorListener implements RequestListener<Object> {

	private final Fragment_WashCard_AccountPay fragment;

	RequestErrorListener(Fragment_WashCard_AccountPay fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(Request<Object> request, RequestError error) {
		fragment.pwdLayout.setVisibility(View.VISIBLE);
		// String concatenation turns a null message into the text "null" after the two spaces.
		fragment.pwdText.setText("  " + error.getMessage());
	}
}
