/*
 * Changes the payment password. The save button runs a chain of checks over the current, new and
 * confirmation fields, stopping at the first failure with a toast. Only when every check passes
 * does submitChangePassword send a PUT request. Both passwords are URL-encoded into the query
 * string, ChangePasswordCallback handles the reply, and no parser is set on the request.
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestHelper;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.net.URLEncoder;

public class MyPaymentPasswordActivity extends VehicleActivity {

    private EditText currentPwdInput;

    private EditText newPwdInput;

    private Button saveButton;

    private EditText confirmPwdInput;

    /**
     * Filled by onClick during validation, so these hold the trimmed values of the latest save
     * attempt, which submitChangePassword reads.
     */
    private String currentPassword;

    private String newPassword;

    private TextView styleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_change_password);
        initViews();

    }

    private void initViews() {
        super.initTop();
        super.setTitle(getString(R.string.title_change_payment_password));
        currentPwdInput = (EditText) findViewById(R.id.current_pwd_input);
        newPwdInput = (EditText) findViewById(R.id.new_pwd_input);
        confirmPwdInput = (EditText) findViewById(R.id.confirm_pwd_input);

        styleText = (TextView) findViewById(R.id.tv_password_style);
        styleText.setText(getString(R.string.paypassword_style));

        saveButton = (Button) findViewById(R.id.save_pwd_btn);
        saveButton.setOnClickListener(this);
    }

    /**
     * Builds the URL by hand, so onClick must set currentPassword and newPassword before this
     * runs.
     */
    private void submitChangePassword() {
        Request request = new Request();
        StringBuffer url = new StringBuffer();
        url.append("http://api.service.example/user/rest").append("/account/changePassword").append("?oldPwd=")
                .append(URLEncoder.encode(currentPassword)).append("&newPwd=")
                .append(URLEncoder.encode(newPassword));
        request.setUrl(url.toString());
        request.setHeaders(CommonUtils.getHeaders(this));
        request.setRequestType(Request.METHOD_PUT);
        new RequestHelper(this).execute(request, new ChangePasswordCallback(this));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.save_pwd_btn:
            // Trimmed first, so leading and trailing spaces never reach the checks or the server.
            currentPassword = currentPwdInput.getEditableText().toString().trim();
            if (TextUtils.isEmpty(currentPassword)) {
                CommonUtils.showToast(this, R.string.tip_empty_password);
                break;
            }
            // Each password goes through three checks in order: not empty, accepted by
            // isValidPassword, then at least six characters. A five-character value that passes
            // the first two is stopped at the length step.
            if (!CommonUtils.isValidPassword(currentPassword)) {
                CommonUtils.showToast(this, R.string.tip_wrong_password);
                break;
            }
            if (currentPassword.length() < 6) {
                CommonUtils.showToast(this, R.string.tip_wrong_password_length);
                break;
            }
            newPassword = newPwdInput.getEditableText().toString().trim();
            if (TextUtils.isEmpty(newPassword)) {
                CommonUtils.showToast(this, R.string.tip_empty_password);
                break;
            }
            if (!CommonUtils.isValidPassword(newPassword)) {
                CommonUtils.showToast(this, R.string.tip_wrong_password);
                break;
            }
            if (newPassword.length() < 6) {
                CommonUtils.showToast(this, R.string.tip_wrong_password_length);
                break;
            }
            // The confirmation only has to be non-empty and equal to the new password. Equality
            // ties it to a value that has already passed the format checks.
            String confirmPassword = confirmPwdInput.getEditableText().toString().trim();
            if (TextUtils.isEmpty(confirmPassword)) {
                CommonUtils.showToast(this, R.string.tip_wrong_password);
                break;
            }
            if (!newPassword.equals(confirmPassword)) {
                CommonUtils.showToast(this, R.string.tip_confirm_wrong);
                break;
            }
            submitChangePassword();
            break;

        default:
            break;
        }
    }

}
