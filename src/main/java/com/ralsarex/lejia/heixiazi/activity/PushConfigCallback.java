/*
 * Closes SetBoxActivity once the push-settings save request ends, whatever the outcome. Success,
 * failure, parse error and error each call finish.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 推送设置已保存（离开设置页时保存）：关闭页面；保存失败也关闭
 */
class PushConfigCallback implements RequestCallback<Object> {

	private final SetBoxActivity activity;

	PushConfigCallback(SetBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		// The response body is ignored; reaching any callback is the signal to leave the page.
		activity.finish();
	}

	@Override
	public void onFailure(Request<Object> request, RequestError error) {
		activity.finish();
	}

	@Override
	public void onParseError(Request<Object> request) {
		activity.finish();
	}

	@Override
	public void onError(Request<Object> request, int errorCode) {
		activity.finish();
	}
}
