/*
 * Shows the confirmation for a submitted order, built from the extras that
 * WBOrderSubmitActivity.gotoSuccess puts into its intent. When catalogName equals the
 * R.string.h_xiche text, the time, contact, phone and description rows and the subtitle are
 * hidden, and a fixed success message is shown. The check button opens OrderYuYueActivity and then
 * calls the application's finishFinishActivities. The continue button returns to
 * FragmentTabActivity2. The title back button is hidden, and the hardware back key finishes with
 * RESULT_CANCELED. Both button handlers log an analytics event whose name depends on the same
 * catalog test.
 */
package com.ralsarex.lejia.weibao;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2;
import com.ralsarex.lejia.order.OrderYuYueActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 维保成功界面
 */

public class WBOrderSuccessActivity extends VehicleActivity
{
	private Button shareButton;
	private Button goonButton;
	private Button checkButton;
	/**
	 * Hidden in initViews, so the screen can be left only by the buttons or the hardware back key.
	 */
	private RelativeLayout backLayout;//返回按钮取消掉
	private LinearLayout timeLayout;
	private LinearLayout userLayout;
	private LinearLayout phoneLayout;
	private LinearLayout descLayout;
	private TextView successText;//标题
	private TextView successSubText;//标题下面的描述
	private TextView orderTypeText;//订单类型
	private TextView shopNameText;//商户名称
	private TextView timeText;//预约时间
	private TextView usernameText;//预约人
	private TextView userPhoneText;//联系电话
	private TextView descText;//问题描述
	private String catalogName;
	private String time;
	private String username;
	private String userPhone;
	private String desc;
	private String shopName;
	private String male;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wb_order_success);
		super.initTop();
		setTitle(getString(R.string.wb_order_success));
		//读取意图
		readIntentExtras();
		//初始化界面
		initViews();
	}
	
	private void readIntentExtras()
	{
		// Adds this screen to the application's activity list.
		VehicleApp.getInstance().addActivity(this);
		catalogName = getIntent().getStringExtra("catalogName");
		time = getIntent().getStringExtra("time");
		username = getIntent().getStringExtra("username");
		userPhone = getIntent().getStringExtra("userphone");
		desc = getIntent().getStringExtra("desc");
		shopName = getIntent().getStringExtra("shopName");
		// Null when neither gender radio was checked on the order screen.
		male = getIntent().getStringExtra("male");
	}
	
	private void initViews()
	{
		shareButton = (Button)findViewById(R.id.btn_top_right);
		goonButton = (Button)findViewById(R.id.btn_goon);
		timeLayout = (LinearLayout)findViewById(R.id.ll_time);
		userLayout = (LinearLayout)findViewById(R.id.ll_user);
		phoneLayout = (LinearLayout)findViewById(R.id.ll_phone);
		descLayout = (LinearLayout)findViewById(R.id.ll_desc);
		successText = (TextView)findViewById(R.id.tv_order_succ);
		successSubText = (TextView)findViewById(R.id.tv_order_succ2);
		orderTypeText = (TextView)findViewById(R.id.tv_order_type);
		checkButton = (Button)findViewById(R.id.btn_check);
		shopNameText = (TextView)findViewById(R.id.tv_shopName);
		timeText = (TextView)findViewById(R.id.tv_time);
		usernameText = (TextView)findViewById(R.id.tv_username);
		userPhoneText = (TextView)findViewById(R.id.tv_userphone);
		descText = (TextView)findViewById(R.id.tv_desc);
		backLayout = (RelativeLayout)findViewById(R.id.btn_title_btn_back_layout);
		
		shopNameText.setText(shopName);
		backLayout.setVisibility(View.GONE);
		// The share button is hidden, even though it still gets a background and a click listener.
		shareButton.setVisibility(View.GONE);
		shareButton.setBackgroundResource(R.drawable.wb_selector_ljq_share);
		//洗车订单不显示预约信息
		if(AmountFormatter.isEqual(catalogName,getResources().getString(R.string.h_xiche))){
			timeLayout.setVisibility(View.GONE);
			userLayout.setVisibility(View.GONE);
			phoneLayout.setVisibility(View.GONE);
			descLayout.setVisibility(View.GONE);
			successText.setText(getResources().getString(R.string.wb_order_succ));
			successSubText.setVisibility(View.GONE);
		}else{
			timeText.setText(time);
			usernameText.setText(username);
			userPhoneText.setText(userPhone);
			descText.setText(desc);
		}
		// The order type is shown in both branches.
		orderTypeText.setText(catalogName);
		shareButton.setOnClickListener(this);
		goonButton.setOnClickListener(this);
		checkButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
			case R.id.btn_check:
				//查看预约单状态
				launch(OrderYuYueActivity.class);
				// Runs after the new screen has been launched.
				VehicleApp.getInstance().finishFinishActivities();
				if(AmountFormatter.isEqual(catalogName,getResources().getString(R.string.h_xiche))){
					MobclickAgent.onEvent(WBOrderSuccessActivity.this,"CLEANS_vieworder");
				}else{
					MobclickAgent.onEvent(WBOrderSuccessActivity.this,"SUCCESS_vieworder");
				}
				
				break;
			case R.id.btn_goon:
				//返回首页
				Intent intent = new Intent(this, FragmentTabActivity2.class);
				intent.putExtra("tab_type", "\u9996\u9875");
				// With CLEAR_TOP, if FragmentTabActivity2 is already in the task, the activities
				// above it are removed.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				launch(intent);
				if(AmountFormatter.isEqual(catalogName,getResources().getString(R.string.h_xiche))){
					MobclickAgent.onEvent(WBOrderSuccessActivity.this,"CLEANS_viewother");
				}else{
					MobclickAgent.onEvent(WBOrderSuccessActivity.this,"SUCCESS_viewother");
				}
				break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Only the first key-down of the back key is handled, not repeats from holding it.
		// Returning true consumes the event so the default back handling does not also run.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			setResult(RESULT_CANCELED);
			finish();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
}
