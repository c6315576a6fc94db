/*
 * Lets the logged-in user change their password with an SMS code sent to the phone number stored
 * on the current user. Tapping send asks VerifyCodePresenter2 to verify the account; on error a
 * graphic-code dialog repeats that request with the code the user enters, and on success the send
 * button locks for a 60-tick countdown. Tapping save validates the inputs, stores newPassword and
 * requests a new code. onNewVerifyCode then submits the phone, the encoded password and that code
 * through changePasswordPresenter, and onPlateBound announces the change and opens the login
 * screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.ChangePasswordEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.presenter.PlateBindPresenter;
import com.ralsarex.huijia.ui.presenter.VerifyCodePresenter2;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.GraphCodeDialog;
import com.ralsarex.huijia.util.SpanUtils;
import com.ralsarex.smxc.ui.activity.LoginActivity;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

public class MyPasswordActivity extends HuijiaActivity implements PlateBindPresenter.PlateBindView, VerifyCodePresenter2.VerifyCodeView {

    private PlateBindPresenter changePasswordPresenter;
    @Bind(R.id.et_new_pwd)
    EditText et_new_pwd;
    @Bind(R.id.et_confirm_pwd)
    EditText et_confirm_pwd;
    @Bind(R.id.btn_save)
    Button btn_save;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_send)
    TextView btnSend;
    @Bind(R.id.tv_user_phone)
    TextView tv_user_phone;
    private String phone;
    private VerifyCodePresenter2 verifyCodePresenter = new VerifyCodePresenter2();
    /**
     * Kept in a field because onSaveClick sets it and onNewVerifyCode reads it in a later callback.
     */
    private String newPassword;
    private Disposable countdownDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_password);
        changePasswordPresenter = new PlateBindPresenter();
        changePasswordPresenter.attach(this);
        verifyCodePresenter.attach(MyPasswordActivity.this);
        // phone is read once here and reused by every request and by the dialog, so it has to be
        // set before any click handler runs.
        phone = HuijiaApplication.getInstance().getCurrentUser().getPhone();
        tv_user_phone.setText(phone);
    }

    @Override
    protected void onDestroy() {
        // Both presenters are detached and any running countdown is disposed, so no callback or
        // tick reaches this activity's views after it is destroyed.
        super.onDestroy();
        changePasswordPresenter.detach();
        verifyCodePresenter.detach();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @OnClick(R.id.btn_send)
    public void sendSmsVerifyCode() {
        // The first send passes an empty third argument; onVerifyCodeError resends with the graphic code
        // the user entered.
        verifyCodePresenter.verifyAccount(phone, "2", "");
    }

    @OnClick(R.id.btn_save)
    public void onSaveClick() {
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            AndroidUtils.showToast("请输入短信验证码");
            return;
        }
        // Example: "  abc12 " trims to "abc12", which has five characters, so the length check
        // below rejects it; the SMS code read above is not trimmed.
        newPassword = et_new_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            AndroidUtils.showToast(getString(R.string.tip_empty_password));
            return;
        }
        if (newPassword.length() < 6) {
            AndroidUtils.showToast(getString(R.string.tip_wrong_password_length));
            return;
        }
        if (!SpanUtils.isSafeText(newPassword)) {
            AndroidUtils.showToast(getString(R.string.tip_wrong_password));
            return;
        }
        String confirmPassword = et_confirm_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPassword)) {
            AndroidUtils.showToast(getString(R.string.tip_empty_password));
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            AndroidUtils.showToast(getString(R.string.tip_confirm_wrong));
            return;
        }
        // Nothing is submitted here; the change continues in onNewVerifyCode, which reads the
        // newPassword set above.
        verifyCodePresenter.requestNewCode(phone,"2",code);

    }

    @Override
    public void onPlateBound() {
        AndroidUtils.showToast("密码修改成功，请重新登录");
        // ChangePasswordEvent makes MyPersonalInfoActivity finish itself, and this activity
        // finishes after starting LoginActivity, so the user lands on the login screen.
        PubEventBus.getInstance().post(new ChangePasswordEvent());
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }


    @Override
    public void onVerifyCodeError() {
        // Each error builds a new dialog, which is given the phone after it is shown. An entered
        // code repeats the verifyAccount call with that code and then closes the dialog.
        final GraphCodeDialog dialog = new GraphCodeDialog(this, 2);
        dialog.show();
        dialog.onCodeChanged(phone);
        dialog.setListener(new GraphCodeDialog.OnCodeEnteredListener() {
            @Override
            public void onCodeEntered(String code) {
                verifyCodePresenter.verifyAccount(phone, "2", code);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onVerifySuccess() {
        AndroidUtils.showToast("短信验证码发送成功，请注意查收");
        // The button stays disabled until the last countdown tick enables it again.
        btnSend.setEnabled(false);
        // 每秒刷新一次倒计时，共 60 次
        countdownDisposable = Observable.timer(1, TimeUnit.SECONDS).repeat(60)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {

                    int countdown = 60;
                    @Override
                    public void accept(Long aLong) {
                            // countdown-- shows the value before decrementing it: the first tick
                            // shows 60, and the sixtieth shows 1 and leaves countdown at 0, which
                            // enables the button and restores its plain label.
                            String countdownText = "<font  color=\"#999999\">等待</font><font color=\"#de3547\">" + countdown-- + "</font><font color = \"#999999\">秒";
                            btnSend.setText(Html.fromHtml(countdownText));
                        if (countdown == 0) {
                            btnSend.setEnabled(true);
                            btnSend.setText("获取验证码");
                        }
                    }
                });
    }

    @Override
    public void onNewVerifyCode(String newCode) {
        // URLEncoder percent-encodes the password using the platform default charset; for example
        // "a b+1" becomes "a+b%2B1".
        changePasswordPresenter.verifyPlate(phone, URLEncoder.encode(newPassword), newCode);
    }
}
