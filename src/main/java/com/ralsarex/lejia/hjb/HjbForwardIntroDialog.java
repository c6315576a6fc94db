/*
 * Shows the transfer-in explanation. Confirming launches the transfer-in page with no extras,
 * unlike the bank_list handoff from the pay page; cancel only closes the dialog.
 */
package com.ralsarex.lejia.hjb;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralsarex.lejia.R;

/**
 * 转入说明：确定后打开转入页面
 */
public class HjbForwardIntroDialog {

	private final HjbHomeActivity activity;

	public HjbForwardIntroDialog(HjbHomeActivity activity) {
		this.activity = activity;
	}

	public void showDialog() {
		new AlertDialog.Builder(activity).setTitle(R.string.hjb_roll_in)
				.setMessage(R.string.hjb_forward_intro)
				.setPositiveButton(R.string.hjb_roll_in, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.launch(ZhuanRuActivity.class);
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}
}
