/*
 * Each instance is bound to one dialog, one title resource and one URL. A click closes the dialog
 * first, then opens the in-app web page with the title and the URL as extras.
 */
package com.ralsarex.lejia.hjb;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * 打开协议页（用户服务协议或基金服务协议）
 */
class ProtocolClickListener implements View.OnClickListener {

	private final HjbInputInfoActivity activity;
	private final Dialog dialog;
	private final int titleId;
	private final String url;

	ProtocolClickListener(HjbInputInfoActivity activity, Dialog dialog, int titleId, String url) {
		this.activity = activity;
		this.dialog = dialog;
		this.titleId = titleId;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(activity, HjbWebviewActivity.class);
		// The title is resolved here, so the web page gets text rather than a resource id.
		intent.putExtra("title", activity.getString(titleId));
		intent.putExtra("url", url);
		activity.launch(intent);
	}
}
