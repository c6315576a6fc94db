/*
 * Confirms that sharing earned money, showing the total read from the intent extra "parAmount" (0
 * if absent), formatted by AmountFormatter, in both the total text and a description. One button
 * opens the red-envelope list, and the other returns to the home tab screen.
 */
package com.ralsarex.lejia.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2;
import com.ralsarex.lejia.my.MyHongbaoActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

public class ShareSuccessActivity extends VehicleActivity {
	
	private void initViews() {
		// The key is spelled "parAmount"; a sender using any other key makes this screen show 0.
		int totalAmount = getIntent().getIntExtra("parAmount", 0);
		String amountStr = AmountFormatter.format(totalAmount);
		((TextView) findViewById(R.id.tv_share_total)).setText(amountStr);
		((TextView) findViewById(R.id.tv_share_desc)).setText(getString(
				R.string.share_money_success_desc, amountStr,getString(R.string.money_unit)));
		findViewById(R.id.btn_query).setOnClickListener(this);
		findViewById(R.id.btn_back_home).setOnClickListener(this);

	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_query:// 跳转红包界面
			launch(new Intent(this,MyHongbaoActivity.class));
			// finish() removes this screen, so Back from the envelope list skips it.
			finish();
			break;
		case R.id.btn_back_home:// 返回首页
			Intent intent = new Intent(ShareSuccessActivity.this,
					FragmentTabActivity2.class);
			intent.putExtra("tab_type", "首页");
			/**
			 * FLAG_ACTIVITY_CLEAR_TOP：启动目标Activity之前先将其上方的其他Activity杀死，
			 * 使得目标Activity成为Activity Stack中的栈顶元素
			 */
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// There is no finish() here; CLEAR_TOP removes this activity only if
			// FragmentTabActivity2 is already lower in the task.
			launch(intent);
			break;
		}
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_success);
		super.initTop();
		setTitle(R.string.get_red_envelope);
		initViews();
	}

}
