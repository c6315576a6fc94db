/*
 * After a successful account query, stores the parsed user in the app-wide VehicleApp instance,
 * opens the home page with check set to true and closes the web page.
 */
package com.ralsarex.lejia.hjb;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.BaseFragmentJsonHttpResponseHandler;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.hjb.HjbUserBean;

import org.json.JSONObject;

/**
 * 已开户：保存惠家宝账户，打开惠家宝主页并关闭网页
 */
class OpenMainCallback extends BaseFragmentJsonHttpResponseHandler {

	private final HjbWebviewActivity activity;

	OpenMainCallback(Activity context, HjbWebviewActivity activity) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(JSONObject response) {
		// The user is stored before launching, so the home page can read it as soon as it starts.
		VehicleApp.getInstance().setHjbUser(JSON.parseObject(response.toString(), HjbUserBean.class));
		Intent intent = new Intent(activity, HjbHomeActivity.class);
		intent.putExtra("check", true);
		activity.launch(intent);
		activity.finish();
	}
}
