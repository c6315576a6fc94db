/*
 * Shows the transfer-out explanation dialog for the home page. The positive button opens the
 * transfer-out page, and cancel only dismisses the dialog.
 */
package com.ralsarex.lejia.hjb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.ralsarex.lejia.R;

/**
 * 转出说明：确定后打开转出页面，带上账户可用金额（分）
 */
public class HjbBackIntroDialog {

	private final HjbHomeActivity activity;

	public HjbBackIntroDialog(HjbHomeActivity activity) {
		this.activity = activity;
	}

	public void showDialog() {
		new AlertDialog.Builder(activity).setTitle(R.string.hjb_roll_out)
				.setMessage(R.string.hjb_back_intro)
				.setPositiveButton(R.string.hjb_roll_out, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(activity, ZhuanChuActivity.class);
						// 可用金额以元为单位，转出页面以分计
						intent.putExtra("totalMoney", activity.interestRateBean.getAvailableMoney() * 100);
						activity.launch(intent);
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}
}
