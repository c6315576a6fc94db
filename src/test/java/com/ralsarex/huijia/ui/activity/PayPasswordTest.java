/*
 * Runs the pay password flow as a logged-in user. fromPersonalInfo opens personal info, waits for
 * the pay password row to show a given state, and returns the screen that tapping the row starts.
 * The first test sets a password after SMS verification. Personal info then leads to the
 * modify-or-reset choice, where the test changes the password using the old one. The second test
 * shows that a wrong SMS code re-enables the send button.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 支付密码：个人信息里设置（短信验证后输两遍六位密码），之后个人信息转到“修改/找回”，
 * 凭这个旧支付密码改成新的。用户先登录；需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    @Test
    public void setsThenChangesThePayPassword() throws Exception {
        final String phone = HuijiaSession.login().getPhone();
        Intent next = fromPersonalInfo("未设定");
        assertEquals(SetPayPasswordOneActivity.class.getName(), next.getComponent().getClassName());
        SetPayPasswordOneActivity verify = Steps.open(SetPayPasswordOneActivity.class, next);
        Steps.click(verify, R.id.btn_sendcode);
        ((EditText) verify.findViewById(R.id.et_smscode)).setText(Steps.smsCode(phone));
        Steps.click(verify, R.id.btn_next);

        final SetPayPasswordTwoActivity set = Steps.open(SetPayPasswordTwoActivity.class, Steps.awaitStarted(verify));
        // Two entries on the same screen: the password and its confirmation.
        enter(set, "123456");
        enter(set, "123456");
        Steps.await("password set", set::isFinishing);

        next = fromPersonalInfo("修改");
        assertEquals(SetAndResetPayPasswordActivity.class.getName(), next.getComponent().getClassName());
        SetAndResetPayPasswordActivity choose = Steps.open(SetAndResetPayPasswordActivity.class, next);
        Steps.click(choose, R.id.ll_modify);
        final MyChangePayPasswordActivity change = Steps.open(MyChangePayPasswordActivity.class, Steps.awaitStarted(choose));
        // Old password, then the new one, then the new one again to confirm.
        enter(change, "123456");
        enter(change, "654321");
        enter(change, "654321");
        Steps.await("password changed", change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeLetsTheCodeBeSentAgain() throws Exception {
        final String phone = HuijiaSession.login().getPhone();
        SetPayPasswordOneActivity verify = Steps.open(SetPayPasswordOneActivity.class, Steps.intent(SetPayPasswordOneActivity.class)
                .putExtra("typepwd", SetAndResetPayPasswordActivity.TYPE_SET_PWD));
        final Button send = verify.findViewById(R.id.btn_sendcode);
        Steps.click(send);
        Steps.await("code sent", () -> !send.isEnabled());
        // 输错验证码：提示错误，发送键可再点
        ((EditText) verify.findViewById(R.id.et_smscode)).setText(Steps.smsCode(phone) + "0");
        Steps.click(verify, R.id.btn_next);
        final TextView prompt = verify.findViewById(R.id.tv_prompt);
        Steps.await("wrong code", () -> "验证码错误或已过期".equals(prompt.getText().toString()));
        // Send was disabled after sending; the wrong code must enable it again.
        assertTrue(send.isEnabled());
    }

    /** 个人信息载入用户、“支付密码”一行显示 shown 后，点它打开的页面 */
    private static Intent fromPersonalInfo(String shown) throws Exception {
        final MyPersonalInfoActivity info = Steps.open(MyPersonalInfoActivity.class);
        // The row text depends on the loaded user, so waiting for it makes sure the tap opens the
        // screen for that state.
        Steps.await("user", () -> shown.equals(((TextView) info.findViewById(R.id.my_pay_pwd_text)).getText().toString()));
        Steps.click(info, R.id.payment_pwd_set_layout);
        return Steps.awaitStarted(info);
    }

    /** 在六格密码框输入并按“下一步” */
    private static void enter(Activity screen, String password) {
        // The grid password view is searched for its EditText, which receives all six digits at
        // once.
        Steps.find(screen.findViewById(R.id.gpv_password), EditText.class).setText(password);
        Steps.click(screen, R.id.btn_next);
    }
}
