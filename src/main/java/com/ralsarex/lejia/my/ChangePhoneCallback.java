/*
 * On a successful phone change, hands the new number back to the calling screen through the
 * activity result and closes the phone screen.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 更换手机号成功：把新手机号交回个人信息页（结果码 40）
 */
class ChangePhoneCallback implements RequestListener<Object> {

	private final MyPhoneActivity activity;

	ChangePhoneCallback(MyPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		Intent data = new Intent();
		data.putExtra("phone", activity.newPhone);
		// The caller gets the number under the "phone" extra with result code 40; changing either
		// here means changing the receiving side too.
		activity.setResult(40, data);
		activity.finish();
	}
}
