/*
 * Shows the bank's WAP payment page in a WebView. onCreate reads the order fields and a
 * PayByGuangfaForWapVO from the starting intent, configures the WebView, and then loads a URL
 * built from the VO's fields. The page reports back by calling gotoAAmallSuccess or
 * gotoAAmallFailed through the bridge named "demo". Each of these opens PaySuccessActivity with
 * the order fields and finishes this screen. Only the success call sets RESULT_OK for the caller.
 */
package com.ralsarex.lejia.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ralsarex.framework.util.LogUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.pay.responsebean.PayByGuangfaForWapVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 广发支付
 * 
 * 
 */
public class PayGuangfaNewActivity extends VehicleActivity {
	private Handler mHandler;
	private int payAmount;
	private int finalMoney;
	private String omsOrderId;
	private String sellerName;// 卖家名称
	private String commodityName;// 商品名称
	private String typeCode;// 订单类型
	/**
	 * Must be present in the starting intent, because showData reads every URL parameter from it.
	 */
	private PayByGuangfaForWapVO guangfaPay;
	private WebView wv_zhaohang;

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void initLayout() {
		// JavaScript must be enabled for the page's scripts to run and to call back into this
		// activity.
		wv_zhaohang.getSettings().setJavaScriptEnabled(true);
		wv_zhaohang.setWebViewClient(new PayWebViewClient(
				PayGuangfaNewActivity.this));
		wv_zhaohang.getSettings().setLoadsImagesAutomatically(true);
	}

	private void prepareData() {
		VehicleApp.getInstance().addActivity(PayGuangfaNewActivity.this);
		payAmount = getIntent().getIntExtra("payAmount", 0);
		finalMoney = getIntent().getIntExtra("finalMoney", 0);
		omsOrderId = getIntent().getStringExtra("omsOrderId");
		sellerName = getIntent().getStringExtra("sellerName");
		commodityName = getIntent().getStringExtra("commodityName");
		typeCode = getIntent().getStringExtra("typeCode");
		guangfaPay = (PayByGuangfaForWapVO) getIntent().getSerializableExtra(
				"guangfaPay");
		mHandler = new Handler();
	}

	private void showData() {

		/**
		 * 组装url请求，跳转到广发WAP界面进行支付
		 */

		StringBuffer mSpecialURL = new StringBuffer();
		// Each value is appended exactly as its getter returns it, in this parameter order after
		// "?". For example, a getOrderNum of 123 adds "&orderNum=123".
		mSpecialURL.append("https://wap.cgbchina.com.cn/payCommerce.do")
				.append("?signInfo=").append(guangfaPay.getSignInfo())
				.append("&merId=").append(guangfaPay.getMerId())
				.append("&orderNum=").append(guangfaPay.getOrderNum())
				.append("&orderAmt=").append(guangfaPay.getOrderAmt())
				.append("&orderTime=").append(guangfaPay.getOrderTime())
				.append("&orderDate=").append(guangfaPay.getOrderDate())
				.append("&retUrl=").append(guangfaPay.getRetUrl())
				.append("&mccCode=").append(guangfaPay.getMccCode())
				.append("&goodstype=").append(guangfaPay.getGoodstype())
				.append("&sendWay=").append(guangfaPay.getSendWay())
				.append("&productName=")
				.append(guangfaPay.getProductName())
				.append("&secondMerName=")
				.append(guangfaPay.getSecondMerName())
				.append("&websiteName=").append(guangfaPay.getWebsiteName())
				.append("&netAddress=").append(guangfaPay.getNetAddress())
				.append("&channel=").append(guangfaPay.getChannel());
		// This load runs after initLayout, so JavaScript and the PayWebViewClient are already set
		// for it.
		wv_zhaohang.loadUrl(mSpecialURL.toString());
		LogUtils.error("paydev", "广发url：" + mSpecialURL.toString());
		// The "demo" bridge is registered only on API level 17 and above; on older devices the
		// page has nothing to call gotoAAmallSuccess or gotoAAmallFailed through.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			wv_zhaohang.addJavascriptInterface(this, "demo");// 注册一个接口给js
		}
		wv_zhaohang.setWebChromeClient(new WebChromeClient());// 支持JS
	}

	/**
	 * 跳转到失败页
	 */

	@JavascriptInterface
	public void gotoAAmallFailed() {
		// Invoked by page JavaScript on the WebView's bridge thread, not the main thread.
		// saleVolume, catelogId and failMessage are not sent, so the result page falls back to a
		// volume of 1. No result is set, so the caller gets the default RESULT_CANCELED.
		Intent intent = new Intent(PayGuangfaNewActivity.this,
				PaySuccessActivity.class);
		intent.putExtra("sellerName", sellerName);
		intent.putExtra("commodityName", commodityName);
		intent.putExtra("payAmount", payAmount);
		intent.putExtra("omsOrderId", omsOrderId);
		intent.putExtra("typeCode", typeCode);
		intent.putExtra("isSuccess", false);
		launch(intent);
		finish();
	}

	/**
	 * 跳转到成功页
	 */
	@SuppressWarnings("boxing")
	@JavascriptInterface
	public void gotoAAmallSuccess() {
		// Sends the same extras as the failure call but with isSuccess set to true.
		// setResult(RESULT_OK) comes before finish so that the caller sees success.
		Intent intent = new Intent(PayGuangfaNewActivity.this,
				PaySuccessActivity.class);
		intent.putExtra("sellerName", sellerName);
		intent.putExtra("commodityName", commodityName);
		intent.putExtra("omsOrderId", omsOrderId);
		intent.putExtra("payAmount", payAmount);
		intent.putExtra("typeCode", typeCode);
		intent.putExtra("isSuccess", true);
		setResult(Activity.RESULT_OK);
		launch(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_zhaohang);
		super.initTop();
		setTitle(getResources().getString(R.string.bank_guangfa));
		wv_zhaohang = (WebView) findViewById(R.id.wv_zhaohang);
		// The layout is set before findViewById. prepareData must come before showData because
		// showData reads guangfaPay, and initLayout also precedes it so the settings apply to the
		// first load.
		prepareData();
		initLayout();
		showData();
	}
}
