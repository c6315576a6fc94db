/*
 * Registration screen for the number in the "phonenum" extra, where the user types an SMS code and
 * a password. register checks that the code is not empty and the password is 6 to 16 characters,
 * then shows a loading indicator and hands everything to RegisterManager with a callback holding
 * phone and password. The resend link cancels the countdown Runnable on the Handler, resets it to
 * 60 and requests a new code. login and fetchUserInfo go through LoginManager and UserModel. This
 * screen does not register on EventBus.
 */
package com.ralsarex.lejia.newlogin;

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

import com.ralsarex.framework.dialog.ImageCodeDialog;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.home.ui.activity.MessageWebActivity;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.my.model.UserModel;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.register.manager.RegisterManager;

/**
 * 注册页面
 */
public class LoginAndRegisterActivity extends VehicleActivity {

    TextView phoneText;
    EditText msgCodeEdit;
    EditText passwordEdit;
    TextView resendText;
    TextView agreementText;
    ImageView visibleIcon;
    Button nextButton;
    Intent intent;
    boolean fromMyPage;
    Handler handler;
    int countdown = 60;
    String phoneNumber;
    ImageCodeDialog dialog;
    private Runnable countdownTask;
    /**
     * Passed as the token argument of every sendVerifyCode call. It starts empty.
     */
    String verifyToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        setContentView(R.layout.fi_activity_loginandregister);
        initTop();
        setTitle("注册");
        intent = getIntent();
        if (intent != null) {
            fromMyPage = intent.getBooleanExtra("main_my", false);
        }
        initViews();

