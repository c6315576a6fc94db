/*
 * Handles the server reply to turning the floating ball on or off. On success it saves the new
 * setting in the app and starts or stops the QueryAssistant service. On any failure it sets the
 * switch back to the opposite of the requested state, so the UI matches the old setting.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.ui.activity.QueryAssistant;

/**
 * 打开或关闭悬浮球：成功后记下开关并启停悬浮球；失败时开关回到原来的状态
 */
class BuoyToggleCallback implements RequestCallback<String> {

	private final MySettingActivity activity;
	/**
	 * The state the user asked for, captured when the request was made, so each reply is matched
	 * to its own request.
	 */
	private final boolean enabled;

	BuoyToggleCallback(MySettingActivity activity, boolean enabled) {
		this.activity = activity;
		this.enabled = enabled;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		// The app-wide flag changes only after the server confirms it.
		VehicleApp.getInstance().setCacheEnabled(enabled);
		Intent service = new Intent(activity, QueryAssistant.class);
		if (enabled) {
			activity.startService(service);
		} else {
			activity.stopService(service);
		}
	}

	@Override
	public void onFailure(Request<String> request, RequestError error) {
		// The same revert runs for all three failure callbacks.
		activity.assistantSwitch.setSwitchState(!enabled);
	}

	@Override
	public void onParseError(Request<String> request) {
		activity.assistantSwitch.setSwitchState(!enabled);
	}

	@Override
	public void onError(Request<String> request, int errorCode) {
		activity.assistantSwitch.setSwitchState(!enabled);
	}
}
