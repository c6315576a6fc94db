/*
 * Second step of the payment password flow: the user types the new password twice, and it is sent
 * with the check code from the previous step. onCreate reads pwdType and checkcode from the intent
 * before initViews, which uses pwdType for the title and hints. The step field moves from
 * firstStep to secondStep on the first valid tap of the next button. The second tap compares both
 * entries and submits with a PUT only when they match.
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.net.URLEncoder;

/**
 * 设置支付密码<br>
 * 设置密码
 */
public class MySetPaymentPasswordTwo_newActivity extends VehicleActivity {

	String pwdType = null;
	private String checkCode;

	/**
	 * Sets step to firstStep, so the first hint asks for a new or an initial password depending on
	 * pwdType.
	 */
	private void initViews() {

		super.initTop();
		if ("resetpwd".equals(pwdType)) {
			super.setTitle(this.getString(R.string.title_payment_password_find));
		} else if ("setpwd".equals(pwdType)) {
			super.setTitle(this
					.getString(R.string.title_payment_password_set));
		}

		/** 第二步：设置支付密码 **/
		backLayout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
		inputLayout = (LinearLayout) findViewById(R.id.ll_inputpwd);
		passwordInput = (EditText) findViewById(R.id.et_rest);
		nextButton = (Button) findViewById(R.id.rest_step);
		messageText = (TextView) findViewById(R.id.reset_msg);

		inputLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		passwordInput.addTextChangedListener(passwordWatcher);

		step = firstStep;
		refreshHint();
	}

	RelativeLayout backLayout;

	/** 第二步：设置支付密码 **/
	// 下一步
	Button nextButton;

	// 输入步骤
	private final int firstStep = 1;
	/**
	 * Both step values are constant variables, which lets showHint use them as case labels.
	 */
	private final int secondStep = 2;

	// 消息
	private TextView messageText;

	String firstPassword;

	String confirmPassword;

	/**
	 * Holds only firstStep or secondStep. Once it has moved to secondStep, nothing here sets it
	 * back.
	 */
	int step;

	LinearLayout inputLayout = null;

	/**
	 * If pwdType is neither value during the first step, hint stays null and the message text is
	 * cleared.
	 */
	private void showHint(int step) {
		String hint = null;

		switch (step) {
		case firstStep:
			if ("resetpwd".equals(pwdType)) {
				hint = "请设置新的支付密码，用于支付验证";
			} else if ("setpwd".equals(pwdType)) {
				hint = "请设置支付密码，用于支付验证";
			}

			break;

		case secondStep:
			hint = "请确认支付密码，用于支付验证";
			break;
		default:
			break;
		}

		messageText.setText(hint);
	}

	private void refreshHint() {

		if (this.step == firstStep) {
			showHint(firstStep);
		} else if (this.step == secondStep) {
			showHint(secondStep);
		}
	}

	/**
	 * Clears the password field and the six EditText children at even indexes 0 to 10 of
	 * inputLayout; for example, i = 3 gives index 6. It then disables the next button.
	 */
	private void clearInput() {
		passwordInput.setText("");

		for (int i = 0; i < 6; i++) {
			int index = i > 0 ? 2 * i : 0;
			EditText et = (EditText) inputLayout.getChildAt(index);
			et.setText("");
			nextButton.setEnabled(false);
		}
	}

	/**
	 * The path depends on pwdType: "resetpwd" uses restPassword and "setpwd" uses initPassword.
	 * The password is URL-encoded so characters like & or + don't split the query, while checkCode
	 * is appended as it is. The PUT runs only when the network check passes; otherwise nothing is
	 * sent.
	 */
	private void submitPassword() {
		final Request req = new Request<Object>();
		StringBuffer buffer = new StringBuffer();
		if ("resetpwd".equals(pwdType)) {
			buffer.append("https://api.carservice.example/user/v1/rest").append(
					"/account/restPassword").append("?password=")
					.append(URLEncoder.encode(confirmPassword))
					.append("&checkCode=").append(checkCode);
			req.setUrl(buffer.toString());
		} else if ("setpwd".equals(pwdType)) {
			buffer.append("https://api.carservice.example/user/v1/rest").append(
					"/account/initPassword").append("?password=")
					.append(URLEncoder.encode(confirmPassword))
					.append("&checkCode=").append(checkCode);
			req.setUrl(buffer.toString());
		}
		if (CommonUtils.checkNetwork(MySetPaymentPasswordTwo_newActivity.this)) {
			req.setMethod(Request.METHOD_PUT);
			RequestExecutor reqExec = new RequestExecutor(
					MySetPaymentPasswordTwo_newActivity.this);
			reqExec.execute(req, new SetPasswordCallback(this));
		}
	}

	private TextWatcher passwordWatcher = new PasswordWatcher(this);

	private EditText passwordInput;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		case R.id.btn_title_btn_back_layout:
			finish();
			break;
		case R.id.rest_step:
			if (passwordInput.getText() == null
					|| "".equals(passwordInput.getText().toString().trim())) {
				Toast.makeText(MySetPaymentPasswordTwo_newActivity.this,
						"您输入的密码不能为空!", Toast.LENGTH_SHORT).show();

			} else {
				if (step == firstStep) {
					firstPassword = passwordInput.getText().toString().trim();
					step = secondStep;

					refreshHint();
					clearInput();
				} else {
					confirmPassword = passwordInput.getText().toString().trim();
					// firstPassword was set on the earlier tap, so it is non-null here. A mismatch
					// keeps the second step and leaves the typed entry in place.
					if (firstPassword.equals(confirmPassword)) {
						// 提交设置密码
						submitPassword();
					} else {
						Toast.makeText(MySetPaymentPasswordTwo_newActivity.this,
								"您两次输入的密码不一致!", Toast.LENGTH_SHORT).show();
					}

				}
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_set_payment_password_twonew);
		// 接受传值，判断是否为重置密码或设置密码
		pwdType = this.getIntent().getStringExtra("typepwd");
		checkCode = this.getIntent().getStringExtra("checkcode");

		initViews();
	}
}
