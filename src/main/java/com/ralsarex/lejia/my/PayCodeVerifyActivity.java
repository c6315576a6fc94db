/*
 * Confirms a phone-bill payment for an order with an SMS code. readIntent copies the order data
 * from the intent. initViews shows seller, commodity, quantity and amount and prefills the login
 * user's phone. onCreate then creates the 60-second countdown. The get-code button checks the
 * phone, starts the countdown and posts a mobilePay request. The verify button checks phone and
 * code and posts confirmFeePay with payOrderId and the code. SendCodeCallback and
 * VerifyCodeCallback receive this activity to handle the replies.
 */
package com.ralsarex.lejia.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.pay.requestbean.MobileFeePayConfirmPayVO;
import com.ralsarex.lejia.bean.pay.requestbean.MobilePaymentVO;
import com.ralsarex.lejia.bean.pay.requestbean.PhoneFeePaymentVO;
import com.ralsarex.lejia.order.dataparser.OrdersPayMentParser;
import com.ralsarex.lejia.pay.PayBaseActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.pub.widget.FocusEditTextRunnable;

public class PayCodeVerifyActivity extends PayBaseActivity {
	private EditText phoneEdit;
	private EditText codeEdit;
	/**
	 * Package-visible, unlike the other views; resetGetCodeButton restores its text, clickability
	 * and background.
	 */
	Button getCodeButton;
	private Button verifyButton;
	/**
	 * Created in onCreate after initViews, so it exists before any click. onClick starts it, and
	 * resetGetCodeButton and onDestroy cancel it.
	 */
	private CountDownTimer countDownTimer;
	/**
	 * Set from the login user in initViews and overwritten with the raw edit-box text on every
	 * click; requestVerify sends this value.
	 */
	private String phone;
	private Intent intent;
	/**
	 * Quantity from the "saleVolume" extra, defaulting to 1 when absent.
	 */
	private int saleVolume2;
	/**
	 * From the "finalMoney" extra, defaulting to 0; it is formatted for display and sent as the
	 * payment amount in requestSendCode.
	 */
	private int money;

	/**
	 * Must run after readIntent, because it displays the values that method stores.
	 */
	private void initViews() {
		initTop();
		setTitle(R.string.h_phone_verify);

		phoneEdit = (EditText) findViewById(R.id.et_phonenum);
		codeEdit = (EditText) findViewById(R.id.et_verifycode);
		getCodeButton = (Button) findViewById(R.id.btn_getcode);
		verifyButton = (Button) findViewById(R.id.btn_verify_login);

		phone = VehicleApp.getInstance().getLoginUser().getPhone();

		TextView sellerNameTV, commodityNameTV, saleVolumeTV, totalpriceTV;
		sellerNameTV = (TextView) findViewById(R.id.sellerName);
		commodityNameTV = (TextView) findViewById(R.id.commodityName);
		saleVolumeTV = (TextView) findViewById(R.id.saleVolume);
		totalpriceTV = (TextView) findViewById(R.id.money);

		sellerNameTV.setText(sellerName);
		commodityNameTV.setText(commodityName);
		saleVolumeTV.setText(String.valueOf(saleVolume2));

		totalpriceTV.setText(AmountFormatter.formatAmount(money));

		phoneEdit.setText(phone.toString());

		getCodeButton.setOnClickListener(this);
		verifyButton.setOnClickListener(this);
	}

	/**
	 * Requests focus now and runs FocusEditTextRunnable on the same editor 200 ms later.
	 */
	private void focusWithDelay(EditText editor) {
		editor.requestFocus();
		editor.postDelayed(new FocusEditTextRunnable(this, editor), 200);
	}

	/**
	 * Checks in order: empty phone, phone not matching the resource regex, empty code. The first
	 * failure focuses its field, shows its toast and returns false, so one tap gives one message;
	 * for phone "" and code "1234" only the phone-empty toast appears.
	 */
	private boolean validateInput(String phone, String code) {
		boolean validated = false;
		if (TextUtils.isEmpty(phone)) {
			focusWithDelay(phoneEdit);
			CommonUtils.showToast(this, getString(R.string.reg_tip_input_phonenum));
		} else if (!CommonUtils.matches(phone,
				getString(R.string.reg_regex_phonenum))) {
			focusWithDelay(phoneEdit);
			CommonUtils.showToast(this, getString(R.string.reg_tip_phonenum_invalid));
		} else if (TextUtils.isEmpty(code)) {
			focusWithDelay(codeEdit);
			CommonUtils.showToast(this, getString(R.string.tip_empty_code));
		} else {
			validated = true;
		}

		return validated;
	}

	private boolean pending = false;
	String payOrderId;
	/**
	 * Set from the "main_my" extra when a new intent arrives; false until then.
	 */
	private boolean mainMy = false;

