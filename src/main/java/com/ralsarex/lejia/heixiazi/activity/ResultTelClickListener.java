package com.ralsarex.lejia.heixiazi.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralsarex.lejia.R;

/**
 * 客服电话对话框：打开拨号界面，填好客服电话
 */
class ResultTelClickListener implements DialogInterface.OnClickListener {

	private final CarCheckResultActivity activity;

	ResultTelClickListener(CarCheckResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + activity.getString(R.string.hxz_linkage_service_tel)));
		activity.launch(intent);
	}
}
