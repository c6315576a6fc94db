/*
 * Error listener that OilCardApi.submitReissueAddress attaches to the request. A rejection shows
 * the platform's message in the address page's prompt row, and an undelivered request shows the
 * generic request-failed text there. The row is made visible before its text is set each time.
 */
package com.ralsarex.lejia.oil;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.R;

/**
 * 请求被拒或没送达：在页面的提示区显示原因
 */
class ReissueAddressErrorListener implements RequestListener<String> {

	private final OilCardReisueAddressActivity activity;

	ReissueAddressErrorListener(OilCardReisueAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		activity.promptLayout.setVisibility(View.VISIBLE);
		activity.promptText.setText(error.getMessage());
	}

	@Override
	public void onFailure(Request<String> request, int type) {
		activity.promptLayout.setVisibility(View.VISIBLE);
		activity.promptText.setText(R.string.request_failed);
	}
}
