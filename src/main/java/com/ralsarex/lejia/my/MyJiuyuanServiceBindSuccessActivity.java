/*
 * Shows the details of a rescue-service card the user has just bound, read from the "oilcarvo"
 * intent extra, and lets the user open the service rules or dismiss the screen. onCreate inflates
 * the layout and runs initViews to bind the text views before showCardInfo fills them, so the
 * views must be found first. Both the back key and the OK button mark the shared user info as
 * having free rescue before finishing, and only the OK button also returns RESULT_OK to the
 * caller.
 */
package com.ralsarex.lejia.my;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CardMemberCardVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.text.ParseException;

public class MyJiuyuanServiceBindSuccessActivity extends VehicleActivity{
	private TextView ruleText;
	private Button okButton;
    private TextView nickNameText;
    private TextView cardNoText;
    private TextView carNumText;
    private TextView beginTimeText;
    private TextView endTimeText;
    private CardMemberCardVO memberCard;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back-key path sets no result, so a caller that started this screen for a result gets
		// the activity default of RESULT_CANCELED.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			VehicleApp.getInstance().getUserInfo().setHasFreeRescue(true);
			finish();	
		}
		return false;
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_guize:// 救援服务协议
			launch(MyRescueRules.class);
			break;
		case R.id.btn_ok:// 知道了
			VehicleApp.getInstance().getUserInfo().setHasFreeRescue(true);
			setResult(RESULT_OK);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_jiuyuan_service_bind_success);
		initViews();
		//get intent and display
		    showCardInfo();
	}

	/**
	 * A field is written only when its source string is non-empty, so an empty value leaves the
	 * layout's default text; a null card leaves every field untouched.
	 */
	private void showCardInfo() {
		memberCard = (CardMemberCardVO) getIntent().getSerializableExtra("oilcarvo");
		if(null !=memberCard){
			if(!TextUtils.isEmpty(memberCard.getBeginDate())){
				String time = memberCard.getBeginDate();
				// If formatting throws, time still holds the raw date string, so the unformatted
				// server value is shown instead.
				try {
					time = AmountFormatter.formatDate(time);
				} catch (ParseException e){
					e.printStackTrace();
				}
				beginTimeText.setText(time);
			}
			if(!TextUtils.isEmpty(memberCard.getEndDate())){
				String time = memberCard.getEndDate();
				try {
					time = AmountFormatter.formatDate(time);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				endTimeText.setText(time);
			}
			if(!TextUtils.isEmpty(memberCard.getNickName())){
				nickNameText.setText(memberCard.getNickName().trim());
			}
			if(!TextUtils.isEmpty(memberCard.getAutoTag())){
		        carNumText.setText(memberCard.getAutoTag().trim());
			}
			if(!TextUtils.isEmpty(memberCard.getMemberNo())){
				cardNoText.setText(memberCard.getMemberNo().trim());
			}
		}
	}
	private void initViews() {
		super.initTop();
		okButton = (Button) findViewById(R.id.btn_ok);
		ruleText = (TextView) findViewById(R.id.tv_guize);
		// Underlines the rules text so it reads as a link.
		ruleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		okButton.setOnClickListener(this);
		ruleText.setOnClickListener(this);
		nickNameText = 	(TextView)findViewById(R.id.tv_nickName);
		cardNoText =(TextView)findViewById(R.id.tv_cardNo);
		carNumText =(TextView)findViewById(R.id.car_num);
		beginTimeText =(TextView)findViewById(R.id.jiuyuan_starttime);
		endTimeText =(TextView)findViewById(R.id.jiuyuan_endtime);
	}

}
