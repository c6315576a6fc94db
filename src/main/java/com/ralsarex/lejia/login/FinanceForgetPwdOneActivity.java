/*
 * Runs the first step of password recovery: it shows the phone number from the "phonenum" extra,
 * lets the user ask again for an SMS code, and checks the entered code with LoginService using
 * type "2". Each request hands this activity to a result callback, and the package-private members
 * such as startCountdown, showLoadingDialog and submitPassword are not called within this class,
 * so follow-up steps go through that outside code. A Handler posts FinanceCountdownTask, which
 * shares countdownSeconds with the screen and is stopped on destroy. The activity listens on
 * EventBus and closes itself for message codes 1001 to 1004.
 */
package com.ralsarex.lejia.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.dialog.LoadingDialog;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.AppUtils;
import com.ralsarex.lejia.service.LoginService;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class FinanceForgetPwdOneActivity extends VehicleActivity {
    LinearLayout promptLayout;
    TextView promptView;
    Intent intent;
    private TextView phoneNumberView;
    private EditText verifyCodeInput;
    EditText passwordInput;
    TextView resendView;
    Button nextButton;
    /**
     * Seconds left on the resend countdown; reset to 60 before each new code request.
     */
    int countdownSeconds = 60;
    Handler handler;
    private LoginService loginService;
    /**
     * Empty token sent along with each code request.
     */
    String token = "";
    LoadingDialog loadingDialog;
    String phoneNumber = "";
    private boolean fromMain = false;
    private boolean fromMainFlag = false;//是否从我的页面跳转到这里
    private ImageView passwordVisibleIcon;

    /**
     * A single watcher holding this activity, attached to the password field in bindViews.
     */
    private TextWatcher textWatcher = new PasswordTextWatcher(this);
    /**
     * Created lazily in startCountdown and kept so removeCallbacks can target the same instance.
     */
    private Runnable countdownRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without it onEvent never receives messages.
        EventBus.getDefault().register(this);
        loginService = new LoginService(this);
        if (intent != null) {
            fromMainFlag = intent.getBooleanExtra("main_my", false);
        }
        handler = new Handler();
        setContentLayout();
        super.initTop();
        setTitle("忘记密码");
        setTitle(getString(R.string.forget_password));
        // Read after the layout is set and before bindViews, which writes it into the phone number
        // view; a missing extra leaves it null.
        phoneNumber = getIntent().getStringExtra("phonenum");
        bindViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // handler becomes null only here; resendVerifyCode and startCountdown dereference it, so
        // neither may run after onDestroy.
        if (countdownRunnable != null && handler != null) {
            handler.removeCallbacks(countdownRunnable); // Activity退出时，停止倒计时任务
            handler = null;
        }
    }

    /**
     * 设置界面布局
     */
    private void setContentLayout() {
        setContentView(R.layout.fi_login_forget_password_one);
    }

    /**
     * 重新发送验证码
     *
     * @param type    1:注册 2:找回密码
     * @param account 手机号
     */
    public void resendVerifyCode(String type, String account) {
        // Removing the pending tick first keeps two countdown chains from running at once; this
        // request does not start a new countdown itself.
        if (countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable); // 重新开始倒计时前，停止正在进行的倒计时任务
        }
        countdownSeconds = 60;
        FinanceVerifyCallback callback = new FinanceVerifyCallback(this, this);
        loginService.sendVerifyCode(false, type, account, token, callback, new FinanceSubmitErrorCallback(this));
    }

    /**
     * 提交新密码
     */
    final void submitPassword(String accountName, String verifyCode, String password) {
        // Sends account, SMS code and new password in one updatePassword call; errors go to
        // FinanceSubmitErrorCallback, the same error handler as the other requests.
        FinanceSubmitCallback callback = new FinanceSubmitCallback(this, this);
        loginService.updatePassword(accountName, verifyCode, password, callback, new FinanceSubmitErrorCallback(this));
    }

    /**
     * 校验短信验证码
     *
     * @param accountName 用户登录名，即手机号
     * @param verifyCode  短信验证码
     */
    private void resetPassword(final String accountName, String type, String verifyCode, String validatePhone, String havePassword) {
        // Arguments pass straight through to checkVerifyCode; onClick supplies type "2",
        // validatePhone "1" and havePassword "0".
        FinanceResetCallback callback = new FinanceResetCallback(this, this);
        loginService.checkVerifyCode(accountName, type, verifyCode, validatePhone, havePassword, callback, new FinanceSubmitErrorCallback(this));
    }

    /**
     * 倒计时，并设置控件显示相关时间
     */
    final void startCountdown() {
        // Reusing one runnable lets removeCallbacks in resendVerifyCode and onDestroy find it.
        if (countdownRunnable == null) {
            countdownRunnable = new FinanceCountdownTask(this);
        }
        // Posts a single run 1000 ms later.
        handler.postDelayed(countdownRunnable, 1000); //每1秒执行一次
    }

    final void showLoadingDialog() {
        // A new dialog is built on each call, with the phone number as its message.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCallback(new FinanceDialogCallback(this));
        loadingDialog.setMessage(phoneNumber);
        loadingDialog.show();
    }

    /**
     * 加载控件
     */
    private void bindViews() {
        verifyCodeInput = (EditText) findViewById(R.id.et_msgcode);
        passwordInput = (EditText) findViewById(R.id.et_password);
        resendView = (TextView) findViewById(R.id.tv_resend);
        nextButton = (Button) findViewById(R.id.btn_next);
        promptLayout = (LinearLayout) findViewById(R.id.ll_prompt);
        promptView = (TextView) findViewById(R.id.tv_prompt);
        phoneNumberView = (TextView) findViewById(R.id.tv_phonenumber);
        passwordVisibleIcon = (ImageView) findViewById(R.id.iv_visible);
        resendView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        passwordVisibleIcon.setOnClickListener(this);

        phoneNumberView.setText(phoneNumber);

        passwordInput.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // 重新发送
            case R.id.tv_resend:
                resendVerifyCode("2", phoneNumber);
                break;
            // 完成
            case R.id.btn_next:
                String confrimCode = verifyCodeInput.getText().toString();
                // An empty code stops here with a toast, before the analytics event and the check
                // request.
                if (TextUtils.isEmpty(confrimCode)) {
                    AppUtils.showToast(this, getString(R.string.reg_tip_input_verifycode));
                    return;
                }
                MobclickAgent.onEvent(VehicleApp.getInstance(), "SETPASSWD_button01");
                resetPassword(phoneNumber, "2", confrimCode, "1", "0");
                break;
            case R.id.iv_visible://显示隐藏密码
                onPasswordVisible(v);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        // Codes 1001 through 1004 inclusive close this screen; 1000 or 1005 leave it open.
        if (event.code >= 1001 && event.code <= 1004) {
            finish();
        }
    }

    public void onPasswordVisible(View view) {

        // A missing tag or any tag other than "invisible" falls to the else branch, which masks
        // the text and sets the tag to "invisible".
        if ("invisible".equals(view.getTag())) {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            view.setTag("visible");
            passwordVisibleIcon.setImageResource(R.drawable.fi_icon_visiable);
        } else {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            view.setTag("invisible");
            passwordVisibleIcon.setImageResource(R.drawable.fi_icon_invisiable);
        }
        // Changing the input type moves the cursor, so it is put back at the end: for "abc123" the
        // selection goes to 6, for an empty field to 0.
        int lenth = passwordInput.getEditableText().length();
        passwordInput.setSelection(lenth == 0 ? 0 : lenth);
    }
}
