/*
 * Registers a fresh phone number against the backend. The setup clears the current user, opens the
 * register screen, enters a new number and sends a code, waiting until the code field shows.
 * submit() enters a code and the password twice, then submits; the first two tests differ only in
 * the code. The third test opens the other register screen with a phone extra.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.R;
import com.ralsarex.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 注册：输入手机号收短信验证码，再设密码提交。验证码错时不注册，对时注册并登录。
 * 需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private String phone;
    private NewRegisterActivity register;

    @Before
    public void sendCode() throws Exception {
        Backend.start();
        // Clearing the user makes isLoggedIn false before the flow, so later assertions reflect
        // only this registration.
        HuijiaApplication.getInstance().setUser(null);
        phone = HuijiaSession.newPhone();
        register = Steps.open(NewRegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        Steps.click(register, R.id.btn_send_code);
        Steps.await("code sent", () -> register.findViewById(R.id.code_layout).isShown());
    }

    private void submit(String code) {
        ((EditText) register.findViewById(R.id.et_code)).setText(code);
        // The code is submitted first, before the password fields are filled and the final submit
        // is tapped.
        Steps.click(register, R.id.btn_submit_code);
        ((EditText) register.findViewById(R.id.et_password)).setText("abc123");
        ((EditText) register.findViewById(R.id.et_ensure_password)).setText("abc123");
        Steps.click(register, R.id.btn_submit);
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        submit("000000");
        Steps.await("refused", () -> register.isFinishing());
        assertFalse(HuijiaApplication.getInstance().isLoggedIn());
        // The toast text doubles as the failure message, and any non-empty text passes.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().length() > 0);
    }

    @Test
    public void rightCodeRegistersAndLogsIn() throws Exception {
        // The right code is read from the backend for this phone.
        submit(Backend.smsCode(phone));
        Intent result = Steps.awaitStarted(register);
        assertEquals(ResultInfoActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(HuijiaApplication.getInstance().isLoggedIn());
        assertEquals(phone, HuijiaApplication.getInstance().getCurrentUser().getPhone());
    }

    @Test
    public void registerScreenReportsTheSentCode() throws Exception {
        RegisterActivity screen = Steps.open(RegisterActivity.class,
                Steps.intent(RegisterActivity.class).putExtra("phone", HuijiaSession.newPhone()));
        // The send button turns disabled without a tap, so opening this screen with a phone extra
        // sends the code by itself.
        Steps.await("code sent", () -> !screen.findViewById(R.id.btn_send).isEnabled());
        assertEquals("短信验证码发送成功，请注意查收", ShadowToast.getTextOfLatestToast());
    }
}
