/*
 * Dialog button handler that closes the dialog and then asks the activity to send a voice code to
 * the number held in its enteredPhone field.
 */
package com.ralsarex.lejia.my;

import android.content.DialogInterface;

/**
 * 确认改用语音验证码：向输入的手机号发送语音验证码
 */
class PromptDialogListener implements DialogInterface.OnClickListener {

	private final MySetPaymentPasswordOne_newActivity activity;

	PromptDialogListener(MySetPaymentPasswordOne_newActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.sendVoiceCode(activity.enteredPhone);
	}
}
