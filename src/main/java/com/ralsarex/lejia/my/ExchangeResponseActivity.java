/*
 * Result screen of a coin exchange. It builds a sentence from resource strings describing what was
 * spent and how many coins were received, adds those coins to the cached user's coin count and
 * sends a "coin_exchange" broadcast. All of this runs once from onCreate, after the intent extras
 * are read.
 */
package com.ralsarex.lejia.my;

import java.math.BigDecimal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 卡币兑换的结果页
 */
public class ExchangeResponseActivity extends VehicleActivity {
	private TextView descText;
	private String amount;
	private String type;
	private String exchangeInfo;

	private void readIntent(){
		amount = getIntent().getStringExtra("amount");
		type = getIntent().getStringExtra("type");
		exchangeInfo = getIntent().getStringExtra("exchange");
	}
	
	private void showResult(){
		descText = (TextView)findViewById(R.id.tv_response_desc);
		String exchange;
		if(type.equals("point")){
			StringBuffer buffer = new StringBuffer();
			// Points mode reports the forwarded exchangeInfo as the coins received.
			exchange = exchangeInfo;
			buffer.append(getResources().getString(R.string.unicom_point)).append(amount).append(getResources().getString(R.string.point_unit))
							  .append(getResources().getString(R.string.have_exchange)).append(exchange)
							  .append(getResources().getString(R.string.huijiacoin));
			descText.setText(buffer.toString());
		}else{
			StringBuffer buffer = new StringBuffer();
			// Money mode recomputes the coins as amount times 0.85, the same factor the
			// confirmation screen showed.
			exchange = AmountFormatter.multiply(amount, "0.85");
			buffer.append(getResources().getString(R.string.unicom_money)).append(AmountFormatter.formatAmount(amount)).append(getResources().getString(R.string.money_unit))
					  .append(getResources().getString(R.string.have_exchange)).append(exchange)
					  .append(getResources().getString(R.string.huijiacoin));
			descText.setText(buffer.toString());
		}
		
		//兑换完成后卡币更新
		User user = VehicleApp.getInstance().getUserInfo();
		int currentCoin = user.getCoin();
		// The amount is stored in hundredths and the conversion truncates. For example "8.50" adds 850,
		// and 8.505 also adds 850.
		int exchangeCoin = BigDecimal.valueOf(Double.parseDouble(exchange)).movePointRight(2).intValue();
		user.setCoin(currentCoin+exchangeCoin);
		
	    //发送广播
	    Intent intent = new Intent("coin_exchange");
	    // Sent after setCoin, so anything reading the user info on receipt sees the new count.
	    sendBroadcast(intent);
	}
	
	@Override
	public void onBackPressed() {
		// Back reports RESULT_OK to whichever activity started this one for a result.
		setResult(RESULT_OK);
		super.onBackPressed();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exchange_response);
		super.initTop();
		setTitle(getString(R.string.exchange_response));
		readIntent();
		showResult();
	}

}
