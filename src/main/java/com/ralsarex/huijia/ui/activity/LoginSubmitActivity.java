/*
 * Second step of phone sign-in. The intent extras give a phone number and a login-or-register
 * flag, and the screen then either logs in with a password or registers with a password, an SMS
 * code and an optional invite code through LoginPresenter. The presenter answers through the
 * LoginView callbacks: onSmsSent starts a 60-second resend countdown, showCaptcha reveals a
 * graph-code field that login then requires, and onRegisterSuccess switches to login mode and logs
 * in with the same password. With an invite code, the fetched data is cached under the phone
 * number and read back in onLoginSuccess to unbind a device.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.GraphCodeDialog;
import com.ralsarex.huijia.ui.presenter.LoginPresenter;

import java.util.concurrent.TimeUnit;

public class LoginSubmitActivity extends HuijiaActivity implements LoginPresenter.LoginView {

    private LoginPresenter presenter;

    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.btn_login)
    Button btn_login;
    @Bind(R.id.btn_send)
    Button btn_send;
    @Bind(R.id.et_sms_verify_code)
    EditText et_sms_verify_code;
    @Bind(R.id.tv_phone_num)
    TextView tv_phone_num;
    @Bind(R.id.ll_for_register)
    LinearLayout ll_for_register;
    @Bind(R.id.tv_reset_password)
    View tv_reset_password;
    @Bind(R.id.tv_register_protocol)
    TextView tv_register_protocol;

    @Bind(R.id.fl_graph_code)
    View fl_graph_code;
    @Bind(R.id.et_graph_code)
    EditText et_graph_code;
    @Bind(R.id.iv_graph_code)
    ImageView iv_graph_code;
    @Bind(R.id.et_invite_code)
    EditText et_invite_code;

    private String phone;
    /**
     * Read from the "status" extra. It stays false (registration) when the intent has no extras,
     * and becomes true after a successful registration.
     */
    private boolean isLoginMode;// 是登录或注册

    /**
     * Handle for the resend countdown. onDestroy disposes it so ticks stop touching the button
     * after the screen is gone.
     */
    private Disposable timerSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_submit);

        presenter = new LoginPresenter();
        presenter.attach(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            isLoginMode = bundle.getBoolean("status");
        }
        tv_phone_num.setText(phone);

        // Login mode hides the registration-only block. Registration mode relabels the title and
        // button, hides the reset-password link and shows the agreement text.
        if (isLoginMode) {
            ll_for_register.setVisibility(View.GONE);

            // 若缓存中有上次登录用户输入的密码
            User user = (User) CacheManager.getInstance().getObject("user");
            // The password is filled in only when the cached user's phone equals this screen's
            // phone, so one account's password is not offered for another.
            if (user != null && !TextUtils.isEmpty(user.getPassword()) && phone.equals(user.getPhone())) {
                et_password.setText(user.getPassword());
                et_password.setSelection(user.getPassword().length());
            }
        } else {
            setAppBarTitle("注册");
            btn_login.setText("注册");

            tv_reset_password.setVisibility(View.INVISIBLE);
            tv_register_protocol.setText(Html.fromHtml("<font " +
                    "" +
                    " color=\"" +
                    "#999999\">点击\"注册\"按钮，代表我已阅读并同意</font> <font color=\"#12a2fd\">《云帆用户协议》。</font> "));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        if (timerSubscription != null)
            timerSubscription.dispose();
    }

    @OnClick(R.id.btn_login)
    public void login() {
        String password = et_password.getText().toString();
        String graphCode = et_graph_code.getText().toString();

        // Checks run in order: password first, then the graph code only if its container is
        // showing, then the mode. In registration with an invite code, the code is fetched first
        // and registration continues in showFetchedData. Without an invite code, the SMS code must
        // be present.
        if (TextUtils.isEmpty(password)) {
            AndroidUtils.showToast("请输入密码");
        } else if (fl_graph_code.isShown() && TextUtils.isEmpty(graphCode)) {
            AndroidUtils.showToast("请输入图形验证码");
        } else if (isLoginMode) {
            presenter.login(phone, password, graphCode);
        } else {
            String inviteCode = et_invite_code.getText().toString();
            String smsCode = et_sms_verify_code.getText().toString();
            if (TextUtils.isEmpty(inviteCode)) {// 未填写邀请码
                if (!TextUtils.isEmpty(smsCode))
                    presenter.register(phone, password, smsCode);
                else
                    AndroidUtils.showToast("请输入短信验证码");
            } else {
                presenter.fetchUserData(inviteCode);
            }
        }

    }

    @OnClick(R.id.tv_register_protocol)
    public void openProtocolPage() {
        CommonDataRepository.getInstance().openWebPage(this, "zc_xy");
    }

    @OnClick(R.id.tv_reset_password)
    public void resetPassword() {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        intent.putExtras(getIntent().getExtras());
        startIntent(intent);
    }

    @OnClick(R.id.btn_send)
    public void sendSmsVerifyCode() {
        // Sends without a graph code. onAccountExists repeats the request with the code the user
        // types in the dialog.
        presenter.sendVerifyCode(phone, "");
    }

    @Override
    public void onSmsSent() {
        AndroidUtils.showToast("短信验证码发送成功，请注意查收");
        btn_send.setEnabled(false);
        // 倒计时
        timerSubscription = Observable.timer(1L, TimeUnit.SECONDS).repeat(60L)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    int secondsLeft = 60;

                    @Override
                    public void accept(Long tick) {
                        // Shows the count and then decrements it. Tick 1 shows 60, and tick 60
                        // shows 1 and leaves secondsLeft at 0, which re-enables the button and
                        // restores its label.
                        btn_send.setText(String.valueOf(secondsLeft--));
                        if (secondsLeft == 0) {
                            btn_send.setEnabled(true);
                            btn_send.setText("发送验证码");
                        }
                    }
                });
    }

    @Override
    public void showRegisteredPhone(Bundle bundle) {

    }

    @Override
    public void showUnregisteredPhone(Bundle bundle) {

    }

    @Override
    public void onAccountExists() {
        GraphCodeDialog dialog = new GraphCodeDialog(this, 2);
        dialog.show();
        dialog.onCodeChanged(phone);
        // Once a code is entered, the SMS request is retried with it and the dialog is dismissed.
        dialog.setListener(new GraphCodeDialog.OnCodeEnteredListener() {
            @Override
            public void onCodeEntered(String code) {
                presenter.sendVerifyCode(phone, code);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showFetchedData(String userData) {
        // Stored under the phone number so onLoginSuccess can read it back. The password and SMS
        // code are read again here because the user may have changed them since login() ran.
        HuijiaApplication.getInstance().putCacheValue(phone, userData);
        String smsCode = et_sms_verify_code.getText().toString();
        String password = et_password.getText().toString();
        if (TextUtils.isEmpty(password)) {
            AndroidUtils.showToast("请输入密码");
        } else if (!TextUtils.isEmpty(smsCode)) {
            presenter.register(phone, password, smsCode);
        } else {
            AndroidUtils.showToast("请输入短信验证码");
        }
    }

    @Override
    public void onLoginSuccess() {
        // A value is present only if showFetchedData cached one for this phone, and only then does
        // unbindDevice run before the screen closes.
        String userData = HuijiaApplication.getInstance().getCacheValue(phone);
        if (!TextUtils.isEmpty(userData))
            presenter.unbindDevice(userData);
        finish();
    }

    @Override
    public void showMessage(String msg) {
        AndroidUtils.showToast(msg);
    }

    @Override
    public void onRegisterSuccess() {
        AndroidUtils.showToast("注册成功");
        // With login mode set, login() takes the presenter.login branch with the password still in
        // the field, so registration is followed by sign-in.
        isLoginMode = true;
        login();
    }

    @Override
    public void showVerifyError(String msgFromServer) {
        et_password.setError(msgFromServer);
    }

    @Override
    public void showCaptcha(Bitmap bitmap) {
        // Making the container visible causes login() to start requiring a graph code.
        fl_graph_code.setVisibility(View.VISIBLE);
        iv_graph_code.setImageBitmap(bitmap);
    }
}
