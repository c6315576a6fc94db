/*
 * Checks the phone field of WBOrderSubmitActivity when it loses focus, and shows a toast if the
 * text is non-empty but fails CommonUtils.isMobileNumber. Gaining focus, or leaving the field
 * empty, shows nothing.
 */
package com.ralsarex.lejia.weibao;

import android.text.TextUtils;
import android.view.View;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 手机号输入框失去焦点时检查号码格式
 */
class PhoneFocusListener implements View.OnFocusChangeListener {

	private final WBOrderSubmitActivity activity;

	PhoneFocusListener(WBOrderSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String phone = activity.phoneEdit.getText().toString();
		if (!hasFocus && !TextUtils.isEmpty(phone) && !CommonUtils.isMobileNumber(phone)) {
			CommonUtils.showToast(activity, activity.getString(R.string.wb_edit_phone_true));
		}
	}
}
