/*
 * Shown when the account cannot trade. Its apply button forwards the incoming from extra to the
 * opening page and closes this screen; other clicks go to the base class handler first.
 */
package com.ralsarex.lejia.hjb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 账户不能交易时的提示：去开户（绑卡）或返回
 */
public class HjbAccountWarnActivity extends VehicleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_activity_account_warn);
		super.initTop();
		setTitle(R.string.hjb_huijiabao);
		findViewById(R.id.btn_apply).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btn_apply) {
			Intent intent = new Intent(this, HjbEstablishActivity.class);
			// Copying the from extra passes the caller's origin on to the opening page; a missing
			// extra is passed on as null.
			intent.putExtra("from", getIntent().getStringExtra("from"));
			launch(intent);
			finish();
		}
	}
}
