/*
 * After the server accepts a new login password, encrypts the plain password given at construction
 * with the app's crypt key and saves it on the stored login account. It then shows a toast,
 * reports RESULT_OK and finishes the page.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.CryptoUtils;

/**
 * 设置登录密码成功：更新本地保存的账号密码，返回结果并关闭页面
 */
class PasswordSetCallback implements RequestListener<String> {

	private final PwdSettingActivity activity;
	private final String password;

	PasswordSetCallback(PwdSettingActivity activity, String password) {
		this.activity = activity;
		this.password = password;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		// With no stored account there is nothing to update, but the toast and the result still
		// follow.
		if (activity.loginAccount != null) {
			try {
				activity.loginAccount.setPassword(CryptoUtils.encrypt(CommonUtils.getCryptKey(), password));
				VehicleApp.getInstance().getDatabase().update(activity.loginAccount);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		CommonUtils.showToast(activity, R.string.tip_password_set_success);
		activity.setResult(PwdSettingActivity.RESULT_OK);
		activity.finish();
	}
}
