/*
 * Payment-password management screen whose title text and row action depend on the str_setype
 * intent extra, "0" or "1". initViews picks the title string from that value and sets the switch
 * widget from the app's cache setting. Tapping the ll_noset row opens the set-password screen for
 * "0" or the set-and-reset screen for "1".
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.MySwitchBtn;

/**
 * 支付密码管理
 */
public class MyPaymentPassword_newActivity extends VehicleActivity implements OnClickListener {
	private LinearLayout llTotalAmount,llNoSet;  //修改支付密码
	private TextView tvTitle = null; //顶部文本
	private MySwitchBtn sbAssistant = null; //默认加载缓存
	String strSetype = null; //传递参数
	 
	/**
	 * 初始化控件，并设置监听事件
	 */
	private void initViews() {
		llTotalAmount = (LinearLayout) findViewById(R.id.ll_totalamount);
		llNoSet = (LinearLayout) findViewById(R.id.ll_noset);
		tvTitle = (TextView)findViewById(R.id.tv_title);
		// strSetype is read in onCreate before this runs. A missing extra leaves it null, and
		// equals would then throw NullPointerException.
		if(strSetype.equals("0")){
			 tvTitle.setText(getResources().getString(R.string.no_setting_toast));
		}else if(strSetype.equals("1")){
			 tvTitle.setText(getResources().getString(R.string.changeandret_toast));
		}
		sbAssistant = (MySwitchBtn) findViewById(R.id.sb_assistant);
		sbAssistant.setImageResource(R.drawable.order_check_green, R.drawable.
				order_check_white, R.drawable.order_check);
		sbAssistant.setSwitchState(VehicleApp.getInstance().isCacheEnabled());
		llNoSet.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ll_noset:
			// For any value other than "0" or "1" the click does nothing.
			if(strSetype.equals("0")){ //设置支付密码
				Intent intent_SetPwdOne = new Intent(MyPaymentPassword_newActivity.this,MySetPaymentPasswordOne_newActivity.class);
				intent_SetPwdOne.putExtra("typepwd", "setpwd");
				launch(intent_SetPwdOne);
			}else if(strSetype.equals("1")){//再次设置或重置支付密码
				launch(new Intent(this, SetAndResetPaymentPasswordActivity.class));
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_my_paysetting);
		// Read before initViews, which depends on it for the title and later for the click action.
		strSetype = getIntent().getStringExtra("str_setype");
		super.initTop();
		super.setTitle(getString(R.string.title_changesetting));
		initViews();
	}
	@Override
	protected void onDestroy() {
 		super.onDestroy();
	}

}
