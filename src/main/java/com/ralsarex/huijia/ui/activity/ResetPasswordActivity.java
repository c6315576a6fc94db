/*
 * Runs a two-step password reset. The first panel takes a phone number and SMS code, the second
 * takes a new password entered twice, and three step labels are recoloured to mark the current
 * step. sendSmsVerifyCode checks that the number is registered before asking VerifyCodePresenter
 * to send a code. The VerifyCodeView callbacks react to the presenter. goNext stores phone and
 * code in fields, and submit later sends them with the new password, so goNext must succeed before
 * submit. The presenter is attached in onCreate and detached, with the countdown disposed, in
 * onDestroy.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.HuijiaApi;
import com.ralsarex.huijia.bean.ResultBean;
import com.ralsarex.huijia.ui.presenter.VerifyCodePresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.GraphCodeDialog;
import com.ralsarex.smxc.ui.activity.LoginActivity;

import java.util.concurrent.TimeUnit;

/**
 * 找回密码
 */
public class ResetPasswordActivity extends HuijiaActivity implements VerifyCodePresenter.VerifyCodeView {

    @Bind(R.id.tv_first) TextView tvFirst;
    @Bind(R.id.tv_second) TextView tvSecond;
    @Bind(R.id.tv_third) TextView tvThird;

    @Bind(R.id.et_phone) EditText etPhone;
    @Bind(R.id.et_code) EditText etCode;
    @Bind(R.id.btn_send) TextView btnSend;
    @Bind(R.id.btn_next) Button btnNext;
    @Bind(R.id.input_phone_layout) LinearLayout inputPhoneLayout;

    @Bind(R.id.et_password) EditText etPassword;
    @Bind(R.id.et_ensure_password) EditText etEnsurePassword;
    @Bind(R.id.btn_submit) Button btnSubmit;
    @Bind(R.id.input_pwd_layout) LinearLayout inputPwdLayout;

    /**
     * Attached in onCreate and detached in onDestroy; this activity receives its callbacks as a
     * VerifyCodeView.
     */
    private VerifyCodePresenter resetPresenter=new VerifyCodePresenter();
    private HuijiaApi apiService = ApiClient.getInstance().getAppApi();
    /**
     * phone is set by both sendSmsVerifyCode and goNext, while code is set only by goNext; submit
     * sends the values read by the last successful goNext.
     */
    private String phone;
    private String code;
    /**
     * Holds the resend countdown started in onCodeSent; it stays null until a code has been sent.
     */
    private Disposable countdownSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        resetPresenter.attach(this);

