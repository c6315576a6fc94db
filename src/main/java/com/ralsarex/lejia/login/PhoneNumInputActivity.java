/*
 * Collects the phone number for login. The next button trims the input and sends it to
 * LoginService.checkAccount, whose success and error callbacks hold this activity, while a
 * PhoneTextWatcher watches the field as it is edited. The launch extras "main_my", "code" and
 * "toactivity" are kept in fields, the last two public for other code to read. The screen closes
 * when a child started with request code 200 returns, or when EventBus delivers a code from 1001
 * to 1004.
 */
package com.ralsarex.lejia.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.service.LoginService;

import de.greenrobot.event.EventBus;

/**
 * 输入手机号码的页面
 *
 */
public class PhoneNumInputActivity extends VehicleActivity {
    EditText phoneInput;
    Button nextButton;
    private LoginService loginService;
    boolean fromMain;
    /**
     * Class from the "toactivity" extra; null when absent.
     */
    public Class targetActivity = null;
    /**
     * From the "code" extra; -1 when absent.
     */
    public int eventCode = -1;
    Intent intent = null;

    /**
     * 校验手机号码
     */
    private void checkPhoneNumber(final String phoneNumber) {
        PhoneCheckCallback callback = new PhoneCheckCallback(this, this);
        LoginErrorHandler errorCallback = new LoginErrorHandler(this);
        loginService.checkAccount(phoneNumber, callback, errorCallback);
    }

    private void addPhoneTextWatcher() {
        // Added after bindViews, since phoneInput must already be found.
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));

    }



    /**
     * 加载控件
     */
   public void bindViews() {
        nextButton = (Button) findViewById(R.id.btn_next);

        phoneInput = (EditText) findViewById(R.id.et_phonenum);


        nextButton.setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is checked, so any result from that child, including a cancel,
        // closes this screen.
        if (requestCode == 200) {
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next:
                // trim removes surrounding spaces, so " 13012345678 " is checked as "13012345678".
                String accountName = phoneInput.getText().toString().trim();
                checkPhoneNumber(accountName);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fi_activity_phonenum_input);
        // Unregistered in onDestroy; onEvent only receives messages between the two calls.
        EventBus.getDefault().register(this);
        super.initTop();
        setTitle("登录");
        loginService = new LoginService(this);
        bindViews();
        addPhoneTextWatcher();

        intent = getIntent();
        if (intent != null) {
            fromMain = intent.getBooleanExtra("main_my", false);
            eventCode = intent.getIntExtra("code", -1);
            // A missing extra gives null, which the cast keeps.
            targetActivity = (Class) intent.getSerializableExtra("toactivity");
        }



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEvent(MessageEvent event) {
        if (event.code >= 1001 && event.code <= 1004) {
            finish();
        }
    }

}
