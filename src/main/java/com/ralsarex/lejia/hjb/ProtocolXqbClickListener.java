package com.ralsarex.lejia.hjb;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ralsarex.lejia.R;

/**
 * 打开基金服务协议
 */
class ProtocolXqbClickListener implements View.OnClickListener {

	private final HjbInputInfoActivity activity;
	private final Dialog dialog;

	ProtocolXqbClickListener(HjbInputInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(activity, HjbWebviewActivity.class);
		intent.putExtra("title", activity.getString(R.string.xqb_protcal));
		intent.putExtra("url", "http://jr.finance.example/html/help/fundProtocol.html");
		activity.launch(intent);
	}
}
