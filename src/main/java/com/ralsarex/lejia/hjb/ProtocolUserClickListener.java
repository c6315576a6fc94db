package com.ralsarex.lejia.hjb;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ralsarex.lejia.R;

/**
 * 打开用户服务协议
 */
class ProtocolUserClickListener implements View.OnClickListener {

	private final HjbInputInfoActivity activity;
	private final Dialog dialog;

	ProtocolUserClickListener(HjbInputInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(activity, HjbWebviewActivity.class);
		intent.putExtra("title", activity.getString(R.string.hjb_protcal_user));
		intent.putExtra("url", "http://jr.finance.example/html/help/userProtocol.html");
		activity.launch(intent);
	}
}
