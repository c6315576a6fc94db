/*
 * Checks the UnionPay success path. The payment screen receives an activity result directly
 * through its shadow, the result screen is built from the intent it then started, and that
 * screen's button must open the detail of the same order. The order id is carried from the
 * ThirdPartyPayVO extra through both screens.
 */
package com.ralsarex.lejia.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.requestbean.ThirdPartyPayVO;
import com.ralsarex.lejia.order.OrderGoodsDetailActivity;
import com.ralsarex.lejia.pay.OrderFuKuanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 银联控件报支付成功后，付款页打开结果页（与重置密码共用的结果页），“查看订单”打开该订单。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class ResultInfoActivityTest {

	@Test
	public void unionPaySuccessShowsResultThenOpensTheOrder() {
		ThirdPartyPayVO pay = new ThirdPartyPayVO();
		pay.setOmsOrderId("201701328");
		Intent open = new Intent(VehicleApp.getInstance(), OrderFuKuanActivity.class).putExtra("ThirdPartyPayVO", pay);
		OrderFuKuanActivity payPage = Robolectric.buildActivity(OrderFuKuanActivity.class, open).setup().get();
		// Result code 0 together with pay_result success must still count as paid, so the screen
		// decides from the extra and not from the result code.
		shadowOf(payPage).callOnActivityResult(10, 0, new Intent().putExtra("pay_result", "success"));

		ResultInfoActivity result = Robolectric
				.buildActivity(ResultInfoActivity.class, shadowOf(payPage).getNextStartedActivity()).setup().get();
		assertEquals("支付成功", ((TextView) result.findViewById(R.id.tv_info)).getText().toString());
		// The shared result screen labels its button for the order case here.
		assertEquals("查看订单", result.applyButton.getText().toString());
		result.applyButton.performClick();
		Intent next = shadowOf(result).getNextStartedActivity();
		assertEquals(OrderGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
		// The id set on the VO at the start must reach the order screen unchanged.
		assertEquals("201701328", next.getStringExtra("orderId"));
	}
}
