/*
 * Follows an order from the commodity detail screen through payment confirmation to the payment
 * result page, and checks two side paths of the payment screens. The first test fetches the
 * commodity with RequestExecutor and an Answer callback and passes it as the detail's data extra.
 * It then builds each next activity from the intent the previous one started. Robolectric does not
 * deliver activity results by itself, so results are handed back with receiveResult: the UnionPay
 * control's result in the first test and code 30 for a set payment password in the second. The
 * third test opens a failed WeiXin result page directly and follows its continue button.
 */
package com.ralsarex.lejia.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralsarex.Steps;
import com.ralsarex.huijia.bean.pay.WeiXinAppResponseVO;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.CommodityVO;
import com.ralsarex.lejia.lejiaquan.LejiaquanDetailActivity;
import com.ralsarex.lejia.lejiaquan.dataparser.CommodityVOQueryParser;
import com.ralsarex.lejia.pay.PaySuccessActivity;
import com.ralsarex.lejia.pay.WXPaySuccessActivity;
import com.unionpay.uppay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * 下单并支付：商品详情点“立即购买”下单，进入支付确认页；有红包时先抵扣（要支付密码），关掉红包后
 * 用银联支付，打开银联支付控件；控件答“失败”（替身不付款），进入支付未成功的结果页。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class CommitAndPayTest {

	@Test
	public void ordersFromTheDetailAndEndsUnpaid() throws Exception {
		LejiaSession.logIn();
		Request<CommodityVO> query = new Request<CommodityVO>();
		query.setUrl("https://app.shop.example/user/v1/rest/commodity/sku/" + OrderSession.SKU_WASH);
		query.setParser(new CommodityVOQueryParser());
		// Answer acts as the request callback; await blocks until the commodity arrives and also
		// leaves it in the value field, which supplies the typeCode extra.
		LejiaSession.Answer<CommodityVO> commodity = new LejiaSession.Answer<CommodityVO>();
		new RequestExecutor(VehicleApp.getInstance()).execute(query, commodity);
		Intent show = new Intent(VehicleApp.getInstance(), LejiaquanDetailActivity.class);
		show.putExtra("data", commodity.await());
		show.putExtra("typeCode", commodity.value.getTypeCode());

		LejiaquanDetailActivity detail = Robolectric.buildActivity(LejiaquanDetailActivity.class, show).setup().get();
		detail.findViewById(R.id.btn_buy).performClick();
		Intent commit = Steps.awaitStarted(detail);
		assertEquals(OrderCommitActivity.class.getName(), commit.getComponent().getClassName());
		// One unit of SKU_WASH comes to 2500 in payAmount; CouponOrderListTest expects 5000 for
		// two units.
		assertEquals(2500, commit.getIntExtra("payAmount", 0));

		final OrderCommitActivity pay = Robolectric.buildActivity(OrderCommitActivity.class, commit).setup().get();
		// The red packet lookup finishes after setup, so the switch is read only once
		// hongbaoAmountBean is filled in; if it is on, it is turned off so the red packet row
		// hides and payment goes by UnionPay alone.
		Steps.await("red packets", () -> pay.hongbaoAmountBean != null);
		if (pay.hongbaoSwitch.isSwitchOn()) {
			pay.hongbaoSwitch.performClick();
		}
		assertEquals(View.GONE, pay.hongbaoPayLayout.getVisibility());
		pay.findViewById(R.id.order_commit_btn).performClick();
		Intent unionPay = Steps.awaitStarted(pay);
		assertEquals(PayActivity.class.getName(), unionPay.getComponent().getClassName());

		PayActivity control = Robolectric.buildActivity(PayActivity.class, unionPay).setup().get();
		// The PayActivity result is delivered to the confirmation page by hand, and the page
		// reacts by starting the result page.
		shadowOf(pay).receiveResult(unionPay, shadowOf(control).getResultCode(), shadowOf(control).getResultIntent());
		Intent result = Steps.awaitStarted(pay);
		assertEquals(PaySuccessActivity.class.getName(), result.getComponent().getClassName());
		// The default of true means a missing isSuccess extra fails this check rather than passing
		// it.
		assertFalse(result.getBooleanExtra("isSuccess", true));
		assertEquals(commit.getStringExtra("omsOrderId"), result.getStringExtra("omsOrderId"));
	}

	/** 支付确认页与洗车结算页：去设置支付密码，设好回来就显示密码框 */
	@Test
	public void showsThePasswordFieldOnceAPasswordIsSet() throws Exception {
		LejiaSession.logIn();
		// Both screens are expected to show the password prompt the same way, so the same steps
		// run for each, built with the groupon typeCode and catelogId 1.
		for (Class<? extends Activity> screen : Arrays.asList(OrderCommitActivity.class, OrderXicheCommitJiesuanActivity.class)) {
			Intent open = new Intent(VehicleApp.getInstance(), screen).putExtra("typeCode", "groupon").putExtra("catelogId", "1");
			Activity pay = Robolectric.buildActivity(screen, open).setup().get();
			pay.findViewById(R.id.tv_payment_pwd).performClick();
			ShadowActivity.IntentForResult setup = shadowOf(pay).getNextStartedActivityForResult();
			assertTrue("设置页要带请求码打开，才会回到本页", setup.requestCode >= 0);
			// 设置页成功时给结果码 30（见 PaymentPasswordTest）
			shadowOf(pay).receiveResult(setup.intent, 30, null);
			// Only code 30 is delivered, with no result intent; that alone must hide the
			// set-password link and show the password field.
			assertEquals(View.GONE, pay.findViewById(R.id.tv_payment_pwd).getVisibility());
			assertEquals(View.VISIBLE, pay.findViewById(R.id.et_hongbao).getVisibility());
		}
	}

	/** 微信支付未成功，选“其他支付方式”：回到洗车结算页，带着原来的数量与套餐 */
	@Test
	public void wechatFailureReturnsToSettlementWithTheOrder() throws Exception {
		LejiaSession.logIn();
		Intent order = new Intent(VehicleApp.getInstance(), OrderCommitPayActivity.class).putExtra("saleVolume", 3)
				.putExtra("catelogId", "1").putExtra("typeCode", "appointment").putExtra("payAmount", 7500);
		// startWeixinPay is called directly with an empty response object instead of pressing pay;
		// the failure is then simulated by opening WXPaySuccessActivity with ERRCODE -1.
		Robolectric.buildActivity(OrderCommitPayActivity.class, order).setup().get().startWeixinPay(new WeiXinAppResponseVO());
		Intent failed = new Intent(VehicleApp.getInstance(), WXPaySuccessActivity.class).putExtra("ERRCODE", -1);
		WXPaySuccessActivity result = Robolectric.buildActivity(WXPaySuccessActivity.class, failed).setup().get();
		result.findViewById(R.id.btn_goon).performClick();
		Intent settle = shadowOf(result).getNextStartedActivity();
		// The default of 1 differs from the order's 3, so the check fails if saleVolume was
		// dropped; the settlement screen is then built from that intent, and any exception during
		// setup fails the test.
		assertEquals(3, settle.getIntExtra("saleVolume", 1));
		Robolectric.buildActivity(OrderXicheCommitJiesuanActivity.class, settle).setup();
	}
}
