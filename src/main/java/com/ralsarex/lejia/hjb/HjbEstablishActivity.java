/*
 * Entry screen for opening an account: tapping the open button starts HjbInputInfoActivity and
 * passes along the "data" string extra this screen received.
 */
package com.ralsarex.lejia.hjb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 开户.
 */
public class HjbEstablishActivity extends VehicleActivity implements View.OnClickListener {
	private void initViews() {
		super.initTop();
		setTitle(R.string.hjb_establish);
		findViewById(R.id.btn_open).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_open :
				Intent intent = new Intent(this, HjbInputInfoActivity.class);
				// The extra is forwarded unchanged, and is null when the caller set none.
				intent.putExtra("data", getIntent().getStringExtra("data"));
				startActivity(intent);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_activity_establish);
		initViews();
	}
}
