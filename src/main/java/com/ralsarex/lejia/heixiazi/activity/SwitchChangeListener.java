/*
 * Asks for confirmation when a reminder switch is turned off. Turning a switch on goes through
 * with no dialog.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.widget.MySwitchBtn;

/**
 * 关闭一项提醒前先确认：取消则把开关恢复为打开
 */
class SwitchChangeListener implements MySwitchBtn.OnSwitchListener {

	private final SetBoxActivity activity;
	private final String message;
	private final MySwitchBtn switchBtn;

	SwitchChangeListener(SetBoxActivity activity, String message, MySwitchBtn switchBtn) {
		this.activity = activity;
		this.message = message;
		this.switchBtn = switchBtn;
	}

	@Override
	public void onSwitched(boolean isSwitchOn) {
		if (isSwitchOn) {
			return;
		}
		// Back and outside taps cannot dismiss the dialog, so the user must choose: OK leaves the
		// switch off and Cancel sets it back on.
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message).setCancelable(false)
				.setPositiveButton(R.string.ok, null)
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switchBtn.setSwitchState(true);
					}
				}).show();
	}
}
