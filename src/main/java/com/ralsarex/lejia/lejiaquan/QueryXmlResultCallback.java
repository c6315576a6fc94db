/*
 * Receives the mall address parsed from the configuration reply. It loads the mall page by storing
 * the address in the fragment's mUrl and calling initWebView. An empty result and every kind of
 * error are ignored, so the fragment keeps its current state.
 */
package com.ralsarex.lejia.lejiaquan;

import android.text.TextUtils;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 取到商城地址：打开商城网页
 */
class QueryXmlResultCallback implements RequestCallback<String> {

	private final MallWebFragment fragment;

	QueryXmlResultCallback(MallWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		if (TextUtils.isEmpty(response.getT())) {
			return;
		}
		// mUrl is set first because initWebView is called right after with no argument.
		fragment.mUrl = response.getT();
		fragment.initWebView();
	}

	@Override
	public void onFailure(Request<String> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<String> request) {
	}

	@Override
	public void onError(Request<String> request, int errorCode) {
	}
}