	/**
	 * Adds this activity to the app's finish list before reading the extras. sellerName,
	 * commodityName, payAmount, omsOrderId, typeCode and catelogId are inherited from
	 * PayBaseActivity.
	 */
	private void readIntent() {
		VehicleApp.getInstance().addFinishActivity(this);
		intent = getIntent();
		sellerName = intent.getStringExtra("sellerName");
		commodityName = intent.getStringExtra("commodityName");
		saleVolume2 = intent.getIntExtra("saleVolume", 1);
		payAmount = intent.getIntExtra("payAmount", 0);
		omsOrderId = intent.getStringExtra("omsOrderId");
		typeCode = intent.getStringExtra("typeCode");
		money = intent.getIntExtra("finalMoney", 0);
		catelogId = intent.getStringExtra("catelogId");
	}

	/**
	 * Wraps the order id and a PhoneFeePaymentVO (amount, fixed account type "1", trimmed phone,
	 * commodity name) in a MobilePaymentVO. fastjson serializes it, and it is posted as JSON.
	 * Without network it returns and sends nothing.
	 */
	private void requestSendCode() {
		final OrdersPayMentParser parser = new OrdersPayMentParser();

		MobilePaymentVO request = new MobilePaymentVO();
		request.setOmsOrderId(omsOrderId);
		PhoneFeePaymentVO phoneFeePaymentVO = new PhoneFeePaymentVO();
		phoneFeePaymentVO.setAmount(money);
		phoneFeePaymentVO.setAccountType("1");
		phoneFeePaymentVO.setPhone(phoneEdit.getText().toString().trim());
		phoneFeePaymentVO.setCommodityName(commodityName);
		request.setFeePaymentVO(phoneFeePaymentVO);
		String params = JSON.toJSONString(request);

		final Request phoneReq = new Request();

		phoneReq.setUrl("https://app.carservice.example/user/v1/rest/pay/mobilePay");
		phoneReq.setMethod(Request.METHOD_POST);
		phoneReq.setContentType(Request.CONTENT_JSON);
		phoneReq.setBody(params);
		phoneReq.setParser(parser);

		if (!CommonUtils.isNetworkAvailable(this)) {
			return;
		}

		final RequestExecutor executor = new RequestExecutor(this);
		executor.execute(phoneReq, new SendCodeCallback(this));
	}

	/**
	 * Posts payOrderId, the phone field and the trimmed code as JSON. No parser is set, and the
	 * executor is marked not cancelable.
	 */
	private void requestVerify() {
		MobileFeePayConfirmPayVO mobileFeePayConfirmPayVO = new MobileFeePayConfirmPayVO();

		mobileFeePayConfirmPayVO.setPayOrderId(payOrderId);
		mobileFeePayConfirmPayVO.setPhone(phone);
		mobileFeePayConfirmPayVO
				.setSeccode(codeEdit.getText().toString().trim());

		String params = JSON.toJSONString(mobileFeePayConfirmPayVO);
		final Request<String> specialReq = new Request<String>();

		specialReq
				.setUrl("https://app.carservice.example/user/v1/rest/pay/confirmFeePay");
		specialReq.setMethod(Request.METHOD_POST);
		specialReq.setContentType(Request.CONTENT_JSON);
		specialReq.setBody(params);
		 
		if (!CommonUtils.isNetworkAvailable(this)) {
			return;
		}

		final RequestExecutor executor = new RequestExecutor(this);
		executor.setCancelable(false);
		executor.execute(specialReq, new VerifyCodeCallback(this));
	}
	
	/**
	 * Stops the countdown and returns the button to its clickable "send code" state with a
	 * transparent background.
	 */
	final void resetGetCodeButton() {
		countDownTimer.cancel();

		getCodeButton.setText(R.string.send_code);
		getCodeButton.setClickable(true);
		getCodeButton.setBackgroundResource(android.R.color.transparent);
	}

	@Override
	public void startPayment(Activity activity, String title, String price) {
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		// Read untrimmed on every click, before the switch, whereas the code is trimmed.
		phone = phoneEdit.getText().toString();

		switch (v.getId()) {
		case R.id.btn_getcode:
			// Same phone checks as validateInput, but without moving focus.
			if (TextUtils.isEmpty(phone)) {
				CommonUtils.showToast(this, getString(R.string.reg_tip_input_phonenum));
				break;
			}
			if (!CommonUtils.matches(phone,
					getString(R.string.reg_regex_phonenum))) {
				CommonUtils.showToast(this,
						getString(R.string.reg_tip_phonenum_invalid));
				break;
			}
			focusWithDelay(codeEdit);
			// The countdown starts before requestSendCode's network check, so it runs even when no
			// request is sent.
			countDownTimer.start();
			requestSendCode();
			break;
		case R.id.btn_verify_login:
			String code = codeEdit.getText().toString().trim();
			if (validateInput(phone, code)) {

				requestVerify();

			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_verify);

		readIntent();
		initViews();

		// 60,000 ms total with a 1,000 ms tick, so 60 ticks.
		countDownTimer = new CodeCountDownTimer2(this, 60 * 1000, 1000);
	}

	@Override
	protected void onDestroy() {
		// Cancelled before super so the timer does not tick against a destroyed activity.
		countDownTimer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			mainMy = intent.getBooleanExtra("main_my", false);
		}
	}
}
