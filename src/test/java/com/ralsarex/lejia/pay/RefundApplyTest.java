/*
 * Drives the refund screens under Robolectric against the backend replacement. The first test logs
 * in, creates and pays a real order, and opens the apply screen with that order number. It then
 * submits and follows the started intent into the detail screen. The second test fills the reason
 * list by hand and checks what the dialog choice stores. The third checks the share link on the
 * WeChat payment result screen.
 */
package com.ralsarex.lejia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.pay.WeixinBean;
import com.ralsarex.lejia.bean.pay.responsebean.RefundReasonVO;
import com.ralsarex.lejia.order.OrderSession;
import com.ralsarex.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/**
 * 退款申请：已付款的订单显示可退金额与付款方式，提交申请后提示已提交并打开退款详情，详情显示退款处理中。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class RefundApplyTest {

	@Test
	public void appliesForARefundOfAPaidOrder() throws Exception {
		LejiaSession.logIn();
		String orderId = OrderSession.createOrder(OrderSession.SKU_WASH, 1);
		// The order is marked paid through the test-only endpoint before the apply screen opens,
		// so the screen loads it as a paid order.
		Backend.pay(orderId);

		Intent open = new Intent(VehicleApp.getInstance(), RefundApplyActivity.class);
		open.putExtra("OrderId", orderId);
		final RefundApplyActivity apply = Robolectric.buildActivity(RefundApplyActivity.class, open).setup().get();
		// The paid details load asynchronously, so the test waits for them before reading the
		// amount; 25.00 is one wash at the SKU's price.
		Steps.await("paid amount", () -> apply.paidDetailList != null);
		assertEquals("25.00元", apply.tvAmount.getText().toString());

		apply.findViewById(R.id.btn_apply).performClick();
		// The click submits the application and starts the detail screen; awaitStarted waits for
		// that intent, which must carry the same order number.
		Intent next = Steps.awaitStarted(apply);
		assertEquals(RefundDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(orderId, next.getStringExtra("OrderId"));
		assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());

		final RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class, next).setup().get();
		Steps.await("refund state", () -> "退款处理中".equals(((TextView) detail.findViewById(R.id.tv_refund_status)).getText().toString()));
	}

	@Test
	public void choosesTheNinthOfNineReasons() throws Exception {
		LejiaSession.logIn();
		Intent open = new Intent(VehicleApp.getInstance(), RefundApplyActivity.class);
		open.putExtra("OrderId", "O0");
		// O0 is any order number here; the reasons are assigned directly after setup instead of
		// coming from the backend.
		RefundApplyActivity apply = Robolectric.buildActivity(RefundApplyActivity.class, open).setup().get();
		// 后台给了九个退款原因
		apply.refundReasonList = new ArrayList<RefundReasonVO>();
		for (int i = 1; i <= 9; i++) {
			RefundReasonVO reason = new RefundReasonVO();
			reason.setCode("100" + i);
			reason.setReason("原因" + i);
			apply.refundReasonList.add(reason);
		}
		apply.showReasonDialog();
		// clickOnItem is zero-based, so item 8 is the ninth reason, whose code is "100" + 9 =
		// 1009.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(8);
		assertEquals("1009", apply.refundCode);
		assertEquals("原因9", apply.tvReason.getText().toString());
	}

	@Test
	public void wechatResultSharesALinkNotTheCity() {
		VehicleApp.getInstance().setCityName("北京");
		VehicleApp.getInstance().setWeixinBean(new WeixinBean());
		WXPaySuccessActivity result = Robolectric.buildActivity(WXPaySuccessActivity.class).setup().get();
		// shareUrl is private, so it is read by reflection; with a city name set it must still
		// hold a link starting with http.
		assertTrue(ReflectionHelpers.<String>getField(result, "shareUrl").startsWith("http"));
	}
}
