/*
 * Screen with two rows that use the activity itself as their click listener and route by view id.
 * The change row opens MyPaymentChangePasswordActivity. The reset row opens
 * MySetPaymentPasswordOne_newActivity with the extra "typepwd" set to "resetpwd".
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 已设置支付密码：修改支付密码或找回支付密码
 */
public class SetAndResetPaymentPasswordActivity extends VehicleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_set_reset_payment_password);
		initTop();
		setTitle(R.string.title_changesetting);
		findViewById(R.id.rl_change_pay_pwd).setOnClickListener(this);
		findViewById(R.id.rl_reset_pay_pwd).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// super.onClick runs first for every click, before the id switch.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_change_pay_pwd:
			launch(MyPaymentChangePasswordActivity.class);
			break;
		case R.id.rl_reset_pay_pwd:
			Intent intent = new Intent(this, MySetPaymentPasswordOne_newActivity.class);
			intent.putExtra("typepwd", "resetpwd");
			launch(intent);
			break;
		// Clicks from other views are left to the superclass call above.
		default:
			break;
		}
	}
}
