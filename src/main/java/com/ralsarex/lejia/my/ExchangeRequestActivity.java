/*
 * Confirmation step of a coin exchange: it shows the amount being spent and the coins received,
 * sends a payment request that triggers a verification code, then confirms that payment with the
 * code. The flow is two calls in order: tapping send-code runs requestPay, and tapping the button
 * runs confirmPay, which is refused until payOrderId holds a value. Both requests go out as JSON
 * bodies and are skipped without a network. A RESULT_OK for request code 1 is passed up with
 * setResult before closing, so ExchangeAACoinActivity closes too.
 */
package com.ralsarex.lejia.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.requestbean.ChinaUnicomPayConfirmVO;
import com.ralsarex.lejia.bean.my.requestbean.ChinaUnicomPayVO;
import com.ralsarex.lejia.bean.my.responsebean.UnicomPayResponse;
import com.ralsarex.lejia.my.dataparser.UnicomPayParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 卡币兑换联通资产-确认页面
 */
public class ExchangeRequestActivity extends VehicleActivity {
	private ImageView typeIcon;
	private TextView pointNumText;
	private TextView aaNumText;
	private TextView unicomText;
	private TextView phoneText;
	TextView sendCodeView;
	private EditText codeInput;
	private Button confirmButton;
	String exchangeType;
	String amount;
	private String payer;
	String exchangeInfo;
	private ChinaUnicomPayVO payRequest;
	UnicomPayResponse payResponse;
	private ChinaUnicomPayConfirmVO confirmRequest;
	private String verifyCode;
	String payOrderId;
	ExchangeCountDownTimer countDownTimer;
	
	private void readIntent(){
		exchangeType = getIntent().getStringExtra("type");
		amount = getIntent().getStringExtra("amount");
		payer = getIntent().getStringExtra("payer");
		exchangeInfo = getIntent().getStringExtra("exchange");
	}
	
	private void setupViews(){
		typeIcon = (ImageView)findViewById(R.id.iv_point);
		pointNumText = (TextView)findViewById(R.id.tv_point_num);
		aaNumText = (TextView)findViewById(R.id.tv_aa_num);
		unicomText = (TextView)findViewById(R.id.tv_unicom);
		phoneText = (TextView)findViewById(R.id.tv_my_phone);
		sendCodeView = (TextView)findViewById(R.id.tv_send_code);
		codeInput = (EditText)findViewById(R.id.et_code);
		confirmButton = (Button)findViewById(R.id.btn_exchange);
		
		if(exchangeType.equals("point")){
			typeIcon.setImageResource(R.drawable.exchange_point);
			pointNumText.setTextColor(getResources().getColor(R.color.exchange_green));
			unicomText.setText(R.string.unicom_point);
			pointNumText.setText(amount);
			aaNumText.setText(exchangeInfo);
		}else{
			typeIcon.setImageResource(R.drawable.exchange_money);
			pointNumText.setTextColor(getResources().getColor(R.color.exchange_orange));
			unicomText.setText(R.string.unicom_money);
			pointNumText.setText(AmountFormatter.formatAmount(amount));
			// In money mode the coins line is computed locally as amount times 0.85;
			// ExchangeResponseActivity uses the same factor, so the two must stay in step.
			aaNumText.setText(AmountFormatter.multiply(amount, "0.85"));
		}
        	// The payer's phone is shown after the hint text, masked by AmountFormatter.maskPhone.
        	phoneText.setText(getResources().getString(R.string.phone_no_hint) + AmountFormatter.maskPhone(payer));
		sendCodeView.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}
	
	/**
	 *  兑换金额的验证码获取接口
	 */
	private void requestPay(){
		payRequest = new ChinaUnicomPayVO();
		payRequest.setTradeType("1");
		payRequest.setPayer(payer);
		if(exchangeType.equals("point")){  //兑换的是联通积分
			// Points mode sends the typed amount as an integer; parseInt throws for anything that
			// isn't a plain integer, so every allowed point value must be a whole number.
			payRequest.setAmount(Integer.parseInt(amount));
			payRequest.setAcctype("2");  //2:联通积分
		}else{  //兑换的是人民币
			String temp = AmountFormatter.multiply(AmountFormatter.formatAmount(amount), "100");
			// The amount is formatted and multiplied by 100, and the last three characters of that
			// string are cut off before parsing, so the request carries an integer built from what
			// remains.
			String amt = temp.substring(0, temp.length() - 3);
			payRequest.setAmount(Integer.parseInt(amt));
			payRequest.setAcctype("1");
		}
		// The whole payRequest object is serialized with fastjson and sent as the POST body.
		String json =  JSON.toJSONString(payRequest);
		Request request = new Request();
		request.setUrl("https://app.vehicle.example/user/v1/rest/pay/unicomPayNew");
		request.setRequestType(Request.METHOD_POST);
		request.setContentType(Request.CONTENT_JSON);
		request.setBody(json);
		if(CommonUtils.checkNetwork(this)){
			request.setParser(new UnicomPayParser());
			RequestExecutor executor = new RequestExecutor(this);
			executor.execute(request, new PayRequestCallback(this));
		}
	}
	
	/**
	 * 卡币兑换联通资产的确认接口
	 */
	private void confirmPay(){
		confirmRequest = new ChinaUnicomPayConfirmVO();
		// The confirmation ties the typed code to the order id held in payOrderId.
		confirmRequest.setPayOrderId(payOrderId);
		confirmRequest.setSeccode(verifyCode);
		String json =  JSON.toJSONString(confirmRequest);
		Request request = new Request();
		request.setUrl("https://app.vehicle.example/user/v1/rest/pay/unicomConfirmPayNew");
		request.setRequestType(Request.METHOD_PUT);
		request.setContentType(Request.CONTENT_JSON);
		request.setBody(json);
		if(CommonUtils.checkNetwork(this)){
			RequestExecutor executor = new RequestExecutor(this);
			executor.execute(request, new PayConfirmCallback(this));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(Activity.RESULT_OK == resultCode && 1 == requestCode){
			setResult(RESULT_OK);
			finish();
		}
	}

	
	@Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        //发送验证码的点击事件
        case R.id.tv_send_code:
        	requestPay();
        	break;
        //兑换按钮的点击事件
        case R.id.btn_exchange:
            // Both inputs are checked before confirmPay: a missing code and a missing payOrderId
            // each show their own toast and send nothing.
            verifyCode = codeInput.getText().toString().trim();
            if(AmountFormatter.isEmpty(verifyCode)){
                CommonUtils.showToast(this, R.string.reg_tip_input_verifycode);
                return;
            }
            if(AmountFormatter.isEmpty(payOrderId)){
            	CommonUtils.showToast(this, R.string.send_code_wrong);
            	return;
            }
            confirmPay();
            break;
        }
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exchange_req);
		super.initTop();
		setTitle(getString(R.string.exchange_check_code));
		readIntent();
		setupViews();
		// A 60-second timer ticking every second, created here and cancelled in onDestroy so it
		// stops with the screen.
		countDownTimer = new ExchangeCountDownTimer(this, 60000L, 1000L);
	}

	@Override
	protected void onDestroy() {
		if(countDownTimer != null){
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

}
