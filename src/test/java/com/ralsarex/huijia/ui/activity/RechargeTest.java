/*
 * Covers account recharge as a logged-in user: once the products grid has rows, submit starts the
 * pay screen with the chosen product as an extra. The first test picks the first pay way. With no
 * payment completed, it expects the pay screen still open, no screen started and the balance
 * unchanged. The second test checks that a typed amount is passed on in hundredths.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.WcwRechargeReward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 账户充值：选一个充值档位，去支付页选支付方式。支付没有完成，余额不变，页面停在支付页。
 * 用户先登录；需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Test
    public void rechargeWaitsForPayment() throws Exception {
        HuijiaSession.login();
        // The balance is read through the API before and after, so the comparison does not depend
        // on what the screen shows.
        double before = ApiClient.getInstance().getAppApi().getUser().execute().body().getCoin();

        final AccountRechargeActivity recharge = Steps.open(AccountRechargeActivity.class);
        // 档位载入后稍等，页面自动选中第一档
        final GridView products = recharge.findViewById(R.id.grid_product_wrapper);
        Steps.await("products", () -> products.getChildCount() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Steps.click(recharge, R.id.btn_submit);
        Intent toPay = shadowOf(recharge).getNextStartedActivity();
        assertEquals(RechargePayActivity.class.getName(), toPay.getComponent().getClassName());

        final RechargePayActivity pay = Steps.open(RechargePayActivity.class, toPay);
        LinearLayout payWays = pay.findViewById(R.id.ll_pay_wrapper);
        payWays.getChildAt(0).performClick();
        // Lets three seconds of main-looper time pass, so any delayed payment result would arrive
        // before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).peekNextStartedActivity());
        // A delta of 0 requires exactly the same balance.
        assertEquals(before, ApiClient.getInstance().getAppApi().getUser().execute().body().getCoin(), 0);
    }

    @Test
    public void typedAmountGoesToThePayScreen() throws Exception {
        HuijiaSession.login();
        final AccountRechargeActivity recharge = Steps.open(AccountRechargeActivity.class);
        final GridView products = recharge.findViewById(R.id.grid_product_wrapper);
        Steps.await("products", () -> products.getChildCount() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // 输入 50 元，不选档位
        ((EditText) recharge.findViewById(R.id.et_money)).setText("50");
        Steps.click(recharge, R.id.btn_submit);
        Intent toPay = shadowOf(recharge).getNextStartedActivity();
        // Typing 50 yields a product whose recharge amount is 5000, that is 50 counted in
        // hundredths.
        assertEquals(5000, ((WcwRechargeReward) toPay.getSerializableExtra("recharge_product")).getRechargeAmount());
    }
}
