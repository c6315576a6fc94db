/*
 * Routes the outcome of the open-account request. Success, a platform failure and an unparseable
 * reply all go to the result page through showResult. A network error keeps the form open with
 * apply re-enabled and the reason shown in the info popup.
 */
package com.ralsarex.lejia.hjb;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 开户结果：成功或被拒都进入开户结果页；请求没送达时在申请按钮下说明原因
 */
class RequestOpenHjbCallback implements RequestCallback<String> {

	private final HjbInputInfoActivity activity;

	RequestOpenHjbCallback(HjbInputInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		showResult(true, null);
	}

	@Override
	public void onFailure(Request<String> request, RequestError error) {
		showResult(false, error.getMessage());
	}

	@Override
	public void onParseError(Request<String> request) {
		// A parse error counts as a failure without a reason, so fail_reason is null.
		showResult(false, null);
	}

	@Override
	public void onError(Request<String> request, int errorCode) {
		// Re-enabled before the popup is shown; PopupListener enables it again when the popup
		// closes.
		activity.applyButton.setEnabled(true);
		activity.infoPopup.show(activity.applyButton, "网络不给力，请稍后再试");
	}

	private void showResult(boolean success, String reason) {
		Intent intent = new Intent(activity, HjbEstablishResultActivity.class);
		intent.putExtra("from", "HjbInputInfoActivity");
		intent.putExtra("open_result", success);
		intent.putExtra("fail_reason", reason);
		activity.launch(intent);
		// The form is closed, so back from the result page does not return to it.
		activity.finish();
	}
}
