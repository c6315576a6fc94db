/*
 * Lets a user log in with a phone number and an SMS code, acting as the view half of
 * SmsLoginPresenter. Button taps read the edit fields and call the presenter, and the presenter
 * answers through the SmsLoginView callbacks. Those callbacks show toasts, start a 60-second
 * resend countdown, finish the activity on success, or open an image-code dialog when a new code
 * is needed. The presenter lives as long as the fragment but is attached only between
 * onViewCreated and onDestroyView, where the countdown is also disposed.
 */
package com.ralsarex.huijia.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.activity.ResetPasswordActivity;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.dialog.GraphCodeDialog;
import com.ralsarex.huijia.ui.presenter.SmsLoginPresenter;

import java.util.concurrent.TimeUnit;

public class PhoneLoginFragment extends HuijiaFragment implements SmsLoginPresenter.SmsLoginView {
    @Bind(R.id.et_phone)
    EditText etPhone;                       //输入手机号
    @Bind(R.id.et_code)
    EditText etCode;                        //输入验证码
    @Bind(R.id.btn_send)
    TextView btnSend;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.btn_forget_pwd)
    TextView btnForgetPwd;
    /**
     * Held so onDestroyView can dispose it and stop ticks from touching btnSend after the view is
     * gone.
     */
    private Disposable countdownSubscription;     //用于验证码发送后倒计时的订阅器
    private SmsLoginPresenter loginPresenter;
    /**
     * Set only when the send button is tapped; login and the image-code dialog reuse it rather
     * than rereading etPhone.
     */
    private String phoneNumber;             //用户输入的手机号码


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, attached to each view in onViewCreated and detached in
        // onDestroyView.
        loginPresenter = new SmsLoginPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginPresenter.attach(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loginPresenter.detach();
        // Null until the first code has been sent.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone_login, container, false);
    }

    @OnClick(R.id.btn_forget_pwd)
    public void forgetPwd() {
        startPage(ResetPasswordActivity.class);
    }

    @OnClick(R.id.btn_send)
    public void sendSmsVerifyCode() {
        phoneNumber = etPhone.getEditableText().toString();
        // Only the length is checked: exactly 11 characters passes, while a 10-character entry
        // shows the toast and sends nothing.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
            AndroidUtils.showToast("请输入正确的手机号");
        } else {
            // An empty second argument means no image code is sent on the first request;
            // onCodeExpired retries with one.
            loginPresenter.verifyCode(phoneNumber, "");
        }
    }

    @OnClick(R.id.btn_login)
    public void login() {
        String code = etCode.getEditableText().toString();
        // Sends the phone number captured at the last send tap, not the current text of etPhone.
        loginPresenter.requestVerifyCode(phoneNumber, code);
    }

    @Override
    public void showError(String msg) {
    }


    @Override
    public void onCodeSent() {
        // 显示提示信息
        AndroidUtils.showToast("短信验证码发送成功，请注意查收");
        // Disabled here and re-enabled only when the countdown reaches zero.
        btnSend.setEnabled(false);

        // timer(1s) emits once after a second and repeat(60) resubscribes it, giving 60 ticks one
        // second apart, observed on the main thread so btnSend can be updated.
        countdownSubscription = Observable.timer(1, TimeUnit.SECONDS).repeat(60).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            // Counter shared across ticks: the first tick shows 60 and leaves 59, and the sixtieth
            // shows 1 and leaves 0, which triggers the reset below.
            int i = 60;

            @Override
            public void accept(Long aLong) {
                String text = "<font  color=\"#999999\">等待</font><font color=\"#de3547\">" + String.valueOf(i--) + "</font><font color = \"#999999\">秒";
                btnSend.setText(Html.fromHtml(text));
                // i reaches 0 on the last tick, so the label is replaced right after "1" has been
                // set.
                if (i == 0) {
                    btnSend.setEnabled(true);
                    btnSend.setText("获取验证");
                }
            }
        });

    }

    @Override
    public void onLoginSuccess() {
        getActivity().finish();
    }

    @Override
    public void onCodeExpired() {
        final GraphCodeDialog dialog = new GraphCodeDialog(getActivity(), 2); // 显示图形验证码弹窗
        // A Dialog instance is shown through VdsAgent.showDialog; anything else is shown directly.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        // Gives the dialog the phone number the image code belongs to.
        dialog.onCodeChanged(phoneNumber);
        dialog.setListener(new GraphCodeDialog.OnCodeEnteredListener() { // 注册监听回调
            @Override
            public void onCodeEntered(String imgCode) { // imgCode为图形验证码结果
                // Repeats the SMS request with the typed image code; the dialog is dismissed right
                // after the request is made.
                loginPresenter.verifyCode(phoneNumber, imgCode); // 重新调用获取验证码接口
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showCodeError(String errMsg) {

    }


}
