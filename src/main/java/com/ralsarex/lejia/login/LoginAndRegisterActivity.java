/*
 * Drives the registration screen reached with a phone number in the "phonenum" extra: the user
 * enters an SMS code and a 6 to 16 character password, and the next button sends the code to
 * LoginService.checkVerifyCode with account type "1". Results go to callbacks that hold this
 * activity. registerWithCode, loginWithPassword, checkLoginState, goToPhoneInput, startCountdown
 * and showLoadingDialog are not called within this class and serve the code that holds it. A
 * Handler posts LoginCountdownTask, which shares countdownSeconds, and the pending task is removed
 * on destroy.
 */
package com.ralsarex.lejia.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.framework.dialog.ProgressDialog;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.AppUtils;
import com.ralsarex.lejia.home.ui.activity.MessageWebActivity;
import com.ralsarex.lejia.service.LoginService;

/**
 * 登录注册页面
 */
public class LoginAndRegisterActivity extends VehicleActivity {
    TextView phoneNumberView;
    EditText msgCodeInput;
    EditText passwordInput;
    TextView resendView;
    TextView agreementView;
    Button nextButton;
    ImageView visibleIcon;
    ProgressDialog loadingDialog;
    Handler handler;
    /**
     * Raw digits from the intent; the view shows a spaced copy made in onCreate.
     */
    String phoneNumber;
    /**
     * Set from the "main_my" extra in onCreate and onNewIntent, false when absent.
     */
    boolean fromMain;
    Intent intent;
    private LoginService loginService;
    /**
     * Seconds left on the resend countdown; reset to 60 on each code request.
     */
    int countdownSeconds = 60;
    String token = "";
    private Runnable countdownRunnable;

    /**
     * 提交注册，密码长度须为6到16位
     */
    final void registerWithCode(final String loginName, final String userName, String verifycode) {
        String password = passwordInput.getText().toString();

        // Both ends are inclusive: 6 and 16 characters pass, 5 or 17 show a toast and send
        // nothing.
        if (password.length() < 6 || password.length() > 16) {
            AppUtils.showToast(this, getString(R.string.tip_password_rule));
            return;
        }

        // The keyboard is hidden only once the length check has passed.
        AppUtils.hideSoftInput((Context) this);
        // The callback is given loginName and password along with this activity.
        new LoginService(this).register(this, loginName, password, verifycode, userName, new RegisterSubmitCallback(this, loginName, password));
    }

    /**
     * 校验短信验证码
     *
     * @param accountName 手机号码
     * @param verifyCode  短信验证码
     */
    private void requestLogin(String accountName, String accountType, String verifyCode, String recVerifyCode, String bindType) {
        // Success and failure go to separate handlers, each holding this activity.
        RegisterCallback callback = new RegisterCallback(this, this);
        LoginErrorHandler errorCallback = new LoginErrorHandler(this);
        loginService.checkVerifyCode(accountName, accountType, verifyCode, recVerifyCode, bindType, callback, errorCallback);
    }

    /**
     * 倒计时，并设置控件显示相关时间
     */
    final void startCountdown() {
        // The same runnable is reused so removeCallbacks in requestSmsCode and onDestroy can match
        // it.
        if (countdownRunnable == null) {
            countdownRunnable = new LoginCountdownTask(this);
        }
        // One run after 1000 ms.
        handler.postDelayed(countdownRunnable, 1000); //每1秒执行一次
    }

    /**
     * 显示提示框
     */
    final void showLoadingDialog() {
        // A new dialog per call, showing the phone number; cancelling goes to
        // DialogCancelCallback.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCallback(new DialogCancelCallback(this));
        loadingDialog.setMessage(phoneNumber);
        loadingDialog.show();
    }

    final void loginWithPassword() {
        com.ralsarex.framework.util.Logger.debug("新的登录方式 ");
        //隐藏软体盘
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Logs in with the number from the intent, not with anything typed on this screen.
        String loginName = phoneNumber;
        String password = passwordInput.getText().toString();
        LoginAccount params = new LoginAccount();
        params.setLoginName(loginName);
        params.setPassword(password);
        params.setIsMsgLog("false");
        //保存用户登录的帐号到本地
        SharedPreferences.Editor editor = getSharedPreferences("USERNAME_SP", MODE_PRIVATE).edit();// 获取编辑器
        editor.putString("USERNAME", loginName);
        // commit writes synchronously, so the name is stored before the login request goes out and
        // stays stored whether or not login succeeds.
        editor.commit();// 提交修改

        loginService.login(params, this, new LoginSuccessCallback(this, params), true, new LoginFailCallback(this));
    }

    final void checkLoginState() {
        // Two separate instances of the same callback class handle success and error.
        LoginRegisterCallback callback = new LoginRegisterCallback(this);
        LoginRegisterCallback errorCallback = new LoginRegisterCallback(this);
        loginService.queryLoginState(callback, errorCallback);
    }

    final void goToPhoneInput() {
        Intent intent = new Intent();
        intent.setClass(this, PhoneNumInputActivity.class);
        startActivity(intent);
        // finish removes this screen so going back does not return to it.
        finish();
    }

