/*
 * Second step of setting or recovering the payment password. It takes the verified code from the
 * "checkcode" extra, asks for the new password, checks it and sends it in a PUT request. The
 * "isreset" extra picks both the title and the endpoint that receives the password.
 * SetPasswordCallback handles the reply.
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestHelper;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.net.URLEncoder;

public class MySetPaymentPasswordTwoActivity extends VehicleActivity {

    private EditText paymentPwdInput;

    private Button saveButton;

    private String checkCode;

    private String password;

    private boolean isReset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_set_payment_password_two);
        // Both extras are read before initViews, since the title depends on isReset.
        checkCode = getIntent().getStringExtra("checkcode");
        isReset = getIntent().getBooleanExtra("isreset", false);
        initViews();
    }

    private void initViews() {
        super.initTop();
        if (isReset) {
            super.setTitle(getString(R.string.title_payment_password_find));
        } else { 
            super.setTitle(getString(R.string.title_payment_password_set));
        }
        paymentPwdInput = (EditText) findViewById(R.id.payment_pwd_input);
        saveButton = (Button) findViewById(R.id.save_password_btn);
        saveButton.setOnClickListener(this);
    }

    /**
     * Reset and first-time setup differ only in the path. Both put the URL-encoded password and
     * the check code in the query string.
     */
    private void submitPassword() {
        Request request = new Request();
        StringBuffer url = new StringBuffer();
        if (isReset) {
            url.append("http://api.service.example/user/rest")
                    .append("/account/restPassword").append("?password=")
                    .append(URLEncoder.encode(password)).append("&checkCode=")
                    .append(checkCode);
            request.setUrl(url.toString());
        } else {
            url.append("http://api.service.example/user/rest")
                    .append("/account/initPassword").append("?password=")
                    .append(URLEncoder.encode(password)).append("&checkCode=")
                    .append(checkCode);
            request.setUrl(url.toString());
        }

        request.setHeaders(CommonUtils.getHeaders(this));
        request.setRequestType(Request.METHOD_PUT);
        RequestHelper helper = new RequestHelper(this);
        helper.execute(request, new SetPasswordCallback(this));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.save_password_btn:
            // The checks run in order, each stopping with its own toast: not empty, accepted by
            // isValidPassword, then at least six characters after trimming.
            password = paymentPwdInput.getEditableText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                CommonUtils.showToast(this, R.string.tip_empty_password);
                break;
            }
            if (!CommonUtils.isValidPassword(password)) {
                CommonUtils.showToast(this, R.string.tip_wrong_password);
                break;
            }
            if (password.length() < 6) {
                CommonUtils.showToast(this, R.string.tip_wrong_password_length);
                break;
            }
            submitPassword();
            break;

        default:
            break;
        }
    }

}
