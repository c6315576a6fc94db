/*
 * Two tests log in and open one screen each, a coupon list or a claim center. The RecyclerView is
 * looked up again inside each wait, because it may not exist or have an adapter until data
 * arrives. Then row 0 is read.
 */
package com.ralsarex.smxc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.activity.CouponCenterActivity;
import com.ralsarex.smxc.ui.activity.SmxcCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 我的洗车券：新用户的 10 元新人洗车券列在“未使用”里，显示金额 10、券名和使用规则；
 * 领券中心里没领过的红包可以领，领到后按钮变成“已领取”。需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketListTest {

    @Test
    public void newUsersCouponShowsItsAmountNameAndRule() throws Exception {
        HuijiaSession.login();
        SmxcCouponActivity coupons = Steps.open(SmxcCouponActivity.class);
        final RecyclerView[] list = new RecyclerView[1];
        // The list is searched for under the window's decor view. The null checks come first so an
        // unbuilt list or adapter just keeps the wait going.
        Steps.await("coupon list", () -> {
            list[0] = Steps.find(coupons.getWindow().getDecorView(), RecyclerView.class);
            // The count must be exactly one. A second coupon for the user makes the wait fail.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 1;
        });
        View row = Steps.row(list[0], 0);
        assertEquals("10", ((TextView) row.findViewById(R.id.tv_coupon_money)).getText().toString());
        // 行里是券名和它的使用规则
        assertEquals("新人洗车券", ((TextView) row.findViewById(R.id.tv_coupon_name)).getText().toString());
        assertEquals("上门洗车可用", ((TextView) row.findViewById(R.id.tv_use_rule)).getText().toString());
    }

    @Test
    public void couponCenterClaimsARedPacketOnce() throws Exception {
        HuijiaSession.login();
        CouponCenterActivity center = Steps.open(CouponCenterActivity.class);
        final RecyclerView[] list = new RecyclerView[1];
        Steps.await("templates", () -> {
            list[0] = Steps.find(center.getWindow().getDecorView(), RecyclerView.class);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        Button get = Steps.row(list[0], 0).findViewById(R.id.btn_get);
        // The first template must not have been claimed yet, so its button starts enabled.
        assertTrue(get.isEnabled());
        Steps.click(get);
        Steps.await("claimed", () -> {
            // The row and button are fetched again on each check, since the list may rebind or
            // replace the row view after a claim.
            Button button = Steps.row(list[0], 0).findViewById(R.id.btn_get);
            return "已领取".equals(button.getText().toString()) && !button.isEnabled();
        });
    }
}
