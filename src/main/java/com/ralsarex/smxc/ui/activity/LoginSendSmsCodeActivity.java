/*
 * SMS-code login screen for the phone number passed in the "phone" extra, acting as the view of an
 * SmsLoginPresenter. Opening the screen requests a code at once, and completing the code grid logs
 * in with it. onLoginSuccess then closes the screen. When the presenter reports onCodeExpired, a
 * graph-code dialog collects a code and requests the SMS again with it. onCodeSent starts a
 * 60-second countdown that keeps the send button disabled.
 */
package com.ralsarex.smxc.ui.activity;

import com.umeng.analytics.MobclickAgent;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.GraphCodeDialog;
import com.ralsarex.huijia.ui.presenter.SmsLoginPresenter;
import com.ralsarex.huijia.ui.widget.GridPasswordView;
import com.ralsarex.lejia.R;

import java.util.concurrent.TimeUnit;

public class LoginSendSmsCodeActivity extends HuijiaActivity implements SmsLoginPresenter.SmsLoginView {

    private SmsLoginPresenter presenter = new SmsLoginPresenter();

    /**
     * 验证码倒计时
     */
    private Disposable timerDisposable;

    private String phone;

    @Bind(R.id.tv_comment)
    TextView mTvComment;
    @Bind(R.id.tv_send)
    TextView mTvSend;
    @Bind(R.id.grid_password)
    GridPasswordView mGridPassword;

    /**
     * 输入短信验证码登录的界面。输入密码的Activity 请看 LoginByPasswordActivity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_send_sms_code);

        presenter.attach(this);
        phone = getIntent().getStringExtra("phone");

        // A missing or empty extra ends the screen before any request is made.
        if (TextUtils.isEmpty(phone)) {
            AndroidUtils.showToast("系统异常");
            finish();
        } else {
            mGridPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                @Override
                public void onTextChanged(String text) { }
                @Override
                public void onInputCompleted(String psw) {
                    // Login starts as soon as the grid reports its input complete, with no further
                    // tap needed.
                    presenter.loginWithCode(phone, psw,true);
                }
            });
            // The first request passes an empty graph code; a code typed into the dialog from
            // onCodeExpired goes through this same call.
            presenter.verifyCode(phone, "");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so no tick writes to mTvSend after the screen is destroyed.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {
        AndroidUtils.showToast(msg);
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void onCodeExpired() {
        final GraphCodeDialog dialog = new GraphCodeDialog(this, 2);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        dialog.showTip("系统将向" + phone + "发送短信验证码");
        dialog.setListener(new GraphCodeDialog.OnCodeEnteredListener() {
            @Override
            public void onCodeEntered(String code) {
                presenter.verifyCode(phone, code);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showCodeError(String error) {
        AndroidUtils.showToast(error);
    }

    @Override
    public void onCodeSent() {
        mTvComment.setText("验证码已经下发至" + phone);
        AndroidUtils.showToast("短信验证码发送成功，请注意查收");
        // Stays disabled until the countdown reaches zero, so a new code cannot be requested in
        // the meantime.
        mTvSend.setEnabled(false);
        // Disposing the earlier timer keeps two countdowns from writing to the same button.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        // timer emits once after one second and repeat(60) resubscribes it, giving 60 ticks one
        // second apart, observed on the main thread so the views can be updated.
        timerDisposable = Observable.timer(1, TimeUnit.SECONDS)
                .repeat(60).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    private int countdown = 60;
                    @Override
                    public void accept(Long aLong) {
                        // countdown-- yields the value before decrementing. Tick 1 shows
                        // "60秒后重新获取" and leaves 59. Tick 60 shows "1秒后重新获取" and leaves 0, so the
                        // branch below re-enables the button.
                        String timeString = String.valueOf(countdown--)
                                + "秒后重新获取";
                        mTvSend.setText(Html.fromHtml(timeString));
                        if (countdown == 0) {
                            mTvSend.setEnabled(true);
                            mTvSend.setText("点击获取验证码");
                        }
                    }
                });
    }

    @OnClick(R.id.tv_send)
    public void sendSmsCode() {
        presenter.verifyCode(phone,"");
        MobclickAgent.onEvent(LoginSendSmsCodeActivity.this, "page_login_codeGet");
    }

    @OnClick(R.id.tv_help)
    public void onViewClicked() {
    }

    @OnClick(R.id.ib_close)
    public void close() {
        finish();
    }

}
