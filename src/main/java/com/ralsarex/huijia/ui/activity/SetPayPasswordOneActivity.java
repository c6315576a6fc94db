/*
 * First step of setting or recovering the pay password: the user confirms a phone number, requests
 * an SMS code and submits it for checking. Requests go through VerifyPresenter, which reports back
 * through four callbacks. showSuccess starts the 60-second resend countdown, showError shows the
 * message and re-enables resend, showRetryPrompt opens GraphCodeDialog and calls retrySubmit with
 * the code entered there, and showResult means the code was accepted. On success the server's
 * check code and the password type go to SetPayPasswordTwoActivity, and a later RefreshUserEvent
 * closes this screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.GraphCodeDialog;
import com.ralsarex.huijia.ui.presenter.VerifyPresenter;

import org.greenrobot.eventbus.Subscribe;

public class SetPayPasswordOneActivity extends HuijiaActivity implements VerifyPresenter.VerifyView {
    private final static long COUNTDOWN_MILLIS = 60 * 1000;//计时的总时间
    private final static long COUNTDOWN_INTERVAL_MILLIS = 1 * 1000;//计时的间隔时间

    @Bind(R.id.et_smsphone) EditText et_smsphone;// 手机号码
    @Bind(R.id.et_smscode) EditText et_smscode;// 验证码
    @Bind(R.id.btn_sendcode) Button btn_sendcode;// 发送验证码
    @Bind(R.id.btn_next) Button btn_next;// 下一步
    @Bind(R.id.ll_prompt) LinearLayout ll_prompt;// 提示信息布局
    @Bind(R.id.tv_prompt) TextView tv_prompt;// 提示信息语句

    private String pwdType;
    private String phone;
    private String inputPhone;
    private String smsCode;// 输入的验证码
    private VerifyPresenter presenter;
    private SendCodeTimer countDownTimer;// 倒计时对象
    private String smsType;// 验证短信类型

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_password_one);
        presenter = new VerifyPresenter();
        presenter.attach(this);
        // The "typepwd" extra selects both the title and smsType. A value matching neither
        // constant leaves the default title and a null smsType, which is then sent as is.
        pwdType = getIntent().getStringExtra("typepwd");
        if (SetAndResetPayPasswordActivity.TYPE_RESET_PWD.equals(pwdType)) {
            setAppBarTitle("找回支付密码");
            smsType = "4";           
        } else if (SetAndResetPayPasswordActivity.TYPE_SET_PWD.equals(pwdType)) {
            setAppBarTitle("设置支付密码");
            smsType = "3";
        }
        // 实例化倒计时监听对象
        countDownTimer = new SendCodeTimer(COUNTDOWN_MILLIS, COUNTDOWN_INTERVAL_MILLIS);

        //显示登陆用户的手机号码
        if (HuijiaApplication.getInstance().getCurrentUser() != null) {
            // phone keeps the logged-in user's number even if the field is edited. The send and
            // check requests use inputPhone, read on each click, while the image-code retry uses
            // phone.
            phone = HuijiaApplication.getInstance().getCurrentUser().getPhone();
            et_smsphone.setText(phone);
        }

        // 输入至少4位验证码后，才可以点击下一步
        et_smscode.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Enabling depends only on length: "123" keeps the next button disabled, "1234" or
                // longer enables it, and deleting back below four disables it again.
                if (charSequence.toString().length() >= 4) {
                    btn_next.setEnabled(true);
                } else {
                    btn_next.setEnabled(false);
                }
            }

            @Override public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        countDownTimer.cancel();
    }

    @OnClick({ R.id.btn_next, R.id.btn_sendcode })
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The phone field is read and trimmed on every click, so both branches check the current
        // text; an empty value shows the prompt row instead of calling the presenter.
        inputPhone = et_smsphone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_next:// 下一步，输入验证码后,请求验证码接口
                smsCode = et_smscode.getText().toString().trim();// 获得当前输入的验证码
                // 当输入的验证码不存在时,给与提示
                if (TextUtils.isEmpty(smsCode)) {
                    ll_prompt.setVisibility(View.VISIBLE);
                    tv_prompt.setText("验证码未空");
                } else if (TextUtils.isEmpty(inputPhone)) {// 当手机号为空时，给与提示
                    ll_prompt.setVisibility(View.VISIBLE);
                    tv_prompt.setText("手机号码为空");

                } else {
                    presenter.fetchResult(inputPhone, smsCode, smsType);
                }
                break;
            case R.id.btn_sendcode:
                // 验证手机号若为空，提示一下
                if (TextUtils.isEmpty(inputPhone)) {
                    ll_prompt.setVisibility(View.VISIBLE);
                    tv_prompt.setText("手机号码为空");
                } else {
                    presenter.submitCode(inputPhone, smsType);          
                }
                break;
            default:
                break;
        }
    }

    /**
     * Cancels the countdown before leaving so its ticks stop updating this screen's button. The
     * prompt row is hidden in case an earlier error left it showing.
     */
    @Override public void showResult(String checkCode) {
        ll_prompt.setVisibility(View.GONE);
        countDownTimer.cancel();

        Intent intent = new Intent(this, SetPayPasswordTwoActivity.class);
        intent.putExtra("checkCode", checkCode);
        intent.putExtra("typepwd", pwdType);
        startActivity(intent);
    }

    @Override public void showRetryPrompt() {

        // The dialog is seeded with phone through onCodeChanged. Once the user enters a code, it
        // calls retrySubmit with smsType, that code and phone, then dismisses itself.
        final GraphCodeDialog dialog = new GraphCodeDialog(this, 1);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        dialog.onCodeChanged(phone);
        dialog.setListener(new GraphCodeDialog.OnCodeEnteredListener() {
            @Override public void onCodeEntered(String code) {
                presenter.retrySubmit(smsType,code,phone);
                dialog.dismiss();
            }
        });
    }

    @Override public void showError(String msg) {
        ll_prompt.setVisibility(View.VISIBLE);
        tv_prompt.setText(msg);
        // cancel alone would leave the button disabled with its last countdown text, so onFinish
        // is called directly to restore the clickable 重新获取 state at once.
        countDownTimer.cancel();
        countDownTimer.onFinish();
    }

    @Override public void showSuccess() {
        AndroidUtils.showToast("短信验证码发送成功，请注意查收");
        countDownTimer.start();
    }


    // 用户信息刷新后关闭页面
    @Subscribe
    public void onEvent(RefreshUserEvent event) {
        finish();
    }

    //倒计时的执行与结束
    class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs about once per second after start. millisUntilFinished / 1000 truncates, so with
         * 59,400 ms left the button reads 59 秒后重发.
         */
        @Override public void onTick(long millisUntilFinished) {
            btn_sendcode.setClickable(false);
            btn_sendcode.setEnabled(false);
            long time = millisUntilFinished / 1000;
            btn_sendcode.setText(time + " 秒后重发");
        }

        @Override public void onFinish() {
            btn_sendcode.setClickable(true);
            btn_sendcode.setEnabled(true);
            btn_sendcode.setText("重新获取");
        }
    }
}
