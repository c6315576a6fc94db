/*
 * Dialog button handler that opens the dialer with the service number from string resources and
 * leaves placing the call to the user.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 客服电话对话框：打开拨号界面，填好客服电话
 */
class TelClickListener implements DialogInterface.OnClickListener {

	private final VehicleActivity activity;

	TelClickListener(VehicleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// ACTION_DIAL needs no call permission, unlike ACTION_CALL.
		Intent intent = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + activity.getString(R.string.hxz_linkage_service_tel)));
		activity.launch(intent);
	}
}
