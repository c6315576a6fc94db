/*
 * Checks the password reset screen end to end against the backend. Before each test, sendCode
 * registers a fresh phone number, clears the app user, enters the number and asks for a code. Each
 * test then goes through submit with a given code, which always sets the new password to new123,
 * and calls the login API directly through login. A wrong code must leave the screen open and keep
 * new123 from logging in. The code the backend issued must open ResultInfoActivity and make the
 * login return "0000".
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.LoginInfo;
import com.ralsarex.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 找回密码：已注册的手机号收短信验证码，设新密码。验证码错时密码不变，对时可用新密码登录。
 * 需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    private String phone;
    private ResetPasswordActivity reset;

    /**
     * Runs before each test, so every test starts from a new account that already has a code sent.
     */
    @Before
    public void sendCode() throws Exception {
        phone = HuijiaSession.newPhone();
        // Logging in with the new number makes it a registered account, and clearing the user
        // right after lets the reset screen run as a guest.
        HuijiaSession.login(phone);
        HuijiaApplication.getInstance().setUser(null);
        reset = Steps.open(ResetPasswordActivity.class);
        ((EditText) reset.findViewById(R.id.et_phone)).setText(phone);
        Steps.click(reset, R.id.btn_send);
        // The send button turning disabled is the signal waited for that the code request went
        // through; submitting earlier could find no code issued yet.
        Steps.await("code sent", () -> !reset.findViewById(R.id.btn_send).isEnabled());
    }

    /**
     * Enters the code and taps next before filling the two password fields, then submits with
     * new123 in both, the password that login later tries.
     */
    private void submit(String code) {
        ((EditText) reset.findViewById(R.id.et_code)).setText(code);
        Steps.click(reset, R.id.btn_next);
        ((EditText) reset.findViewById(R.id.et_password)).setText("new123");
        ((EditText) reset.findViewById(R.id.et_ensure_password)).setText("new123");
        Steps.click(reset, R.id.btn_submit);
    }

    private String login(String password) {
        LoginInfo info = new LoginInfo(phone, password);
        info.setLoginModeType("1");
        // blockingFirst waits for the first response of the login call, so the result code is read
        // synchronously.
        return ApiClient.getInstance().getMainApi().login(info).blockingFirst().getCode();
    }

    @Test
    public void wrongCodeKeepsPassword() throws Exception {
        submit("000000");
        // Waits until a later toast has replaced the code-sent message, which marks that the
        // submit was answered.
        Steps.await("refusal shown", () -> !"短信验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(reset).peekNextStartedActivity());
        // Any code other than "0000" counts as the login being refused, so the old password still
        // holds.
        assertFalse("0000".equals(login("new123")));
    }

    @Test
    public void rightCodeSetsNewPassword() throws Exception {
        // Backend.smsCode returns the code the backend issued for this phone, the only code the
        // reset accepts.
        submit(Backend.smsCode(phone));
        Intent result = Steps.awaitStarted(reset);
        assertEquals(ResultInfoActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("0000", login("new123"));
    }
}
