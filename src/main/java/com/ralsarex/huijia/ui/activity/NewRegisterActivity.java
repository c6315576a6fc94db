/*
 * Runs a phone-number sign-up in three steps on one screen: phone entry, SMS code entry, then
 * password entry. Only one step's layout is visible at a time, and the three step labels are
 * recoloured to show which step is active. User input goes to LoginPresenter, which reports back
 * through the LoginView callbacks. After registration succeeds the activity logs in with the same
 * phone and password and then opens a result screen. The phone, code and password fields carry
 * values from earlier steps into later presenter calls, so each step relies on the one before it
 * having run.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.ralsarex.huijia.bean.ResultBean;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.presenter.LoginPresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.GraphCodeDialog;
import com.ralsarex.huijia.util.HuijiaUtils;

import java.util.concurrent.TimeUnit;

public class NewRegisterActivity extends HuijiaActivity implements LoginPresenter.LoginView {
   @Bind(R.id.btn_login) TextView btnLogin;
   @Bind(R.id.tv_first) TextView tvFirst;
   @Bind(R.id.tv_second) TextView tvSecond;
   @Bind(R.id.tv_third) TextView tvThird;
   @Bind(R.id.et_phone) EditText etPhone;
   @Bind(R.id.et_code) EditText etCode;
   @Bind(R.id.phone_layout) LinearLayout phoneLayout;
   @Bind(R.id.btn_send_code) Button btnSendCode;
   @Bind(R.id.btn_submit_code) Button btnSubmitCode;
   @Bind(R.id.code_layout) LinearLayout codeLayout;
   @Bind(R.id.et_password) EditText etPassword;
   @Bind(R.id.et_ensure_password) EditText etEnsurePassword;
   @Bind(R.id.btn_submit) Button btnSubmit;
   @Bind(R.id.pwd_layout) LinearLayout pwdLayout;
   @Bind(R.id.btn_get_code) TextView btn_get_code;
  LoginPresenter presenter;
   @Bind(R.id.et_invite_code) EditText etInvteCode;
   String phone;
   String code;
   String password;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register_new);
    // The presenter is attached before any click can reach it. onDestroy detaches it.
    presenter = new LoginPresenter();
    presenter.attach(this);
    Bundle bundle = getIntent().getExtras();
    // A caller can pass the number under the "phone" extra to prefill the input.
    if(bundle!=null)
      etPhone.setText(bundle.getString("phone"));
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    presenter.detach();
    if (disposable != null) {
      disposable.dispose();
    }
  }

  @OnClick(R.id.btn_login) public void login() {
    HuijiaUtils.startLoginActivity(this);
  }

  @OnClick({R.id.btn_get_code, R.id.btn_send_code}) public void sendCode() {
    phone = etPhone.getText().toString();
    // The only checks are non-empty and exactly 11 characters. A 10-character entry gets a toast,
    // and digits are not checked. The empty second argument sends the request without a graphic
    // code.
    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
      presenter.sendVerifyCode(phone, "");
    } else {
      AndroidUtils.showToast("请输入正确的手机号");
    }
  }

  @OnClick(R.id.btn_submit_code) public void submitCode() {
    // The code is stored for the later register call. This step only checks that it is non-empty
    // and does not verify it with the server before showing the password step.
    Editable codeText = etCode.getEditableText();
    code = codeText.toString();
    if (TextUtils.isEmpty(code)) {
      AndroidUtils.showToast("请输入短信验证码");
    } else {
      // The third step label gets the primary colour and the others the title colour, marking step
      // three as active.
      tvFirst.setTextColor(getResources().getColor(R.color.titleTextColor));
      tvSecond.setTextColor(getResources().getColor(R.color.titleTextColor));
      tvThird.setTextColor(getResources().getColor(R.color.colorPrimary));
      pwdLayout.setVisibility(View.VISIBLE);
      phoneLayout.setVisibility(View.GONE);
      codeLayout.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.btn_submit) public void submit() {
    password = etPassword.getEditableText().toString();
    String pwd = etEnsurePassword.getEditableText().toString();
    // Checks run in order, so only the first failing check shows its toast. If both passwords are
    // filled and equal, registration starts.
    if(TextUtils.isEmpty(password)){
      AndroidUtils.showToast("请输入密码");
    }else if(TextUtils.isEmpty(pwd)){
      AndroidUtils.showToast("请再次输入密码");
    }else if(!password.equals(pwd)){
      AndroidUtils.showToast("两次输入密码不一致");
    }else{
      String inviteCode = etInvteCode.getEditableText().toString();
      // With no invite code the register request goes out at once. Otherwise fetchUserData runs
      // first, and showFetchedData then sends the same register request.
      if (TextUtils.isEmpty(inviteCode)) {
        presenter.requestRegisterCode(phone, password, code);
      } else {
        presenter.fetchUserData(inviteCode);
      }
    }
  }

  /**
   * Called once the SMS is sent. It switches to the code step and starts a 60-second countdown
   * that keeps btn_get_code disabled.
   */
  @Override public void onSmsSent() {
    //第二步
    tvFirst.setTextColor(getResources().getColor(R.color.titleTextColor));
    tvThird.setTextColor(getResources().getColor(R.color.titleTextColor));
    tvSecond.setTextColor(getResources().getColor(R.color.colorPrimary));
    codeLayout.setVisibility(View.VISIBLE);
    phoneLayout.setVisibility(View.GONE);
    pwdLayout.setVisibility(View.GONE);
    AndroidUtils.showToast("短信验证码发送成功，请注意查收");
    btn_get_code.setEnabled(false);
    // timer(1s).repeat(60) gives 60 ticks about a second apart, observed on the main thread so the
    // button can be updated. On the first tick countdown shows 60 and drops to 59. On the sixtieth
    // tick it shows 1 and drops to 0, which re-enables the button and resets its label.
    disposable =
        Observable.timer(1, TimeUnit.SECONDS).repeat(60).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
                int countdown = 60;
              @Override public void accept(Long aLong) {
                String word = "等待";
                String word2 = "秒";
                String color = "#999999";
                String color2 = "#de3547";
                String text =
                    "<font  color=\"" + color + "\">" + word + "</font><font color=\"" + color2
                        + "\">" + String.valueOf(countdown--) + "</font><font color = \"" + color
                        + "\">" + word2;
                btn_get_code.setText(Html.fromHtml(text));
                if (countdown == 0) {
                  btn_get_code.setEnabled(true);
                  btn_get_code.setText("获取验证");
                }
              }
            });
  }

  /**
   * Holds the subscription of the latest countdown. onDestroy disposes it so no tick updates the
   * button after the activity is gone.
   */
  private Disposable disposable;

  @Override public void showVerifyError(String message) {

  }

  @Override public void onLoginSuccess() {
    Intent intent = new Intent(this, ResultInfoActivity.class);
    ResultBean bean =
        new ResultBean("注册", "恭喜您，注册成功！", MainActivity.class, "确定");
    intent.putExtra("data_object", bean);
    startIntent(intent);
    // Finishing the activity stops back navigation from returning to the completed form.
    finish();
  }

  @Override public void onAccountExists() {
    // Opens the graphic-code dialog in mode 2 for the current phone. When a code is entered, the
    // SMS request is resent with that code and the dialog is closed.
    final GraphCodeDialog dialog = new GraphCodeDialog(this, 2);
    if (!(dialog instanceof Dialog)) {
      dialog.show();
    } else {
      VdsAgent.showDialog((Dialog) dialog);
    }
    dialog.onCodeChanged(phone);
    dialog.setListener(new GraphCodeDialog.OnCodeEnteredListener() {
      @Override public void onCodeEntered(String code) {
        presenter.sendVerifyCode(phone, code);
        dialog.dismiss();
      }
    });
  }

  @Override public void showMessage(String message) {
    AndroidUtils.showToast(message);
    // Every message shown here also closes the registration screen.
    finish();
  }

  @Override public void onRegisterSuccess() {
    // Registration success leads straight to a login with the same phone and password. Its success
    // arrives in onLoginSuccess.
    presenter.login(phone, password, "");
  }

  @Override public void showCaptcha(Bitmap bitmap) {

  }

  @Override public void showUnregisteredPhone(Bundle bundle) {
    presenter.sendVerifyCode(phone, "");
  }

  @Override public void showRegisteredPhone(Bundle bundle) {
    AndroidUtils.showToast("手机号已注册过");
    HuijiaUtils.startLoginActivity(this);
  }


  @Override public void showFetchedData(String userData) {
    // The fetched data is cached under the phone number before the register request is sent with
    // the values collected earlier.
    HuijiaApplication.getInstance().putCacheValue(phone, userData);
    presenter.requestRegisterCode(phone, password, code);
  }

  @OnClick(R.id.btn_protocol) public void checkProtocol(){
    CommonDataRepository.getInstance().openWebPage(this, "zc_xy");
  }
}