        // Read after initViews so that phoneText exists. "12345678901" shows as "123 4567 8901",
        // and shorter numbers leave the label unchanged.
        phoneNumber = getIntent().getStringExtra("phonenum");
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (phoneNumber.length() >= 11) {
                String formatPhone = String.format(
                        "%s %s %s", phoneNumber.substring(0, 3),
                        phoneNumber.substring(3, 7),
                        phoneNumber.substring(7, 11));
                phoneText.setText(formatPhone);
            }
        }
        // Seeds the tag so the first tap on the eye icon reveals the password.
        visibleIcon.setTag("invisible");
        // Grey lead-in text followed by the agreement title in a highlight colour. Tapping it
        // opens the agreement page through the tv_text case in onClick.
        agreementText.setText(Html.fromHtml("<font  color=\"#999999\">  点击 \"注册\" 按钮,代表我已阅读并同意</font> <font color=\"#fc411d\">《安途用户使用相关协议》。</font> "));
    }

    final void startCountdown() {
        // The task is created once and reused so it can be cancelled by identity. Each call queues
        // one more run, one second later.
        if (countdownTask == null) {
            countdownTask = new RegisterCountdownTask(this);
        }
        handler.postDelayed(countdownTask, 1000L);
    }

    private void register(String phone, String codeNum) {

        String password = passwordEdit.getText().toString();
        String messageCode = msgCodeEdit.getText().toString();
        // The code is checked first, then the length. The password is not trimmed, so spaces
        // count: five characters or seventeen both show the password rule toast.
        if (TextUtils.isEmpty(messageCode)) {
            CommonUtils.showToast(this, getString(R.string.reg_tip_input_verifycode));
        } else if (password.length() < 6 || password.length() > 16) {
            CommonUtils.showToast(this, getString(R.string.tip_password_rule));
        } else {
            // The loading indicator appears only once both checks pass.
            CommonUtils.showLoading((Context) this);
            RegisterResultCallback callback = new RegisterResultCallback(this, phone, password);
            RegisterManager.getInstance().register(this, phone, password, messageCode, codeNum, callback);
        }
    }

    final void showImageCodeDialog() {
        // Each call builds a new dialog bound to this activity's listener and phone number.
        dialog = new ImageCodeDialog(this);
        dialog.setListener(new ImageCodeListener(this));
        dialog.setPhoneNumber(phoneNumber);
        dialog.show();
    }

    public void initViews() {
        phoneText = (TextView) findViewById(R.id.tv_phonenumber);
        msgCodeEdit = (EditText) findViewById(R.id.et_msgcode);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        resendText = (TextView) findViewById(R.id.tv_resend);
        agreementText = (TextView) findViewById(R.id.tv_text);
        visibleIcon = (ImageView) findViewById(R.id.iv_visible);
        nextButton = (Button) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        visibleIcon.setOnClickListener(this);
        resendText.setOnClickListener(this);
        agreementText.setOnClickListener(this);
    }

    public void resendVerifyCode(String codeNum, String phone) {
        // Cancels the queued countdown run before resetting to 60. This screen sends code number
        // "1" with verifyToken.
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
        countdown = 60;
        ResendVerifyCallback callback = new ResendVerifyCallback(this, this);
        ResendVerifyErrorCallback errorCallback = new ResendVerifyErrorCallback(this);
        LoginManager.getInstance().sendVerifyCode(false, codeNum, phone, verifyToken, callback, errorCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending run keeps it from firing after destroy. The handler is nulled only
        // when a task was ever created.
        if (countdownTask != null && handler != null) {
            handler.removeCallbacks(countdownTask);
            handler = null;
        }
    }

    final void goToPhoneInput() {
        Intent intent = new Intent();
        intent.setClass(LoginAndRegisterActivity.this, PhoneNumInputActivity.class);
        startActivity(intent);
        // Finishing after the start means back does not return to this screen.
        LoginAndRegisterActivity.this.finish();
    }

    final void login() {
        com.ralsarex.framework.util.LogUtils.debug("新的登录方式 ");
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        String phoneNum = phoneNumber;
        String password = passwordEdit.getText().toString();
        LoginAccount account = new LoginAccount();
        account.setLoginName(phoneNum);
        account.setPassword(password);
        account.setIsMsgLog("false");

        // commit writes synchronously, so USERNAME holds the number before the login request is
        // sent.
        SharedPreferences.Editor editor = getSharedPreferences("USERNAME_SP", Context.MODE_PRIVATE)
                .edit();
        editor.putString("USERNAME", phoneNum);
        editor.commit();

        AccountLoginCallback callback = new AccountLoginCallback(this, account);
        AccountLoginErrorCallback errorCallback = new AccountLoginErrorCallback(this);
        // Logs in through LoginManager rather than LoginModel, with callbacks built around this
        // activity and the account.
        LoginManager.getInstance().login(account, this, callback, true, errorCallback);
    }

    final void fetchUserInfo() {
        UserInfoCallback userCallback = new UserInfoCallback(this, this);
        UserInfoErrorCallback errorCallback = new UserInfoErrorCallback(this);
        UserModel.getInstance().getUserInfo(userCallback, errorCallback);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            fromMyPage = intent.getBooleanExtra("main_my", false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_visible: {
                onPasswordVisible(v);
                break;
            }
            case R.id.btn_next: {
                // The phone number fills both parameters, so it also reaches RegisterManager as
                // codeNum.
                register(phoneNumber, phoneNumber);
                break;
            }
            case R.id.tv_resend: {
                resendVerifyCode("1", phoneNumber);
                break;
            }
            case R.id.tv_text: {
                Intent intent = new Intent(this, MessageWebActivity.class);
                intent.putExtra("title", "安途协议");
                intent.putExtra("url", "http://download.carapp.example/carapp/licence.html");
                // Opens the agreement page in MessageWebActivity with a fixed title, started
                // through the base class's launch.
                launch(intent);
                break;
            }
        }
    }

    public void onPasswordVisible(View v) {
        if ("invisible".equals(v.getTag())) {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            v.setTag("visible");
            visibleIcon.setImageResource(R.drawable.fi_icon_visiable);
        } else {
            passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            v.setTag("invisible");
            visibleIcon.setImageResource(R.drawable.fi_icon_invisiable);
        }
        int pos = passwordEdit.getEditableText().length();
        passwordEdit.setSelection(pos == 0 ? 0 : pos);
    }
}
