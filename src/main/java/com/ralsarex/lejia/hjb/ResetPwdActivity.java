/*
 * Walks the user through changing a payment password in three screens: enter the old password,
 * which the server must accept, then a new one, then the new one again. One hidden EditText holds
 * the typed characters, and a text watcher mirrors its length as asterisks into six boxes. The
 * watcher enables the step button once six or more characters are typed. The field step picks both
 * the prompt shown and what onClick does with the input. verifyOldPassword moves step from 1 to 2
 * on a server reply, onClick moves it from 2 to 3, and the third press sends the old and new
 * passwords together.
 */
package com.ralsarex.lejia.hjb;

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

import com.ralsarex.framework.net.AsyncOnFailure;
import com.ralsarex.framework.net.BaseFragmentJsonHttpResponseHandler;
import com.ralsarex.framework.net.JsonHttpResponseHandler;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.hjb.service.HjbApi;
import com.ralsarex.lejia.hjb.widget.ConfirmDialog;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class ResetPwdActivity extends VehicleActivity implements
		OnClickListener {

	private EditText pwdInput;
	Button stepButton;
	private TextView messageView;
	ConfirmDialog dialog;
	private String confirmPassword;
	private String newPassword;
	private String oldPassword;
	/**
	 * Current screen, 1 to 3; onClick reads it to decide what the typed text means, and updateStep
	 * reads it to pick the prompt.
	 */
	int step;
	private final int STEP_ONE = 1;
	private final int STEP_TWO = 2;
	private final int STEP_THREE = 3;
	private LinearLayout pwdContainer = null;
	LinearLayout container = null;
	private RelativeLayout backLayout = null;

	/** 按当前步骤更新提示 */
	final void updateStep() {
		// Only steps 1 and 2 are handled, so at step 3 this does nothing and leaves the current
		// prompt and input as they are.
		if (step == 1) {
			showHint(STEP_ONE);
		} else if (step == 2) {
			showHint(STEP_TWO);
		}
	}

	/**
	 * Sets the prompt for the given step and then clears all input, so each step starts from an
	 * empty field; an unknown level sets a null hint.
	 */
	private void showHint(int level) {
		String hint = null;
		switch (level) {
			case STEP_ONE:
				hint = "请输入旧的支付密码";
				break;
			case STEP_TWO:
				hint = "请设置新的支付密码";
				break;
			case STEP_THREE:
				hint = "请再次输入以确认";
				break;
			default:
				break;
		}
		messageView.setText(hint);
		clearInput();
	}

	/**
	 * A new ConfirmDialog is built on each call and kept in dialog; the click listener given to it
	 * has an empty body.
	 */
	private void showDialog(String message) {
		dialog = new ConfirmDialog(this, message, new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		dialog.show();
	}

	/**
	 * Only a success reply moves the flow to step 2. Until then step stays 1, and a failure leaves
	 * it there, and the response handler shows the failure message.
	 */
	private void verifyOldPassword(HashMap<String, String> params) {
		JsonHttpResponseHandler rsp = new BaseFragmentJsonHttpResponseHandler(
				this) {
			@Override
			protected void onSuccess(JSONObject t) {
				// Setting step before updateStep makes the new-password hint appear and empties
				// the field and boxes.
				step = STEP_TWO;
				updateStep();
			}
		};
		HjbApi.getInstance().checkOldPayPassword(rsp, new AsyncOnFailure() {

			@Override
			public void onFailure(int rspType, String failureMsg) {
			}
		}, params);
	}

	/** 清空输入内容 */
	final void clearInput() {
		pwdInput.setText("");

		// Box i is child i*2 of pwdContainer (0, 2, 4, 6, 8, 10); the i > 0 test yields the same
		// index as i*2 at i = 0.
		for (int i = 0; i < 6; i++) {// 密码格位于偶数位置
			EditText pwd_item = (EditText) pwdContainer.getChildAt(i > 0 ? i * 2
					: 0);
			pwd_item.setText("");
			// The step button stays disabled until the text watcher sees at least six characters
			// again.
			stepButton.setEnabled(false);
		}
	}

	/**
	 * Sends the new password together with the old one; success only shows a dialog, and step
	 * stays at 3.
	 */
	private void resetPassword(HashMap<String, String> params) {
		JsonHttpResponseHandler rsp = new BaseFragmentJsonHttpResponseHandler(
				this) {
			@Override
			protected void onSuccess(JSONObject t) {
				showDialog("密码重置成功");
			}
		};
		HjbApi.getInstance().modifyPayPassword(rsp, new AsyncOnFailure() {
			@Override
			public void onFailure(int rspType, String failureMsg) {
			}
		}, params);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Empty or whitespace-only input is rejected with a toast; otherwise the trimmed text is
		// used for the current step.
		case R.id.rest_step:
			if (pwdInput.getText() != null
					&& !"".equals(pwdInput.getText().toString().trim())) {
				if (step == 1) {
					// Kept so the final request can resend it as oldPayPassword.
					oldPassword = pwdInput.getText().toString().trim();
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("oldPayPassword", oldPassword);
					// The check is asynchronous: step is still 1 when updateStep below runs, so
					// the field is cleared and the old-password prompt reshown until the reply
					// moves to step 2.
					verifyOldPassword(params);
				} else if (step == 2) {
					newPassword = pwdInput.getText().toString().trim();
					// Step 3's prompt is shown directly because updateStep handles only steps 1
					// and 2; the clearInput after it runs on a field that showHint has just
					// emptied.
					step = 3;
					showHint(STEP_THREE);
					clearInput();
				} else if (step == 3) {
					confirmPassword = pwdInput.getText().toString().trim();
					// Compares trimmed texts; for example, new 123456 and confirm 123457 give a
					// toast, step stays at 3, and the typed text remains in the field.
					if (newPassword.equals(confirmPassword)) {
						HashMap<String, String> params = new HashMap<String, String>();
						params.put("payPassword", newPassword);
						params.put("oldPayPassword", oldPassword);
						resetPassword(params);
					} else {
						Toast.makeText(this, "您两次输入的密码不一致!", Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				Toast.makeText(this, "您输入的密码不能为空!", Toast.LENGTH_SHORT).show();
			}
			// Runs after every press of the step button, rejected ones included: at step 1 it
			// clears the field, and at step 3 it does nothing.
			updateStep();
			break;
		case R.id.btn_title_btn_back_layout://返回
			finish();
			break;
		default:
			break;
		}
	}

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Box i shows * when the text has more than i characters; for example, 4 characters
			// fill boxes 0 to 3 and blank 4 and 5, and characters beyond six are not shown.
			for (int i = 0; i < 6; i++) {// 密码格位于偶数位置
				EditText pwd_item = (EditText) pwdContainer.getChildAt(i > 0 ? i * 2
						: 0);

				if (s != null && s.length() > i) {
					pwd_item.setText("*");
				} else {
					pwd_item.setText("");
				}
			}
			// length > 5 means six or more characters enable the step button.
			if (s != null && s.length() > 5) {
				stepButton.setEnabled(true);
			} else {
				stepButton.setEnabled(false);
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_activity_resetpwd);
		super.initTop();
		super.setTitle(getString(R.string.title_setting));
		backLayout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
		container = (LinearLayout) findViewById(R.id.ll_container);
		pwdContainer = (LinearLayout) findViewById(R.id.ll_inputpwd);
		pwdInput = (EditText) findViewById(R.id.et_rest);
		stepButton = (Button) findViewById(R.id.rest_step);
		messageView = (TextView) findViewById(R.id.reset_msg);
		backLayout.setOnClickListener(this);
		// Clicks on the box row reach onClick but match no case.
		pwdContainer.setOnClickListener(this);
		stepButton.setOnClickListener(this);
		pwdInput.addTextChangedListener(textWatcher);
		// Starting at step 1 and calling updateStep shows the old-password prompt and empties the
		// boxes before any input.
		step = STEP_ONE;
		updateStep();
	}
}
