/*
 * Screen opened with a payment result code. When fromPage names the wash-card top-up, it shows a
 * toast with the success text and amountText, or the not-finished text. Otherwise it passes the
 * code on to the payment result screen. It then clears the page markers and finishes without
 * setting a layout.
 */
package com.ralsarex.lejia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ralsarex.lejia.pay.WXPaySuccessActivity;

/**
 * 微信支付结果页：微信带着结果码（0 为已支付）打开本页。
 * 洗车卡充值只提示结果，订单支付打开支付结果页；来源由发起支付的页面在调起微信前写入。
 */
public class WXPayEntryActivity extends Activity {

	/** 微信放在结果里的错误码 */
	private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

	/** 发起支付的页面（订单付款页） */
	public static String fromActivity;
	/** 付款的订单号 */
	public static String omsOrderId;
	/** 发起支付的页面（洗车卡充值） */
	public static String fromPage;
	/** 充值金额的显示文字 */
	public static String amountText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing code reads as -1, which is treated as not paid.
		int errCode = getIntent().getIntExtra(EXTRA_ERR_CODE, -1);
		if ("PayWashCardOnLineFragment".equals(fromPage)) {
			Toast.makeText(this, errCode == 0 ? "充值成功" + amountText : "充值未完成", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(this, WXPaySuccessActivity.class);
			intent.putExtra("ERRCODE", errCode);
			startActivity(intent);
		}
		// Clears the source so that a later payment from another page is not treated as a top-up.
		fromPage = null;
		fromActivity = null;
		finish();
	}
}
