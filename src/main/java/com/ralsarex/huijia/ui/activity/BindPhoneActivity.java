/*
 * Links a WeChat account, given by the union_id extra, to a phone number. The send button checks
 * the number and asks VerifyCodePresenter2 for an SMS code; the presenter's error callback opens
 * an image-code dialog, and its success callback runs a 60-second countdown on the button. The
 * confirm button hands the typed code to the presenter, and the activity's onNewVerifyCode
 * callback then binds phone and union id, stores the returned connect id as a cookie, reloads the
 * user and finishes.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.AppCookieStore;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.GraphCodeDialog;
import com.ralsarex.huijia.ui.presenter.VerifyCodePresenter2;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.lejia.wxapi.bean.WechatLoginVO;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends HuijiaActivity implements VerifyCodePresenter2.VerifyCodeView {
	@Bind(R.id.et_phone)
	EditText etPhone;

	@Bind(R.id.et_code)
	EditText etCode;

	@Bind(R.id.btn_send)
	TextView btnSend;

	private VerifyCodePresenter2 presenter = new VerifyCodePresenter2();
	private String smsType = "6";
	private Disposable disposable;
	/**
	 * Set only when the send button is pressed, so binding uses the number that received the code
	 * even if the field is edited later; it stays null if send was never tapped.
	 */
	private String phone;
	private String unionId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter.attach(this);
		setContentView(R.layout.activity_bind_phone);
		unionId = getIntent().getStringExtra("union_id");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		presenter.detach();
		if (disposable != null) {
			// Disposing stops the countdown from writing to btnSend after destruction.
			disposable.dispose();
		}
	}

	@OnClick(R.id.btn_send)
	public void sendSmsVerifyCode() {
		phone = etPhone.getEditableText().toString();
		// The only check is length: 13800000000 (11 characters) passes, a 10-character entry is
		// rejected; the empty third argument means no image code yet.
		if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
			presenter.verifyAccount(phone, smsType, "");
		} else {
			AndroidUtils.showToast("请输入正确的手机号");
		}
	}

	@OnClick(R.id.btn_ok)
	public void onBindClick() {
		final String code = etCode.getEditableText().toString();
		if (TextUtils.isEmpty(code) || code.length() < 4) {
			AndroidUtils.showToast("请输入正确的短信验证码");
		} else {
			presenter.requestNewCode(phone, smsType, code);//绑定
		}
	}

	@Override
	public void onVerifyCodeError() {
		final GraphCodeDialog dialog = new GraphCodeDialog(this, 2);
		if (!(dialog instanceof Dialog)) {
			dialog.show();
		} else {
			VdsAgent.showDialog((Dialog) dialog);
		}
		// The dialog gets the phone that failed verification; the image code entered there retries
		// verifyAccount with the same phone and type, then closes the dialog.
		dialog.onCodeChanged(phone);
		dialog.setListener(new GraphCodeDialog.OnCodeEnteredListener() {
			@Override
			public void onCodeEntered(String code) {
				presenter.verifyAccount(phone, smsType, code);
				dialog.dismiss();
			}
		});
	}

	@Override
	public void onVerifySuccess() {
		AndroidUtils.showToast("短信验证码发送成功，请注意查收");
		btnSend.setEnabled(false);
		// Observable.timer emits one tick after a second and repeat(60) resubscribes, giving 60
		// ticks about a second apart, observed on the main thread so btnSend can be updated.
		disposable = Observable.just(1)
				.timer(1, TimeUnit.SECONDS)
				.repeat(60)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Long>() {
					private int remaining = 60;

					@Override
					public void accept(Long i) {
						// remaining is read before it is decremented: the first tick shows 60 and
						// leaves 59, the 60th shows 1 and leaves 0, which re-enables the button
						// and restores its label.
						final String text = "<font  color=\"#999999\">等待</font><font color=\"#de3547\">"+String.valueOf(remaining--)+"</font><font color = \"#999999\">秒";
						btnSend.setText(Html.fromHtml(text));
						if (remaining == 0) {
							btnSend.setEnabled(true);
							btnSend.setText("获取验证");
						}
					}
				});
	}

	@Override
	public void onNewVerifyCode(String code) {
		// The SMS code passed in is not used here; the bind call takes the phone captured at send
		// time and the union id from the launching intent.
		final Call<WechatLoginVO> call = ApiClient.getInstance().getFuserApi().bindPhoneAndWeixin(phone, unionId);
		call.enqueue(new ApiCallback<WechatLoginVO>(this) {
			@Override
			public void onSuccess(WechatLoginVO vo) {
				// A null body does nothing; a bind_success other than "1" shows the server's
				// message and leaves the screen open.
				if (vo != null) {
					if ("1".equals(vo.getBind_success())) {
						if (!TextUtils.isEmpty(vo.getConnectid())) {
							AppCookieStore.getInstance().putCookie(call.request().url().host(), AppCookieStore.connectIdKey, vo.getConnectid());
						}
						fetchUserInfo();
					} else {
						AndroidUtils.showToast(vo.getMessage());
					}
				}
			}
		});
	}

	private void fetchUserInfo() {
		String registrationId = HuijiaApplication.getInstance().getRegistrationId();
		ApiClient.getInstance().getAppApi().loginAgain(registrationId).enqueue(new ApiCallback<User>(this) {
			@Override
			public void onSuccess(User user) {
				HuijiaUtils.onLoginSuccess(user);
				if(AndroidUtils.isActivityValid(BindPhoneActivity.this)) {
					finish();
				}
			}
		});
	}
}
