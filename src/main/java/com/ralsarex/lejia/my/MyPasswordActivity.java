/*
 * Lets the user change their password by entering the current one, a new one and a confirmation.
 * Clicking save checks the three fields in order and stops at the first failure with a toast. Only
 * after every check passes does it call submitPasswordChange, which relies on oldPassword and
 * newPassword having just been set by the click handler. The change is sent as a POST whose query
 * string carries the app id and both passwords, and the reply goes to a listener built with this
 * activity.
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.net.URLEncoder;

public class MyPasswordActivity extends VehicleActivity {
	private EditText currentPwdInput;
	private EditText newPwdInput;
	private EditText confirmPwdInput;
	private Button saveButton;
	String phone;
	private String oldPassword;
	String newPassword;

	private void initViews() {
		super.initTop();
		super.setTitle(getString(R.string.title_change_password));

		currentPwdInput = (EditText) findViewById(R.id.current_pwd_input);
		newPwdInput = (EditText) findViewById(R.id.new_pwd_input);
		confirmPwdInput = (EditText) findViewById(R.id.confirm_pwd_input);

		saveButton = (Button) findViewById(R.id.save_pwd_btn);
		saveButton.setOnClickListener(this);
	}

	private void submitPasswordChange() {
		// Without network nothing is sent and no message is shown.
		if (CommonUtils.isNetworkAvailable(this)) {
			Request request = new Request();
			StringBuffer url = new StringBuffer();
			// Both passwords are URL-encoded so that characters such as & or = cannot split the
			// query into extra parameters.
			url.append("https://portal.service.example/portal").append("/uc/rest/userInfo/modifyPassword").append("?appId=").append(CommonUtils.getAppId(this))
					.append("&oldPassword=").append(URLEncoder.encode(oldPassword)).append("&newPassword=")
					.append(URLEncoder.encode(newPassword)).append("&isajax=true");

			request.setUrl(url.toString());
			request.setRequestMethod(Request.METHOD_POST);
			RequestExecutor executor = new RequestExecutor(this);
			executor.execute(request, new PasswordResponseListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.save_pwd_btn:
			// Input is trimmed, so leading or trailing spaces never count toward the 6-character
			// minimum or the comparisons.
			oldPassword = currentPwdInput.getEditableText().toString().trim();
			if (TextUtils.isEmpty(oldPassword)) {
				CommonUtils.showToast(MyPasswordActivity.this, R.string.tip_empty_password);
				return;
			}
			// Length is checked before isValidPassword, so a 5-character entry gets the length
			// message rather than the format one.
			if (oldPassword.length() < 6) {
				CommonUtils.showToast(MyPasswordActivity.this, R.string.tip_wrong_password_length);
				return;
			}
			if (!CommonUtils.isValidPassword(oldPassword)) {
				CommonUtils.showToast(MyPasswordActivity.this, R.string.tip_wrong_password);
				return;
			}
			newPassword = newPwdInput.getEditableText().toString().trim();
			if (TextUtils.isEmpty(newPassword)) {
				CommonUtils.showToast(MyPasswordActivity.this, R.string.tip_empty_password);
				return;
			}
			if (newPassword.length() < 6) {
				CommonUtils.showToast(MyPasswordActivity.this, R.string.tip_wrong_password_length);
				return;
			}
			if (!CommonUtils.isValidPassword(newPassword)) {
				CommonUtils.showToast(MyPasswordActivity.this, R.string.tip_wrong_password);
				return;
			}
			String confirmPassword = confirmPwdInput.getEditableText().toString().trim();
			if (TextUtils.isEmpty(confirmPassword)) {
				CommonUtils.showToast(MyPasswordActivity.this, R.string.tip_empty_password);
				return;
			}
			// The confirmation is checked only for emptiness and for equality after trimming, so
			// "abc123 " confirms "abc123".
			if (!newPassword.equals(confirmPassword)) {
				CommonUtils.showToast(MyPasswordActivity.this, R.string.tip_confirm_wrong);
				return;
			}
			submitPasswordChange();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_change_password);
		phone = getIntent().getStringExtra("phone");
		initViews();
	}
}
