/*
 * Reacts to the server check of the registration SMS code. On success it opens the second
 * registration step with the phone number and code, then closes the first step. Otherwise it
 * toasts the error message or a generic failure.
 */
package com.ralsarex.lejia.register;

import android.content.Intent;
import android.widget.EditText;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 验证码校验通过：带着手机号和验证码进入第二步
 */
class SubmitCodeCallback implements RequestListener<String> {

	private final RegisterOneActivity activity;

	SubmitCodeCallback(RegisterOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		Intent intent = new Intent(activity, RegisterTwoActivity.class);
		intent.putExtra("phone", activity.phone);
		// The code is read again from the input field, trimmed, when the response arrives, so the
		// extra holds the field's current text rather than the value that was sent.
		intent.putExtra("checkCode",
				((EditText) activity.findViewById(R.id.et_verifycode)).getText().toString().trim());
		activity.launch(intent);
		// Finishing removes step one from the back stack, so pressing back in step two does not
		// return to it.
		activity.finish();
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		CommonUtils.showToast(activity, error.getMessage());
	}

	@Override
	public void onFailure(Request<String> request, int type) {
		CommonUtils.showToast(activity, R.string.request_failed);
	}
}
