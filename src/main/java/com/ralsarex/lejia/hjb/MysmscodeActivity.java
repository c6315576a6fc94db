/*
 * Verifies a phone number with an SMS code before a pay password is set or reset. The "typepwd"
 * and "TypeCode" extras select the mode and code type, for example "setpwd" and "2" from the
 * settings screen. The send button requests a code for the trimmed phone number. The next button
 * sends the phone number, code type and code to HjbApi, and the callbacks handle each reply.
 * onCreate builds a CodeCountDownTimer and onDestroy cancels it, and SmsTextWatcher observes the
 * code field.
 */
package com.ralsarex.lejia.hjb;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.hjb.service.HjbApi;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.HashMap;

public class MysmscodeActivity extends VehicleActivity implements View.OnClickListener {
    private EditText phoneEdit;
    private EditText codeEdit;
    Button sendCodeButton;
    Button nextButton;
    CodeCountDownTimer countDownTimer = null;
    String pwdType = null;
    private String typeCode = null;
    String phone = null;
    String code = null;

    private TextWatcher codeWatcher = new SmsTextWatcher(this);

    private void verifyCode(HashMap<String, String> map) {
        VerifyCallback verifyCallback = new VerifyCallback(this, this);
        HjbApi.getInstance().verifySmsCode(verifyCallback, new LoginCheckFailListener(this), map);
    }

    private void sendSmsCode(String phone, String type) {
        SendSmsCallback sendSmsCallback = new SendSmsCallback(this, this);
        HjbApi.getInstance().sendSmsCode(sendSmsCallback, new SendSmsErrorCallback(this), phone, type);
    }

    /**
     * Returns false and shows the tip for null or "". Callers trim first, so input made only of
     * spaces also fails.
     */
    public boolean checkNotEmpty(String target, String tip) {
        if (target == null || target.equals("")) {
            Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        case R.id.btn_sendcode:
            phone = phoneEdit.getText().toString().trim();
            if (checkNotEmpty(phone, "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a!")) {
                sendSmsCode(phone, typeCode);
            }
            break;
        case R.id.btn_next:
            phone = phoneEdit.getText().toString().trim();
            code = codeEdit.getText().toString().trim();
            // The && stops at the first empty field, so only one toast appears; an empty phone
            // hides the missing-code tip.
            if (checkNotEmpty(phone, "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a!")
                    && checkNotEmpty(code, "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a!")) {
                // Keys are the parameter names passed to verifySmsCode. typeCode is the value
                // taken from the launching intent.
                HashMap<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("phone", phone);
                paramsMap.put("verificationCodeTypeCode", typeCode);
                paramsMap.put("verificationCode", code);
                verifyCode(paramsMap);
            }
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_smscode);
        pwdType = getIntent().getStringExtra("typepwd");
        typeCode = getIntent().getStringExtra("TypeCode");
        super.initTop();
        // Only the two known modes set a title, so any other value keeps the title that initTop
        // left.
        if ("resetpwd".equals(pwdType)) {
            super.setTitle("\u627e\u56de\u5bc6\u7801");
        } else if ("setpwd".equals(pwdType)) {
            super.setTitle("\u8bbe\u7f6e\u5bc6\u7801");
        }
        // 60 * 1000 ms total with a 1000 ms tick gives 60 ticks.
        countDownTimer = new CodeCountDownTimer(this, 60 * 1000, 1000);
        phoneEdit = (EditText) findViewById(R.id.et_smsphone);
        codeEdit = (EditText) findViewById(R.id.et_smscode);
        sendCodeButton = (Button) findViewById(R.id.btn_sendcode);
        nextButton = (Button) findViewById(R.id.btn_next);
        codeEdit.addTextChangedListener(codeWatcher);
        sendCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer created in onCreate so no further ticks reach this activity after it is
        // destroyed.
        countDownTimer.cancel();
    }
}
