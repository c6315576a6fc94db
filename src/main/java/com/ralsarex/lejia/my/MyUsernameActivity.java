/*
 * Edits the user's nickname. The screen is prefilled from the nickname extra, and a tap on save
 * validates the trimmed text. If its length is between 4 and 10, the text is posted URL-encoded in
 * the query string. onClick stores the text in the nickname field, which submitNickname then
 * reads, so submitNickname must only follow a validated save tap.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.text.LengthInputFilter;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.ShowKeyboardRunnable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 修改昵称界面
 */
public class MyUsernameActivity extends VehicleActivity {
	EditText nicknameInput;
	private Button saveButton;
	String nickname;

	private void initViews() {
		super.initTop();
		super.setTitle(getString(R.string.title_username));
		nicknameInput = (EditText) findViewById(R.id.username_input);
		saveButton = (Button) findViewById(R.id.save_username_btn);
		saveButton.setOnClickListener(this);
	}

	/**
	 * 提交昵称
	 */
	private void submitNickname() {
		String encodeStr = "";
		try {
			// UTF-8 is always supported by Java, so the catch is not expected to run; a space
			// becomes +, e.g. ab cd encodes as ab+cd.
			encodeStr = URLEncoder.encode(nickname, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Without a network no request is sent and NicknameSaveCallback never runs.
		if (CommonUtils.isNetworkAvailable(MyUsernameActivity.this)) {
			VehicleApp.getInstance().getLoginUser().getUserId();

			Request<String> request = new Request<String>();
			request.setUrl("https://portal.carservice.example/portal"
					+ "/uc/rest/userInfo/modifyNickname?nickname=" + encodeStr
					+ "&isajax=true&appId="
					+ CommonUtils.getAppId(VehicleApp.getInstance()));
			request.setMethod(Request.METHOD_POST);
			RequestExecutor executor = new RequestExecutor(MyUsernameActivity.this);
			executor.execute(request, new NicknameSaveCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.save_username_btn:
			nickname = nicknameInput.getEditableText().toString().trim();

			// Length is measured by LengthInputFilter.getLength, so a measured length of 3 or 11
			// fails and 4 through 10 pass. A failure shows a toast and skips submitNickname.
			if (AmountFormatter.isEmpty(nickname)
					|| LengthInputFilter.getLength(nickname) < 4
							|| LengthInputFilter.getLength(nickname) > 10) {
				// 保证EditText拿到焦点
				nicknameInput.requestFocus();
				// Focus is requested first. The 200 ms delay lets ShowKeyboardRunnable run after
				// focus has moved.
				nicknameInput.postDelayed(new ShowKeyboardRunnable(this, nicknameInput), 200);

				CommonUtils.showToast((Context) this,
						R.string.tip_wrong_username_length);
				break;
			}
			submitNickname();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_change_username);

		String nickname = getIntent().getStringExtra("nickname");

		initViews();
		// setText runs before setFilters, so a prefilled nickname is not cut by the 10-limit
		// filter. The cursor jumps to its end only when it has fewer than 10 chars.
		nicknameInput.setText(nickname);
		nicknameInput.setFilters(new InputFilter[] { new LengthInputFilter(10) });
		if (nickname.length() < 10) {
			nicknameInput.setSelection(nickname.length());
		}
	}
}
