/*
 * Fetches the current user before payment and opens the pay screen only when a user comes back.
 * start shows its own cancelable dialog, turns off the executor's progress display and runs a GET
 * parsed by GetUserParser. Every callback dismisses that dialog first. On success the user is
 * stored on the application before the pay intent starts.
 */
package com.ralsarex.lejia.order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.my.dataparser.GetUserParser;

/**
 * 取到用户信息：保存后打开支付页；取不到时只关闭等待框
 */
public class OrderPayUserCallback implements RequestCallback<User> {

	private final Activity activity;
	private final ProgressDialog progressDialog;
	private final Intent payIntent;

	public OrderPayUserCallback(Activity activity, ProgressDialog progressDialog, Intent payIntent) {
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.payIntent = payIntent;
	}

	/**
	 * 显示等待框，取最新的用户信息（红包、余额），取到后打开 payIntent 指向的支付页
	 */
	public static void start(Activity activity, Intent payIntent) {
		// The dialog is indeterminate and cancelable, so the back key can close it. Nothing here
		// cancels the request when that happens.
		ProgressDialog pd = ProgressDialog.show(activity, "",
				activity.getString(R.string.frame_tip_loading_date), true, true);
		Request<User> request = new Request<User>();
		request.setUrl("https://api.carapp.example/user/v1/rest/users");
		request.setMethod(Request.METHOD_GET);
		request.setParser(new GetUserParser());
		RequestExecutor executor = new RequestExecutor(activity);
		// The executor's own progress display is off; the dialog shown above stands in for it.
		executor.setShowProgress(false);
		executor.execute(request, new OrderPayUserCallback(activity, pd, payIntent));
	}

	@Override
	public void onSuccess(Request<User> request, Response<User> response) {
		progressDialog.dismiss();
		// An empty body closes the dialog without opening the pay screen.
		if (response.getT() == null) {
			return;
		}
		// Stored before startActivity, so the fresh user is already on the application when the
		// pay screen starts.
		VehicleApp.getInstance().setUser(response.getT());
		activity.startActivity(payIntent);
	}

	@Override
	public void onFailure(Request<User> request, RequestError error) {
		// Failures only close the dialog, and the pay screen is not opened.
		progressDialog.dismiss();
	}

	@Override
	public void onParseError(Request<User> request) {
		progressDialog.dismiss();
	}

	@Override
	public void onError(Request<User> request, int errorCode) {
		progressDialog.dismiss();
	}
}
