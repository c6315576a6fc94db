/*
 * Takes an invite code from the user and submits it through VerifyCodePresenter4. An empty entry
 * is rejected with a toast before the presenter is called. When the presenter reports success
 * through onCodeSent, the screen posts an ActivateInviteCodeEvent on the PubEventBus instance so
 * subscribers can react, then closes. The presenter is attached in onCreate and detached in
 * onDestroy.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.ActivateInviteCodeEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.VerifyCodePresenter4;

public class InviteCodeActivity extends HuijiaActivity implements
		VerifyCodePresenter4.VerifyCodeView{

	@Bind(R.id.et_invite_code)
	EditText et_invite_code;
	@Bind(R.id.btn_submit)
	Button btn_submit;

	private VerifyCodePresenter4 presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_code);
		presenter = new VerifyCodePresenter4();
		presenter.attach(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Covers onDestroy running when onCreate never reached the presenter's creation.
		if (presenter!=null){
			presenter.detach();
		}
	}

	@OnClick(R.id.btn_submit)
	public void onSubmitClick() {
		String code = et_invite_code.getText().toString();
		if (TextUtils.isEmpty(code)) {
			AndroidUtils.showToast("请输入邀请码");
			return;
		}
		presenter.sendSmsCode(code);
	}

	@Override
	public void onCodeSent() {
		AndroidUtils.showToast("邀请码激活成功");
		PubEventBus.getInstance().post(new ActivateInviteCodeEvent());
		finish();
	}
}
