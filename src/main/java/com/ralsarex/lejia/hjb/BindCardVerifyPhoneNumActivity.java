/*
 * Second step of card binding, where the user types the SMS code sent to the bank's reserved
 * phone. The phone, card and a result flag arrive as intent extras, and the user comes from the
 * application. A 60-second countdown starts on entry and again after each resend, keeping the send
 * button disabled. Resending calls the same bind request as the previous screen, with a
 * SendSmsCodeCallback. Submitting uses confirmBind when result is "0" and submitBindCard
 * otherwise, both with a BindCardSubmitCallback, and goToBindResult opens the result screen.
 */
package com.ralsarex.lejia.hjb;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.hjb.HjbBankBean;
import com.ralsarex.lejia.bean.hjb.HjbUserBean;
import com.ralsarex.lejia.hjb.service.BankCardService;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 验证银行预留手机号
 */
public class BindCardVerifyPhoneNumActivity extends VehicleActivity{
    
    private Button nextButton;
    private EditText codeInput;
    private BankCardService bankService;
    private HjbUserBean userBean;
    HjbBankBean bankBean;
    
    Button sendButton;
    private String phone;/**银行预留手机号*/
    private String result;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_verify_bank_phone);
        super.initTop();
        setTitle("绑定银行卡");
        result = getIntent().getStringExtra("result");
        codeInput = (EditText) findViewById(R.id.et_verify_code);
        nextButton = (Button) findViewById(R.id.btn_next);
        sendButton = (Button) findViewById(R.id.btn_send);
        nextButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        phone = getIntent().getStringExtra("phone");
        bankService = new BankCardService(this);
        bankBean = (HjbBankBean) getIntent().getSerializableExtra("bank_card_info");
        userBean = VehicleApp.getInstance().getHjbUser();
        ((TextView) findViewById(R.id.tv_comment)).setText("短信验证码已经发送至您的手机" + AmountFormatter.maskPhone(phone));
        startCountdown();
    }
    
    private void requestSmsCode() {
        // Card number, name and id number are resent with the stored phone, not a newly typed one.
        bankService.requestBindCard(bankBean.getBankCardNo(), userBean.getName(), userBean.getIdCard(), phone, new SendSmsCodeCallback(this));
        startCountdown();
    }
    
    Handler handler = new Handler();
    /**
     * Seconds left, shared with CountdownRunnable through the activity it receives; startCountdown
     * itself never resets this value.
     */
    int countdown = 60;
    private void startCountdown() {
        // Both enabled and clickable are switched off so the send button ignores taps while the
        // countdown runs.
        sendButton.setEnabled(false);
        sendButton.setClickable(false);
        handler.post(new CountdownRunnable(this));
    }
    
    final void goToBindResult() {
        launch(BindCardResultActivity.class);
    }

    @Override
    public void onClick(View v) {
        if(v == nextButton) {
            String code = codeInput.getText().toString();
            // An empty code only shows a toast and sends nothing.
            if(!TextUtils.isEmpty(code)) {
                // result = 0,空卡请求绑定银行
                if("0".equals(result)) { 
                    bankService.confirmBind(code, new BindCardSubmitCallback(this));
                }else{// 提交绑定银行卡
                    // Any result other than "0", including a missing extra, submits the phone, a
                    // fixed "5" argument and the code.
                    bankService.submitBindCard(phone, "5", code, new BindCardSubmitCallback(this));
                }
            } else {
                CommonUtils.showToast(this, "请输入验证码");
            }
        } else if(v == sendButton) {
            requestSmsCode();
        }
    }





}
