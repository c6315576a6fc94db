/*
 * First step of setting or recovering the payment password. The user asks for an SMS code sent to
 * the stored phone number and submits it for verification. The "isreset" extra picks the title and
 * the operation type sent to the server. SendCodeCallback and VerifyCodeCallback handle the
 * replies, and resetGetCodeButton cancels the countdown and makes the get-code text clickable
 * again. When a launched screen returns result code 20, this screen passes its own result back and
 * finishes.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestHelper;
import com.ralsarex.framework.util.FormatUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.register.request.VerifyCodeRequestBuilder;

public class MySetPaymentPasswordOneActivity extends VehicleActivity {

    private EditText codeInput;

    private TextView phoneText;

    TextView getCodeText;

    /**
     * Read from the intent before initViews, which uses it to pick the title and operationType.
     */
    boolean isReset;

    CodeCountDownTimer countDownTimer;

    private String phone;

    /**
     * The trimmed code from the input, kept in a field so that verifyCode can send it.
     */
    String code;

    private Button verifyButton;

    private String operationType = "3";// 获取验证码操作类型3属初次设置支付密码，4属找回密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_set_payment_password_one);
        // Taken from the logged-in user's info; every send and verify request uses this number.
        phone = VehicleApp.getInstance().getUserInfo().getPhone();
        isReset = getIntent().getBooleanExtra("isreset", false);
        initViews();
        phoneText.setText(FormatUtils.formatPhone(phone));
        // Sixty seconds in total, with one-second ticks.
        countDownTimer = new CodeCountDownTimer(this, 60 * 1000L,
                1 * 1000L);
    }

    private void initViews() {
        super.initTop();
        if (isReset) {
            super.setTitle(getString(R.string.title_payment_password_find));
            operationType = "4";
        } else {
            super.setTitle(getString(R.string.title_payment_password_set));
            operationType = "3";
        }
        codeInput = (EditText) findViewById(R.id.code_input);
        phoneText = (TextView) findViewById(R.id.phone_no);
        getCodeText = (TextView) findViewById(R.id.get_code_tv);
        verifyButton = (Button) findViewById(R.id.verify_code_btn);

        getCodeText.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
    }

    private void sendCode(String type) {
        VerifyCodeRequestBuilder builder = new VerifyCodeRequestBuilder();
        Request request = builder.buildSendCodeRequest(phone, type);
        new RequestHelper(this).execute(request, new SendCodeCallback(this));
    }

    /**
     * Cancels the countdown and restores the get-code text to its clickable state, with the send
     * label and colour.
     */
    final void resetGetCodeButton() {
        countDownTimer.cancel();
        getCodeText.setText(R.string.send_code);
        getCodeText.setClickable(true);
        getCodeText.setBackgroundResource(R.color.order_text_orange_two);
    }

    private void verifyCode(String type) {
        VerifyCodeRequestBuilder builder = new VerifyCodeRequestBuilder();
        Request request = builder.buildVerifyCodeRequest(phone, code, type);
        new RequestHelper(this).execute(request, new VerifyCodeCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only result code 20 is acted on. The result passed up is 30 for a first-time set and 100
        // for a reset, and then this screen closes. Other codes fall through to the default
        // handling.
        if (resultCode == 20) {
            if (!isReset) {
                setResult(30);
            } else {
                setResult(100);
            }
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.get_code_tv:
            sendCode(operationType);
            break;
        case R.id.verify_code_btn:
            // The get-code button is restored before the empty check, so it becomes clickable even
            // when the code turns out to be empty.
            resetGetCodeButton();
            code = codeInput.getEditableText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                CommonUtils.showToast(this, R.string.tip_empty_code);
                break;
            }
            verifyCode(operationType);
            break;

        default:
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so that no tick runs against a destroyed screen.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
