/*
 * On success, shows messageId as a toast through CommonUtils and finishes the activity. The
 * failure, parse error and error code callbacks do nothing here, so the page stays open.
 */
package com.ralsarex.lejia.pub.widget;

import android.app.Activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 提交成功：提示后关闭页面（健康档案添加、保养提醒保存、提问提交）
 */
public class ToastFinishCallback implements RequestCallback<Object> {

	private final Activity activity;
	private final int messageId;

	public ToastFinishCallback(Activity activity, int messageId) {
		this.activity = activity;
		this.messageId = messageId;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		// The toast is shown first, so it is already queued when the page is finished.
		CommonUtils.showToast(activity, messageId);
		activity.finish();
	}

	@Override
	public void onFailure(Request<Object> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<Object> request) {
	}

	@Override
	public void onError(Request<Object> request, int errorCode) {
	}
}
