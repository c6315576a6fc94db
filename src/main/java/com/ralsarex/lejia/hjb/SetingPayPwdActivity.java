/*
 * Sets a first payment password or resets a forgotten one in two screens, entry and confirmation,
 * and picks between the two by the typepwd extra (setpwd or resetpwd). The text watcher itself
 * records the typed text: into newPassword at step 1 and into confirmPassword afterwards. onClick
 * therefore only advances the step and compares the two stored strings. The SMS code and phone
 * from the intent go into the final request, sent to setPayPassword or resetPayPassword, and
 * either success closes the screen with a toast.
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
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置或重设支付密码
 */
public class SetingPayPwdActivity extends VehicleActivity implements
		OnClickListener {

	private EditText pwdInput;
	Button stepButton;
	private TextView messageView;
	/**
	 * Untrimmed text as typed; the text watcher writes it at step 2, while newPassword gets the
	 * step 1 text.
	 */
	String confirmPassword; // 密码确认
	String newPassword;
	int step;
	private final int STEP_ONE = 1;
	private final int STEP_TWO = 2;
	private LinearLayout pwdContainer = null;
	/**
	 * SMS code from the intent, replaced in onCreate by its verificationCode field when the extra
	 * parses as a JSON object.
	 */
	private String verifyCode = null;
	/**
	 * setpwd or resetpwd; any other value leaves the step-one hint null and makes the final press
	 * send nothing.
	 */
	private String pwdType = null;
	private String phone = null;
	RelativeLayout backLayout = null;

	/** 按当前步骤更新提示 */
	private void updateStep() {
		if (step == 1) {
			showHint(STEP_ONE);
		} else if (step == 2) {
			showHint(STEP_TWO);
		}
	}

	private void showHint(int level) {
		String hint = null;
		switch (level) {
			case STEP_ONE:
				if ("resetpwd".equals(pwdType)) {
					hint = "请设置新的支付密码，用于支付验证";
				} else if ("setpwd".equals(pwdType)) {
					hint = "请设置支付密码，用于支付验证";
				}
				break;
			case STEP_TWO:
				hint = "请确认支付密码，用于支付验证";
				break;
			default:
				break;
		}
		messageView.setText(hint);
	}

	private void setPassword(HashMap<String, String> params) {
		JsonHttpResponseHandler rsp = new BaseFragmentJsonHttpResponseHandler(
				this) {
			// Finishes the activity first, then shows the toast with the activity as context.
			@Override
			protected void onSuccess(JSONObject t) {
				finish();
				CommonUtils.showToast(SetingPayPwdActivity.this, "支付密码设置成功");
			}
		};
		HjbApi.getInstance().setPayPassword(rsp, new AsyncOnFailure() {
			@Override
			public void onFailure(int rspType, String failureMsg) {

			}
		}, params);
	}

	/** 清空输入内容 */
	private void clearInput() {
		pwdInput.setText("");
		// Box i is child i*2 of pwdContainer (0, 2, ..., 10); the i > 0 test yields the same index
		// as i*2 at i = 0.
		for (int i = 0; i < 6; i++) {// 密码格位于偶数位置
			EditText pwd_item = (EditText) pwdContainer.getChildAt(i > 0 ? i * 2
					: 0);
			pwd_item.setText("");
			stepButton.setEnabled(false);
		}
	}

	private void resetPassword(HashMap<String, String> params) {
		JsonHttpResponseHandler rsp = new BaseFragmentJsonHttpResponseHandler(
				this) {
			// Same pattern as setPassword: close the screen, then show the toast.
			@Override
			protected void onSuccess(JSONObject t) {
				finish();
				CommonUtils.showToast(SetingPayPwdActivity.this, "密码重置成功");
			}
		};
		HjbApi.getInstance().resetPayPassword(rsp, new AsyncOnFailure() {
			@Override
			public void onFailure(int rspType, String failureMsg) {
			}
		}, params);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rest_step:
			if (pwdInput.getText() != null
					&& !"".equals(pwdInput.getText().toString().trim())) {
				// Only emptiness is checked here, because the watcher already captured the text
				// itself.
				if (step == 1) {
					// step must change before clearInput: clearing the field fires the watcher,
					// which then writes the empty text into confirmPassword instead of overwriting
					// newPassword.
					step = 2;
					updateStep();
					clearInput();
				} else {
					// Compares untrimmed strings, so a trailing space typed at only one step makes
					// them differ; newPassword is set because the step-one press required
					// non-empty text.
					if (newPassword.equals(confirmPassword)) {
						HashMap<String, String> params = new HashMap<String, String>();
						params.put("payPassword", newPassword);
						// verifyCode and phone are null if the extras were absent; HashMap stores
						// the nulls as they are.
						params.put("verifyCode", verifyCode);
						params.put("phone", phone);
						if ("resetpwd".equals(pwdType)) {
							resetPassword(params);
						} else if ("setpwd".equals(pwdType)) {
							setPassword(params);
						}
					} else {
						Toast.makeText(this, "您两次输入的密码不一致!", Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				Toast.makeText(this, "您输入的密码不能为空!", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_title_btn_back_layout:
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
			// 第一步记录新密码，第二步记录确认密码
			if (step == 1) {
				newPassword = s == null ? null : s.toString();
			} else {
				confirmPassword = s == null ? null : s.toString();
			}
			// Box i shows * when the text has more than i characters; 4 characters fill boxes 0 to
			// 3.
			for (int i = 0; i < 6; i++) {// 密码格位于偶数位置
				EditText pwd_item = (EditText) pwdContainer.getChildAt(i > 0 ? i * 2
						: 0);

				if (s != null && s.length() > i) {
					pwd_item.setText("*");
				} else {
					pwd_item.setText("");
				}
			}
			// Six or more characters enable the step button.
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
		pwdType = getIntent().getStringExtra("typepwd");
		verifyCode = getIntent().getStringExtra("str_smscode");
		// A plain code such as 123456 is not a JSON object, so parsing throws and the raw extra is
		// kept; a JSON object without verificationCode also throws and stays as the whole JSON
		// string.
		try {
			verifyCode = new JSONObject(verifyCode)
					.getString("verificationCode");
		} catch (JSONException e) {
			// 不是 JSON 时沿用原始验证码
		}
		phone = getIntent().getStringExtra("phone");
		super.initTop();
		// Only the two known types change the title.
		if ("resetpwd".equals(pwdType)) {
			super.setTitle(getString(R.string.getpwd_toast));
		} else if ("setpwd".equals(pwdType)) {
			super.setTitle(getString(R.string.title_paysetting));
		}
		backLayout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
		pwdContainer = (LinearLayout) findViewById(R.id.ll_inputpwd);
		pwdInput = (EditText) findViewById(R.id.et_rest);
		stepButton = (Button) findViewById(R.id.rest_step);
		messageView = (TextView) findViewById(R.id.reset_msg);
		pwdContainer.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		stepButton.setOnClickListener(this);
		pwdInput.addTextChangedListener(textWatcher);
		// Step 1 shows the type-specific prompt before any input.
		step = STEP_ONE;
		updateStep();
	}
}
