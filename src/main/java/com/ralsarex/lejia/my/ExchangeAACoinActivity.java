/*
 * First step of exchanging coins: the user types a points amount or a money amount, it is checked
 * locally, and the confirmation screen is opened for a result. onCreate reads the mode and payer
 * phone, starts the exchange query and then wires the input and button. onClick validates the
 * input and forwards type, amount, payer and exchangeInfo as extras. When the confirmation screen
 * returns RESULT_OK for request code 1, this screen closes as well.
 */
package com.ralsarex.lejia.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.ExchangeBean;
import com.ralsarex.lejia.my.dataparser.ExchangeParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.Arrays;
import java.util.List;

/**
 *  兑换卡币主页面
 */
public class ExchangeAACoinActivity extends VehicleActivity {
	/**
	 * Anything other than "point" selects the money mode; this default is replaced by the "type"
	 * extra in readIntent.
	 */
	String type = "point";
	EditText amountInput;
	TextView priceText;
	private Button exchangeButton;
	private TextView hintText;
	private String amount;
	private String payerPhone;
	/**
	 * Appended to the exchange URL as it stands, so it must keep its leading question mark.
	 */
	public static String exchangeQuery = "?src=5&srcNum=1&target=2"; //卡币兑换参数
	String exchangeInfo;
	ExchangeBean exchangeBean;
	
	private void readIntent(){
		type = getIntent().getStringExtra("type");
		payerPhone = VehicleApp.getInstance().getUserInfo().getPhone();
	}
	
	/**
	 * 判断输入的联通积分是否为合法数字
	 */
	private boolean isPointNum(String pointNo){
		String[] nums = getResources().getStringArray(R.array.point_num);
		List<String> list = Arrays.asList(nums);
		// This is an exact string match against the values in R.array.point_num, so the trimmed
		// input passes only if that exact text is listed; "0100" would not match a listed "100".
		return list.contains(pointNo);
	}
	
	private void setupViews(){
		exchangeButton = (Button)findViewById(R.id.btn_exchange);
		amountInput = (EditText)findViewById(R.id.et_exchange);
		priceText = (TextView)findViewById(R.id.tv_price);
		hintText = (TextView)findViewById(R.id.exchange_hint);
		
		amountInput.addTextChangedListener(new AmountTextWatcher(this));
		if(type.equals("point")){
			amountInput.setHint(R.string.point_exchange_hint);
			hintText.setText(R.string.point_exchange_text);
		}else{
			amountInput.setHint(R.string.money_exchange_hint);
			hintText.setText(R.string.money_exchange_text);
		}
		exchangeButton.setOnClickListener(this);
	}
	
	/**
	 * 判断兑换的金额是否合法
	 */
	private boolean isAmountValid(String amt){
		try {
			// Accepts any parseable number of at least 1: "1" and "25.5" pass, "0.5" fails, and
			// text that isn't a number fails through the caught exception.
			return Double.parseDouble(amt) >= 1;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	/**
	 * @Description 卡币兑换请求获取兑换卡币的倍率
	 */
	private void requestExchange(){
		ExchangeParser parser = new ExchangeParser();
		Request request = new Request();
		request.setRequestType(Request.METHOD_GET);
		request.setParser(parser);
		request.setUrl("https://app.vehicle.example/user/v1/rest/exchangeMoney" + exchangeQuery);
		// Without a network the query is skipped silently and no callback runs.
		if(CommonUtils.checkNetwork(this)){
			RequestExecutor executor = new RequestExecutor(this);
			executor.execute(request, new ExchangeRequestCallback(this));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the confirmation screen started from onClick.
		if(Activity.RESULT_OK == resultCode && 1 == requestCode){
			finish();
		}
	}
	
	@Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //兑换按钮的点击事件
        case R.id.btn_exchange:
        	// The checks run empty first, then validity, so each failure shows its own toast and
        	// returns before any screen opens.
        	amount = amountInput.getText().toString().trim();
        	if(type.equals("point")){ //当欲兑换的是联通积分
        		if(AmountFormatter.isEmpty(amount)){
        			CommonUtils.showToast(this, R.string.point_tip);
        			return;
        		}
        		if(!isPointNum(amount)){
        			CommonUtils.showToast(this, R.string.point_tip_text);
        			return;
        		}
        	}else{				  //当欲兑换的是人民币
        		if(AmountFormatter.isEmpty(amount)){
        			CommonUtils.showToast(this, R.string.money_tip);
        			return;
        		}
        		if(!isAmountValid(amount)){
        			CommonUtils.showToast(this, R.string.money_tip_text);
        			return;
        		}
        	}
        	//跳转到兑换的确认界面
        	Intent intent = new Intent(this, ExchangeRequestActivity.class);
			intent.putExtra("type", type);
			intent.putExtra("amount", amount);
			intent.putExtra("payer", payerPhone);
			// exchangeInfo is forwarded as the field holds it when the button is pressed.
			intent.putExtra("exchange", exchangeInfo);
			startActivityForResult(intent, 1);
        	break;
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exchange_aa_coin);
		super.initTop();
		setTitle(getString(R.string.my_exchange));
		// readIntent must run before setupViews, which branches on type.
		readIntent();
		requestExchange();
		setupViews();
	}

}