        // One watcher serves both inputs and rereads both fields on every change, so btnNext is
        // enabled only while neither phone nor code is empty, whichever field was edited.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = etPhone.getEditableText().toString();
                String code = etCode.getEditableText().toString();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    btnNext.setEnabled(false);
                } else {
                    btnNext.setEnabled(true);
                }
            }
        };
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);


    }


    @OnClick(R.id.btn_next)
    public void goNext() {
        phone = etPhone.getEditableText().toString();
        // A number passes only when it has exactly 11 characters and its content is not checked,
        // so "12345678901" passes and a 10-digit entry is rejected.
        boolean invalidPhone = TextUtils.isEmpty(phone) || phone.length() != 11;
        if (invalidPhone) {
            AndroidUtils.showToast("请输入正确的手机号");
        } else {
            code = etCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                AndroidUtils.showToast("请输入短信验证码");
            } else {
                // Swaps to the password panel and highlights the second step label; phone and code
                // just read stay in the fields for submit.
                inputPwdLayout.setVisibility(View.VISIBLE);
                inputPhoneLayout.setVisibility(View.GONE);

                tvFirst.setTextColor(getResources().getColor(R.color.titleTextColor));
                tvSecond.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvThird.setTextColor(getResources().getColor(R.color.titleTextColor));
            }
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        String password = etPassword.getEditableText().toString();
        String ensurePassword = etEnsurePassword.getEditableText().toString();
        // Checks run in order, so only the first problem is reported: empty password, then empty
        // confirmation, then mismatch. The request is made only when both entries are equal and
        // non-empty.
        if (TextUtils.isEmpty(password)) {
            AndroidUtils.showToast("请输入新密码");
        } else if (TextUtils.isEmpty(ensurePassword)) {
            AndroidUtils.showToast("请再次输入密码");
        } else if (!password.equals(ensurePassword)) {
            AndroidUtils.showToast("两次输入密码不一致");
        } else {
            // Sends the phone and code saved by goNext together with the new password.
            resetPresenter.requestVerifyCode(phone,password,code);
        }
    }

    @OnClick(R.id.btn_title_login)
    public void login() {
        // Opens the login screen and finishes this one so it does not stay on the back stack.
        startPage(LoginActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resetPresenter.detach();
        // The countdown exists only after onCodeSent, so it may still be null here; disposing it
        // stops later ticks from touching btnSend once the activity is gone.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
    }

    /**
     * 获取短信验证码
     */
    @OnClick(R.id.btn_send)
    public void sendSmsVerifyCode() {
        phone = etPhone.getEditableText().toString();
        boolean invalidPhone = TextUtils.isEmpty(phone) || phone.length() != 11;
        if (invalidPhone) {
            AndroidUtils.showToast("请输入正确的手机号");
        } else {
            // Registration is checked first. The SMS request is made only for a registered number,
            // with an empty graphic code; onCodeExpired later retries with a code entered in the
            // dialog.
            apiService.isPhoneRegistered(phone)
                    .enqueue(new ApiCallback<JsonObject> (this) {
                        @Override
                        public void onSuccess(JsonObject bean) {
                            Boolean registered = bean.get("phoneisRegistered").getAsBoolean();
                            Bundle bundle = new Bundle();
                            bundle.putString("phone", phone);
                            bundle.putBoolean("status", registered);
                            if (registered){
                                resetPresenter.sendCode(phone,"");
                            }else {
                                AndroidUtils.showToast("您所填写的号码还未注册，请重新填写已经注册过的号码！");
                            }
                        }
                    });
        }
    }

    @Override
    public void onCodeSent() {
        AndroidUtils.showToast("短信验证码发送成功，请注意查收");
        // The button stays disabled during the countdown. A one-second timer repeated 60 times
        // gives 60 ticks, one per second, observed on the main thread.
        btnSend.setEnabled(false);
        countdownSubscription = Observable.timer(1, TimeUnit.SECONDS)
                .repeat(60)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Long>() {
                    // Per-subscription counter. The first tick shows 60 and leaves 59; the 60th
                    // tick shows 1 and leaves 0, which restores the button's text and enables it.
                    int count = 60;

                    @Override
                    public void accept(Long aLong) {
                        // Builds the label as HTML so the words are grey and the number red;
                        // count-- shows the current value before lowering it.
                        String source = "<font  color=\"#999999\">等待</font><font color=\"#de3547\">" + String.valueOf(count--) + "</font><font color = \"#999999\">秒";
                        btnSend.setText(Html.fromHtml(source));
                        if (count == 0) {
                            btnSend.setEnabled(true);
                            btnSend.setText("获取验证");
                        }
                    }

                });

    }

    @Override
    public void onCodeExpired() {
        // Retries sending the SMS code with a graphic code. The dialog is loaded for the current
        // phone, and once a code is entered it is passed to sendCode and the dialog is closed.
        final GraphCodeDialog dialog = new GraphCodeDialog(this, 2);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        dialog.onCodeChanged(phone);
        dialog.setListener(new GraphCodeDialog.OnCodeEnteredListener() {
            @Override
            public void onCodeEntered(String graphCode) {
                resetPresenter.sendCode(phone, graphCode);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onSubmitFailed() {
       finish();
    }

    @Override
    public void onSubmitSuccess() {
        // Hides both input panels and highlights the third step label, then hands over to
        // ResultInfoActivity and finishes this screen.
        inputPwdLayout.setVisibility(View.GONE);
        inputPhoneLayout.setVisibility(View.GONE);

        tvFirst.setTextColor(getResources().getColor(R.color.titleTextColor));
        tvSecond.setTextColor(getResources().getColor(R.color.titleTextColor));
        tvThird.setTextColor(getResources().getColor(R.color.colorPrimary));
        Intent intent = new Intent(this, ResultInfoActivity.class);
        // ResultInfoActivity reads this bean from the data_object extra. Its title, message,
        // redirect class and button text make the result screen's button open LoginActivity.
        intent.putExtra("data_object", new ResultBean("找回密码", "恭喜您，密码找回成功！", LoginActivity.class, "立即登录"));
        startIntent(intent);
        finish();
    }

}
