/*
 * Walks the user through changing the payment password in three stages on one screen: the old
 * password, the new one, then the new one again. The field step holds the current stage, and each
 * press of the step button stores the trimmed input into oldPassword, firstNewPassword or
 * newPassword, moves step forward and calls updateStepHint, which shows the prompt and clears the
 * inputs. When both new entries match, changePassword sends a PUT request carrying both passwords,
 * and ChangePasswordCallback reports the result with a toast and closes the screen on success. A
 * text watcher enables the step button on the first typed character and disables it when the field
 * is emptied.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.hjb.widget.ConfirmDialog;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import org.apache.http.HttpResponse;

import java.net.URLEncoder;

/**
 * 更改密码界面
 */
public class MyPaymentChangePasswordActivity extends VehicleActivity implements OnClickListener {
	private LinearLayout llinputpwd_ChangePwd, ll_container;
	private EditText etResttPwd;
	Button btnStep;
	private TextView resetMsg;
	private RelativeLayout llBackButton;
	/**
	 * Current stage, one of the three STEP_ constants. onCreate sets it to STEP_OLD_PASSWORD, and
	 * onClick only moves it forward.
	 */
	private int step;
	private final int STEP_OLD_PASSWORD = 1;
	private final int STEP_NEW_PASSWORD = 2;
	private final int STEP_CONFIRM_PASSWORD = 3;
	private String oldPassword;
	private String firstNewPassword;
	private String newPassword;
	ConfirmDialog dialog ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_activity_resetpwd);
		super.initTop();
		super.setTitle(getString(R.string.title_setting));
		llBackButton = (RelativeLayout) this
				.findViewById(R.id.btn_title_btn_back_layout);
		ll_container = (LinearLayout) findViewById(R.id.ll_container);
		llinputpwd_ChangePwd = (LinearLayout) findViewById(R.id.ll_inputpwd);
		etResttPwd = (EditText) findViewById(R.id.et_rest);
		btnStep = (Button) findViewById(R.id.rest_step);
		resetMsg = (TextView) findViewById(R.id.reset_msg);
		llBackButton.setOnClickListener(this);
		btnStep.setOnClickListener(this);
		etResttPwd.addTextChangedListener(textWatcher);
		step = STEP_OLD_PASSWORD;
		updateStepHint();
	}

	/**
	 * Shows the prompt for the current step. For a value outside the three constants nothing is
	 * called, so neither the hint nor the inputs change.
	 */
	private void updateStepHint() {
		if (step == STEP_OLD_PASSWORD) {
			showHint(STEP_OLD_PASSWORD);
		} else if (step == STEP_NEW_PASSWORD) {
			showHint(STEP_NEW_PASSWORD);
		} else if (step == STEP_CONFIRM_PASSWORD) {
			showHint(STEP_CONFIRM_PASSWORD);
		}
	}

	private void showHint(int key) {
		String msg = null;
		switch (key) {
		case STEP_OLD_PASSWORD:
			msg = "请输入旧的支付密码";
			break;
		case STEP_NEW_PASSWORD:
			msg = "请设置新的支付密码";
			break;
		case STEP_CONFIRM_PASSWORD:
			msg = "请再次输入以确认";
			break;

		default:
			break;
		}
		// Clearing follows every prompt change, so the previous stage's entry is never carried
		// into the next one.
		resetMsg.setText(msg);
		clearInput();
	}
	/**
	 * The confirm button of this dialog dismisses it, opens the login screen and finishes this
	 * activity. The dialog is kept in a field so the listener can dismiss it.
	 */
	private void showDialog(String msg){
		dialog = new ConfirmDialog(this, msg, new DialogConfirmListener(this));
		dialog.show();
	}
	class DialogConfirmListener implements OnClickListener{
		private Context context;

		public DialogConfirmListener(Context context) {
			super();
			this.context = context;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_confirm:
				dialog.dismiss();
				Intent intent = new Intent(context,com.ralsarex.lejia.login.LoginActivity.class);
				context.startActivity(intent);
				finish();
				break;

			default:
				break;
			}
		
		}
		
	}
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Reacts only to lengths 1 and 0. The first character enables the step button and an
			// empty field disables it, so longer lengths leave the button as it was.
			if (s.length() == 1) {
				if (step == STEP_CONFIRM_PASSWORD) {
					btnStep.setEnabled(true);
				} else {
					btnStep.setEnabled(true);
				}
			} else if (s.length() == 0) {
				btnStep.setEnabled(false);
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};


	private void changePassword() {
		Request request = new Request();
		StringBuffer urlBuffer = new StringBuffer();
		// Both passwords are URL-encoded into the query string, so characters such as & or =
		// cannot split or merge the oldPwd and newPwd parameters.
		urlBuffer.append("https://app.example/user/v1/rest");
		urlBuffer.append("/account/changePassword");
		urlBuffer.append("?oldPwd=").append(URLEncoder.encode(oldPassword));
		urlBuffer.append("&newPwd=").append(URLEncoder.encode(newPassword));
		request.setUrl(urlBuffer.toString());
		// Without network no request is sent and step stays at STEP_CONFIRM_PASSWORD, so pressing
		// the button again retries with the same entries.
		if (CommonUtils.checkNetwork(this)) {
			request.setMethod(Request.METHOD_PUT);
			RequestExecutor requestExecutor = new RequestExecutor(this);
			requestExecutor.setShowMessage(false);
			requestExecutor.execute(request, new ChangePasswordCallback(this));
		}

	}

	private class ChangePasswordCallback extends
			RequestExecutor.RequestCallbackAdapter {
		private VehicleActivity activity;

		ChangePasswordCallback(VehicleActivity activity) {
			this.activity = activity;
		}

		public void onFailure(RequestExecutor requestExecutor,
				HttpResponse httpResponse, Exception excepiton) {
			Toast.makeText(MyPaymentChangePasswordActivity.this, "密码更改失败",
					Toast.LENGTH_SHORT).show();
		}

		public void onSuccess(RequestExecutor requestExecutor,
				HttpResponse response) {
			Toast.makeText(MyPaymentChangePasswordActivity.this, "密码更改成功",
					Toast.LENGTH_SHORT).show();
			// The activity closes only on success. After a failure toast the user stays on the
			// confirm stage and can press again.
			finish();

		}
	}

	/**
	 * Empties the main field and six children of the password-box layout at indices 0, 2, 4, 6, 8
	 * and 10 (2*i for i from 0 to 5), skipping the odd children between them. A child at those
	 * indices that is not an EditText would throw ClassCastException.
	 */
	final void clearInput() {
		etResttPwd.setText("");
		for (int i = 0; i < 6; i++) {
			EditText passwordBox = (EditText) llinputpwd_ChangePwd
					.getChildAt(i > 0 ? 2 * i : 0);
			passwordBox.setText("");
			btnStep.setEnabled(false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_btn_back_layout:
			finish();
			break;
		case R.id.rest_step:
			// Blank or whitespace-only input is refused with a toast and does not advance the
			// step.
			if (etResttPwd.getText() != null
					&& !"".equals(etResttPwd.getText().toString().trim())) {
				if (step == STEP_OLD_PASSWORD) {
					oldPassword = etResttPwd.getText().toString().trim();
					step = STEP_NEW_PASSWORD;
					updateStepHint();
					clearInput();
				} else if (step == STEP_NEW_PASSWORD) {
					firstNewPassword = etResttPwd.getText().toString().trim();
					step = STEP_CONFIRM_PASSWORD;
					updateStepHint();
					clearInput();
				} else if (step == STEP_CONFIRM_PASSWORD) {
					newPassword = etResttPwd.getText().toString().trim();
					// On a mismatch step stays at the confirm stage and firstNewPassword is kept,
					// so only the confirmation has to be typed again.
					if (firstNewPassword.equals(newPassword)) {
						changePassword();
					} else {
						Toast.makeText(this, "您两次输入的密码不一致!", Toast.LENGTH_SHORT)
								.show();
					}
				}
			} else {
				Toast.makeText(this, "您输入的密码不能为空!", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		default:
			break;
		}
	}

}
