/*
 * Pays an order through the China Merchants Bank web payment page shown in a WebView. onCreate
 * reads the order details from the launching intent, sets up the WebView and then posts the order
 * id and amount to the server's payByCMB endpoint, with PayByCMBCallback receiving the reply.
 * showData builds the bank's PrePayWAP address from the cmbPay fields, loads it and exposes this
 * activity to page script as "demo". The page reports the outcome by calling gotoAAmallSuccess or
 * gotoAAmallFailed, which open PaySuccessActivity with the order details and close this screen.
 */
package com.ralsarex.lejia.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.pay.requestbean.PayByCMBVO;
import com.ralsarex.lejia.bean.pay.responsebean.CMBPay;
import com.ralsarex.lejia.pay.dataparser.PayZhaoHangParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

public class PayZhaoHangActivity extends VehicleActivity {
	private WebView wv_zhaohang;
	/**
	 * Merchant parameters for the bank page. Nothing in this class assigns it, so it must be set
	 * before showData runs, or showData throws a NullPointerException.
	 */
	CMBPay cmbPay;
	private Handler mHandler;
	private int payAmount; // 需要支付的金额
	private int finalMoney; // 实际支付金额
	private String omsOrderId;
	private String sellerName;
	private String commodityName;
	private String typeCode;

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void initLayout() {
		// JavaScript must be on, or the bank page could not call back through the "demo" interface
		// that showData registers.
		wv_zhaohang.getSettings().setJavaScriptEnabled(true);
		wv_zhaohang.setWebViewClient(new ZhaoHangWebViewClient(
				PayZhaoHangActivity.this));
		wv_zhaohang.getSettings().setLoadsImagesAutomatically(true);
	}

	private void payByCMB() {
		PayByCMBVO byCMBVO = new PayByCMBVO();
		// finalMoney, not payAmount, is the amount sent to the server; payAmount is only passed on
		// to the result screen.
		byCMBVO.setAmount(finalMoney);
		byCMBVO.setOmsOrderId(omsOrderId);
		byCMBVO.setSystemType("1");
		String json = JSON.toJSONString(byCMBVO);
		PayZhaoHangParser payByCashParser = new PayZhaoHangParser();
		Request request = new Request();
		request.setUrl("https://server.example/user/v1/rest/pay/payByCMB");
		request.setMethod(Request.METHOD_POST);
		request.setContentType(Request.CONTENT_JSON);
		request.setBody(json);
		request.setParser(payByCashParser);
		// With no network the request is simply not sent, and nothing here reports it.
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor exec = new RequestExecutor(this);
			exec.execute(request, new PayByCMBCallback(this));
		}
	}

	private void prepareData() {
		VehicleApp.getInstance().addFinishActivity(this);
		// Missing int extras fall back to 0, and missing string extras come back as null.
		payAmount = getIntent().getIntExtra("payAmount", 0);
		finalMoney = getIntent().getIntExtra("finalMoney", 0);
		omsOrderId = getIntent().getStringExtra("omsOrderId");
		sellerName = getIntent().getStringExtra("sellerName");
		commodityName = getIntent().getStringExtra("commodityName");
		typeCode = getIntent().getStringExtra("typeCode");
		mHandler = new Handler();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_zhaohang);
		super.initTop();
		setTitle(getResources().getString(R.string.pay_zhaohang));
		wv_zhaohang = (WebView) findViewById(R.id.wv_zhaohang);
		// prepareData must run before payByCMB, whose body reads finalMoney and omsOrderId, and
		// initLayout before any load, so the client and JavaScript setting are in place.
		prepareData();
		initLayout();
		payByCMB();
	}

	/**
	 * 拼接招行支付地址并加载
	 */
	final void showData() {
		StringBuffer sb = new StringBuffer();
		// Values are appended without URL encoding, so each cmbPay value must already be safe to
		// place in a query string.
		sb.append(
				"https://netpay.cmbchina.com/netpayment/BaseHttp.dll?MfcISAPICommand=PrePayWAP")
				.append("&BranchID=").append(cmbPay.getBranchId())
				.append("&CoNo=").append(cmbPay.getCoNo());
		sb.append("&BillNo=").append(cmbPay.getBillNo()).append("&Amount=")
				.append(cmbPay.getAmount());
		sb.append("&Date=").append(cmbPay.getDate()).append("&MerchantUrl=")
				.append(cmbPay.getMerchantUrl());
		sb.append("&MerchantPara=").append(cmbPay.getMerchantPara());
		wv_zhaohang.loadUrl(sb.toString());
		// The name "demo" is what the page script uses to reach the two @JavascriptInterface
		// methods; the WebView calls those methods on its own background thread, not the UI
		// thread.
		wv_zhaohang.addJavascriptInterface(this, "demo");
		wv_zhaohang.setWebChromeClient(new WebChromeClient());
	}

	/**
	 * Called by page script on failure: it forwards the order details with isSuccess false, and
	 * finish() drops this screen so Back does not return to the bank page.
	 */
	@JavascriptInterface
	public void gotoAAmallFailed() {
		Intent intent = new Intent(PayZhaoHangActivity.this,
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
	 * 跳转到成功界面
	 */
	@JavascriptInterface
	public void gotoAAmallSuccess() {
		// Identical to the failure path except isSuccess is true.
		Intent intent = new Intent(PayZhaoHangActivity.this,
				PaySuccessActivity.class);
		intent.putExtra("sellerName", sellerName);
		intent.putExtra("commodityName", commodityName);
		intent.putExtra("omsOrderId", omsOrderId);
		intent.putExtra("payAmount", payAmount);
		intent.putExtra("typeCode", typeCode);
		intent.putExtra("isSuccess", true);
		launch(intent);
		finish();
	}
}
