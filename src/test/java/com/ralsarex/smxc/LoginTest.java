/*
 * Covers the two login paths against Backend. The SMS path goes through LoginActivity,
 * PhoneLoginActivity and LoginSendSmsCodeActivity, opening each screen from the intent the
 * previous one started. The password path first registers a user through PortalApi, then fails
 * three times before the picture code is asked for. Success is judged by the app's current user.
 * For SMS it is also judged by an API call that must return the same phone.
 */
package com.ralsarex.smxc;

import android.widget.EditText;

import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.PortalApi;
import com.ralsarex.huijia.bean.UserInfo;
import com.ralsarex.lejia.R;
import com.ralsarex.server.Backend;
import com.ralsarex.smxc.ui.activity.LoginActivity;
import com.ralsarex.smxc.ui.activity.LoginByPasswordActivity;
import com.ralsarex.smxc.ui.activity.LoginSendSmsCodeActivity;
import com.ralsarex.smxc.ui.activity.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 短信验证码登录（游客点“我的”时打开的登录页 → 手机号登录 → 输入验证码）：验证码错时提示原因、
 * 不登录；对时登录并关闭页面，之后的请求带着这个用户的会话。密码登录错三次后要图形验证码，填对后登录。
 * 登录页只显示它处理的控件。需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void showsOnlyTheControlsItHandles() {
        LoginActivity login = Steps.open(LoginActivity.class);
        // 手机号、密码框和登录按钮这页不处理
        assertFalse(login.findViewById(R.id.et_user_name).isShown());
        assertFalse(login.findViewById(R.id.et_password).isShown());
        assertFalse(login.findViewById(R.id.btn_login).isShown());
        assertTrue(login.findViewById(R.id.tv_phone_login).isShown());
    }

    @Test
    public void logsInWithTheSmsCode() throws Exception {
        Backend.start();
        String phone = HuijiaSession.newPhone();
        LoginActivity login = Steps.open(LoginActivity.class);
        Steps.click(login, R.id.tv_phone_login);
        // The next screen is built from the intent the previous screen actually started, so the
        // chain checks the real navigation.
        PhoneLoginActivity enter = Steps.open(PhoneLoginActivity.class, shadowOf(login).getNextStartedActivity());
        ((EditText) enter.findViewById(R.id.et_phone)).setText(phone);
        Steps.click(enter, R.id.btn_next);
        final LoginSendSmsCodeActivity code = Steps.open(LoginSendSmsCodeActivity.class,
                shadowOf(enter).getNextStartedActivity());
        // Sending the code disables tv_send, which is taken as the sign that the request went out
        // before any code is typed.
        Steps.await("code sent", () -> !code.findViewById(R.id.tv_send).isEnabled());
        // The grid's inner EditText is found by type, since the code is typed into it and no
        // submit button is clicked.
        EditText input = Steps.find(code.findViewById(R.id.grid_password), EditText.class);

        // Toasts are reset first, so the next non-null toast belongs to the wrong code and not to
        // the send step.
        ShadowToast.reset();
        input.setText("000000");
        Steps.await("refusal", () -> ShadowToast.getLatestToast() != null);
        assertFalse(HuijiaApplication.getInstance().isLoggedIn());
        // A refused code must leave the screen open. isFinishing is also the success signal used
        // just below.
        assertFalse(code.isFinishing());

        input.setText(Backend.smsCode(phone));
        Steps.await("logged in", code::isFinishing);
        assertEquals(phone, HuijiaApplication.getInstance().getCurrentUser().getPhone());
        // Calling getUser through ApiClient shows that later requests carry the new session, not
        // just that the app stored the user.
        assertEquals(phone, ApiClient.getInstance().getAppApi().getUser().execute().body().getPhone());
    }

    @Test
    public void logsInWithThePictureCodeAfterWrongPasswords() throws Exception {
        Backend.start();
        String phone = HuijiaSession.newPhone();
        PortalApi portal = ApiClient.getInstance().getMainApi();
        // Registration needs a valid SMS code, so one is sent first and read back from Backend for
        // registerUser.
        portal.sendSmsCode(phone, "1", "").execute();
        UserInfo user = new UserInfo();
        user.setPassword("secret1");
        portal.registerUser(phone, Backend.smsCode(phone), "1", user, "", "").execute();
        final LoginByPasswordActivity login = Steps.open(LoginByPasswordActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        EditText password = login.findViewById(R.id.et_password);
        password.setText("wrong");
        // Each of the three wrong attempts resets toasts and waits for its own refusal, so all
        // three complete before the right password is tried.
        for (int i = 0; i < 3; i++) {
            ShadowToast.reset();
            Steps.click(login, R.id.btn_login);
            Steps.await("refusal", () -> ShadowToast.getLatestToast() != null);
        }
        password.setText("secret1");
        Steps.click(login, R.id.btn_login);
        // Even with the right password, the fourth attempt must bring up the picture-code field.
        // Login finishes only after Backend's graph code is entered and login is clicked again.
        Steps.await("picture code asked", () -> login.findViewById(R.id.fl_graph_code).isShown());
        ((EditText) login.findViewById(R.id.et_graph_code)).setText(Backend.graphCode());
        Steps.click(login, R.id.btn_login);
        Steps.await("logged in", login::isFinishing);
        assertEquals(phone, HuijiaApplication.getInstance().getCurrentUser().getPhone());
    }
}
