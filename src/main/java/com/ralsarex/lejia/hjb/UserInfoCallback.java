/*
 * Parses the account reply into HjbUserBean and stores it on the activity and on the app. It then
 * shows the title as change-password or set-password, depending on the pay-password flag.
 */
package com.ralsarex.lejia.hjb;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.BaseFragmentJsonHttpResponseHandler;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.hjb.HjbUserBean;

import org.json.JSONObject;

/**
 * 取到惠家宝账户：保存，并按是否设过支付密码显示“设置”或“修改”
 */
class UserInfoCallback extends BaseFragmentJsonHttpResponseHandler {

	private final MyPaySettingActivity activity;

	UserInfoCallback(Activity context, MyPaySettingActivity activity) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(JSONObject response) {
		HjbUserBean user = JSON.parseObject(response.toString(), HjbUserBean.class);
		activity.user = user;
		// Sharing the bean through the app instance makes it available outside this activity.
		VehicleApp.getInstance().setHjbUser(user);
		// Flag "1" means a pay password exists. Any other value, null included, gives the
		// set-password label.
		activity.titleText.setText("1".equals(user.getPayPasswordFlag()) ? "修改支付密码" : "设置支付密码");
		activity.titleText.setVisibility(View.VISIBLE);
	}
}
