/*
 * Drives phone-number registration: the phone number comes from the launching intent and an SMS
 * code is requested at once. The user then enters a password, the SMS code and optionally an
 * invite code. User actions go to a RegisterPresenter, whose results come back through the
 * RegisterView callbacks below, and these chain the steps. A non-empty invite code is checked
 * first and its order id is cached under the phone. Registration follows, then login with the
 * stored phone and password, then a voice code for any cached order before the screen closes. A
 * one-minute countdown locks the send button after each SMS is sent.
 */
package com.ralsarex.huijia.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.presenter.RegisterPresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.util.HuijiaUtils;

import java.util.concurrent.TimeUnit;

@Deprecated
public class RegisterActivity extends HuijiaActivity implements RegisterPresenter.RegisterView {

    @Bind(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.et_graph_code)
    EditText mEtGraphCode;
    @Bind(R.id.iv_graph_code)
    ImageView mIvGraphCode;
    @Bind(R.id.et_sms_verify_code)
    EditText mEtSmsVerifyCode;
    @Bind(R.id.btn_send)
    Button mBtnSend;
    @Bind(R.id.tv_register_protocol)
    TextView mTvRegisterProtocol;
    @Bind(R.id.et_invite_code)
    EditText mEtInviteCode;

    /**
     * Read from the launching intent's extras and null when the extras or the key are missing;
     * used for the SMS, register and login requests and as the cache key.
     */
    private String phone;
    /**
     * Captured by checkAndRegister and reused by onRegisterDone for the automatic login.
     */
    private String password;

    private RegisterPresenter presenter = new RegisterPresenter();
    /**
     * Counts captcha loads and send taps; showCaptcha uses it to tell the first image from later
     * ones.
     */
    private int graphCodeLoadCount = 0;
    private Disposable subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        presenter.attach(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
        }
        mTvPhoneNum.setText(phone);
        mTvRegisterProtocol.setText(Html.fromHtml("<font  color=\"#999999\">点击\"注册\"按钮，代表我已阅读并同意</font> " +
                "<font color=\"#12a2fd\">《畅行用户协议》。</font> "));
        // The first SMS request carries an empty captcha code; later ones from the send button
        // carry the typed code.
        presenter.sendSmsCode(phone, "");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @OnClick({R.id.btn_send, R.id.iv_graph_code, R.id.btn_register, R.id.tv_register_protocol})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_send://发送短信验证码
                // A send tap also counts, so a captcha shown after it clears the field even if it
                // is the first image: 0 becomes 1 here, then showCaptcha makes it 2.
                graphCodeLoadCount++;
                String codeStr = mEtGraphCode.getText().toString();
                if (HuijiaUtils.checkNotEmpty((CharSequence) codeStr, "请输入图形验证码")) {
                    presenter.sendSmsCode(phone, codeStr);
                }

                break;
            case R.id.iv_graph_code://重新加载图形验证码
                presenter.reloadCaptcha();
                break;
            case R.id.btn_register://注册
                String inviteCode = mEtInviteCode.getText().toString();
                // Without an invite code registration starts at once; with one, the presenter
                // checks it first and showRegistered then calls checkAndRegister.
                if (TextUtils.isEmpty(inviteCode)) {
                    checkAndRegister();
                } else {
                    presenter.checkPhoneRegistered(inviteCode);
                }

                break;
            case R.id.tv_register_protocol://注册协议
                CommonDataRepository.getInstance().openWebPage(this, "zc_xy");
                break;
        }
    }

    private void checkAndRegister() {
        password = mEtPassword.getText().toString();
        String checkCode = mEtSmsVerifyCode.getText().toString();
        if (HuijiaUtils.checkNotEmpty((CharSequence) password, "请输入密码") &&
                HuijiaUtils.checkNotEmpty((CharSequence) checkCode, "请输入短信验证码")) {
            presenter.requestRegisterCode(phone, password, checkCode);
        }
    }

    @Override
    public void showMessage(String msg) {
        AndroidUtils.showToast(msg);
    }

    @Override
    public void onRegisterDone() {
        AndroidUtils.showToast("注册成功");
        presenter.login(phone, password, "");
    }

    @Override
    public void onLoginDone() {
        // No order id cached under this phone means no voice code is requested and the screen
        // simply closes.
        String orderId = HuijiaApplication
                .getInstance()
                .getCacheValue(phone);
        if (!TextUtils.isEmpty(orderId)) {
            presenter.sendVoiceCode(orderId);
        }
        finish();
    }

    @Override
    public void onCodeFailed() {
        AndroidUtils.showToast("图形验证码错误，请重新输入");
        presenter.reloadCaptcha();
    }

    @Override
    public void onCodeSent() {
        AndroidUtils.showToast("短信验证码发送成功，请注意查收");
        mBtnSend.setEnabled(false);
        // The timer fires after one second and repeat(60) runs it 60 times, delivered on the main
        // thread. The counter shows 60 on the first tick and 1 on the sixtieth. That tick brings
        // it to 0, so the button is re-enabled and relabelled for a resend.
        final int max = 60;
        subscription = Observable.timer(1, TimeUnit.SECONDS)
                .repeat(max)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    int countdown = max;

                    @Override
                    public void accept(Long aLong) {
                        mBtnSend.setText(String.valueOf(countdown--));
                        if (countdown == 0) {
                            mBtnSend.setEnabled(true);
                            mBtnSend.setText("重新获取");
                        }
                    }
                });
    }

    @Override
    public void showRegistered(String orderId) {
        HuijiaApplication.getInstance().putCacheValue(phone, orderId);
        checkAndRegister();
    }

    @Override
    public void showLoginError(String errorMsg) {

    }

    @Override
    public void showCaptcha(Bitmap pngBitmap) {
        if (pngBitmap != null) {
            mIvGraphCode.setImageBitmap(pngBitmap);
        }
        // The first load takes the count from 0 to 1 and leaves the field alone; any later load
        // empties it, focuses it and opens the keyboard. A null bitmap keeps the old image but
        // still counts.
        graphCodeLoadCount++;
        if (graphCodeLoadCount > 1) {
            mEtGraphCode.setText("");
            mEtGraphCode.requestFocus();
            AndroidUtils.showSoftInput(mEtGraphCode);
        }
    }

    @Override
    public void showCaptchaRetry(Bitmap retryBitmap) {
    }
}
