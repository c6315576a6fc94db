/*
 * On a successful nickname save, hands the nickname back to the caller in an extra named nickname
 * with result code 20, then closes the page.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 修改昵称成功：把新昵称交回个人信息页（结果码 20）
 */
class NicknameSaveCallback implements RequestListener<String> {

	private final MyUsernameActivity activity;

	NicknameSaveCallback(MyUsernameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		Intent data = new Intent();
		// The field is read when the response arrives, so it must still hold the value that was
		// submitted.
		data.putExtra("nickname", activity.nickname);
		activity.setResult(20, data);
		activity.finish();
	}
}
