/*
 * Screen for resetting a forgotten password with an SMS code sent to the number in the "phonenum"
 * extra. Tapping next checks that a code was typed and passes phone, code and new password to
 * LoginManager.resetPassword. The resend link cancels the queued countdown run, resets countdown
 * to 60 and asks LoginManager for a new code. The countdown is one Runnable reposted on the
 * activity's Handler. The activity registers on the default EventBus in onCreate, unregisters in
 * onDestroy, and closes on events with codes 1001 to 1004.
 */
package com.ralsarex.lejia.newlogin;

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

import com.ralsarex.framework.dialog.ConfirmDialog;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 忘记密码
 */
public class FinanceForgetPwdOneActivity extends VehicleActivity {

    private EditText msgCodeEdit;
    EditText passwordEdit;
    private TextView phoneText;
    private ImageView visibleIcon;

    LinearLayout promptLayout;
    TextView promptText;
    TextView resendText;

    int countdown = 60;
    Button nextButton;
    /**
     * Passed as the token argument of every sendVerifyCode call. It starts empty.
     */
    String sessionToken = "";
    String phoneNumber = "";
    private boolean pendingFlag = false;

    private boolean fromMyPage = false;
    Intent entryIntent;
    private Runnable countdownTask;
    Handler handler;
    ConfirmDialog dialog;

    /**
     * Built at field initialisation with this activity and attached to the password field in
     * initViews.
     */
    private TextWatcher passwordWatcher = new PasswordTextWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so onEvent can close the screen. The matching unregister in onDestroy
        // stops the bus from keeping a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        if (entryIntent != null) {
            fromMyPage = entryIntent.getBooleanExtra("main_my", false);
        }
        handler = new Handler();
        initLayout();
        initTop();
        setTitle("忘记密码");
        // This second call replaces the literal title, so the string resource is what is shown.
        setTitle(getString(R.string.forget_password));
        // Read before initViews, which copies it into the phone label. A missing extra leaves the
        // label empty.
        phoneNumber = getIntent().getStringExtra("phonenum");
        initViews();
    }

    private void initLayout() {
        setContentView(R.layout.fi_login_forget_password_one);
    }

    /**
     * Hands phone, flag and typed code to LoginManager.checkMessageCode. The success callback gets
     * this activity twice, and the error callback class is the same one resetPassword uses.
     */
    final void submitVerifyCode(String phone, String focusFlag, String verifyCode) {
        SubmitCodeCallback callback = new SubmitCodeCallback(this, this);
        SubmitCodeErrorCallback errorCallback = new SubmitCodeErrorCallback(this);
        LoginManager.getInstance().checkMessageCode(phone, focusFlag, verifyCode, callback, errorCallback);
    }

    /**
     * Follows the same pattern as submitVerifyCode. The outcome arrives only through the two
     * callbacks, so nothing here waits on the request.
     */
    private void resetPassword(String loginName, String focusFlag, String messageCode, String pwd, String crmNum) {
        ResetPasswordCallback callback = new ResetPasswordCallback(this, this);
        SubmitCodeErrorCallback errorCallback = new SubmitCodeErrorCallback(this);
        LoginManager.getInstance().resetPassword(loginName, focusFlag, messageCode, pwd, crmNum, callback, errorCallback);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing the pending countdown run keeps it from firing on a destroyed activity. The
        // handler is nulled only when a task was ever created.
        if (countdownTask != null && handler != null) {
            handler.removeCallbacks(countdownTask);
            handler = null;
        }
    }

    final void startCountdown() {
        // The task is created once and reused, so removeCallbacks can cancel it by identity. Each
        // call queues one more run, one second later.
        if (countdownTask == null) {
            countdownTask = new ForgetCountdownTask(this);
        }
        handler.postDelayed(countdownTask, 1000L);
    }

    private void initViews() {
        msgCodeEdit = (EditText) findViewById(R.id.et_msgcode);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        resendText = (TextView) findViewById(R.id.tv_resend);
        nextButton = (Button) findViewById(R.id.btn_next);
        promptLayout = (LinearLayout) findViewById(R.id.ll_prompt);
        promptText = (TextView) findViewById(R.id.tv_prompt);
        phoneText = (TextView) findViewById(R.id.tv_phonenumber);
        visibleIcon = (ImageView) findViewById(R.id.iv_visible);

        resendText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        visibleIcon.setOnClickListener(this);
        phoneText.setText(phoneNumber);
        passwordEdit.addTextChangedListener(passwordWatcher);
    }

    public void onEvent(MessageEvent event) {
        if (event.code >= 1001 && event.code <= 1004) {
            finish();
        }
    }

    public void onPasswordVisible(View v) {
        // Any tag other than "invisible", including no tag, falls to the else branch and hides the
        // text. The tag then flips, so the next tap reverses the state.
        if ("invisible".equals(v.getTag())) {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            v.setTag("visible");
            visibleIcon.setImageResource(R.drawable.fi_icon_visiable);
        } else {
            passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            v.setTag("invisible");
            visibleIcon.setImageResource(R.drawable.fi_icon_invisiable);
        }
        // Puts the cursor at the end of the text after the input type changes. Both branches of
        // the ternary yield pos.
        int pos = passwordEdit.getEditableText().length();
        passwordEdit.setSelection(pos == 0 ? 0 : pos);
    }

    /**
     * Each call builds a fresh dialog and keeps the latest one in the dialog field. The dialog
     * gets the phone number and a listener tied to this activity.
     */
    final void showConfirmDialog() {
        dialog = new ConfirmDialog(this);
        dialog.setListener(new DialogConfirmListener(this));
        dialog.setPhoneNumber(phoneNumber);
        dialog.show();
    }

    public void resendVerifyCode(String codeNum, String phone) {
        // Any queued countdown run is cancelled before a new code is requested, so two countdowns
        // cannot overlap. The counter then goes back to 60 before the request goes out with code
        // number "2" and sessionToken.
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
        countdown = 60;
        ResendCodeCallback callback = new ResendCodeCallback(this, this);
        ResendCodeErrorCallback errorCallback = new ResendCodeErrorCallback(this);
        LoginManager.getInstance().sendVerifyCode(false, codeNum, phone, sessionToken, callback, errorCallback);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next:
                String msgCode = msgCodeEdit.getText().toString();
                // An empty code only shows a toast and sends nothing. The password is sent as
                // typed; there is no length check here.
                if (TextUtils.isEmpty(msgCode)) {
                    CommonUtils.showToast(this, getString(R.string.reg_tip_input_verifycode));
                } else {
                    // The analytics event is logged before the reset request is made.
                    MobclickAgent.onEvent(VehicleApp.getInstance(), "SETPASSWD_button01");
                    resetPassword(phoneNumber, "2", msgCode, passwordEdit.getText().toString(), "0");
                }
                break;
            case R.id.iv_visible:
                onPasswordVisible(v);
                break;
            case R.id.tv_resend:
                // Uses code number "2", the same value sent as focusFlag with resetPassword.
                resendVerifyCode("2", phoneNumber);
                break;
        }
    }
}