    public void bindViews() {
        phoneNumberView = (TextView) findViewById(R.id.tv_phonenumber);
        msgCodeInput = (EditText) findViewById(R.id.et_msgcode);
        passwordInput = (EditText) findViewById(R.id.et_password);
        resendView = (TextView) findViewById(R.id.tv_resend);
        agreementView = (TextView) findViewById(R.id.tv_text);
        visibleIcon = (ImageView) findViewById(R.id.iv_visible);

        nextButton = (Button) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        visibleIcon.setOnClickListener(this);
        resendView.setOnClickListener(this);
        agreementView.setOnClickListener(this);
    }

    /**
     * 重新发送验证码
     * type "1":注册 "2":找回密码
     *
     * @param account 手机号
     */
    public void requestSmsCode(String type, String account) {
        // Cancelling the pending tick first keeps a restart from running two countdown chains.
        if (countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable); // 重新开始倒计时前，停止正在进行的倒计时任务
        }
        countdownSeconds = 60;
        ResendCodeCallback callback = new ResendCodeCallback(this, this);
        LoginErrorHandler errorCallback = new LoginErrorHandler(this);
        loginService.sendVerifyCode(false, type, account, token, callback, errorCallback);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // 重新发送
            case R.id.tv_resend:
                // Type "1" asks for a registration code for the same number.
                requestSmsCode("1", phoneNumber);
                break;
            case R.id.tv_text:
                // Opens the user agreement in MessageWebActivity with a fixed title and address.
                Intent intent = new Intent(this, MessageWebActivity.class);
                intent.putExtra("title", "示例协议");
                intent.putExtra("url", "http://download.app.example/app/licence.html");
                launch(intent);
                break;
            case R.id.iv_visible://显示隐藏密码
                onPasswordVisible(v);
                break;
            // 完成
            case R.id.btn_next:
                String password = passwordInput.getText().toString();
                String confrimCode = msgCodeInput.getText().toString();
                // The keyboard is hidden before validation, so it closes even when a toast
                // follows.
                AppUtils.hideSoftInput((Context) this);

                if (TextUtils.isEmpty(confrimCode)) {
                    AppUtils.showToast(this, getString(R.string.reg_tip_input_verifycode));
                    return;
                }
                // Same 6 to 16 rule as registerWithCode, checked before the code is sent for
                // verification.
                if (password.length() < 6 || password.length() > 16) {
                    AppUtils.showToast(this, getString(R.string.tip_password_rule));
                    return;
                }
                //验证，第一个参数为账户名，第三个为短信验证码
                requestLogin(phoneNumber, "1", confrimCode, "1", "0");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler must exist before any countdown is posted.
        handler = new Handler();
        setContentView(R.layout.fi_activity_loginandregister);
        super.initTop();
        setTitle("注册");
        loginService = new LoginService(this);
        intent = getIntent();
        if (intent != null) {
            fromMain = intent.getBooleanExtra("main_my", false);
        }
        bindViews();
        // Read after bindViews, so the phone number view exists for the formatted display below.
        phoneNumber = getIntent().getStringExtra("phonenum");

        // Formatting needs at least 11 characters: "13012345678" becomes "130 1234 5678",
        // characters after the eleventh are dropped, and a shorter or missing number leaves the
        // view unchanged.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 11) {
            String pre = phoneNumber.substring(0, 3); // 显示格式：130 1234 5678
            String post = phoneNumber.substring(3, 7);
            String end = phoneNumber.substring(7, 11);
            String formatted = String.format("%s %s %s", pre, post, end);
            phoneNumberView.setText(formatted);
        }

        // The starting tag "invisible" makes the first tap on the eye icon show the password.
        visibleIcon.setTag("invisible");
        // A grey notice followed by the agreement title in orange-red, rendered from HTML.
        agreementView.setText(Html.fromHtml("<font  color=\"#999999\">  点击 \"注册\" 按钮,代表我已阅读并同意</font> " + "<font color=\"#fc411d\">" + "《示例用户使用相关协议》。" + "</font> "));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handler is null afterwards, so startCountdown and requestSmsCode must not run after
        // destroy.
        if (countdownRunnable != null && handler != null) {
            handler.removeCallbacks(countdownRunnable); // Activity退出时，停止倒计时任务
            handler = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only fromMain is refreshed; phoneNumber and its display keep the values from onCreate.
        if (intent != null) {
            fromMain = intent.getBooleanExtra("main_my", false);
        }
    }

    public void onPasswordVisible(View view) {

        // Any tag other than "invisible", including none, switches to masked input.
        if ("invisible".equals(view.getTag())) {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            view.setTag("visible");
            visibleIcon.setImageResource(R.drawable.fi_icon_visiable);
        } else {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            view.setTag("invisible");
            visibleIcon.setImageResource(R.drawable.fi_icon_invisiable);
        }
        // The input type change resets the cursor, so it is placed at the end, for example at 8
        // for an eight-character password.
        int lenth = passwordInput.getEditableText().length();
        passwordInput.setSelection(lenth == 0 ? 0 : lenth);
    }
}
