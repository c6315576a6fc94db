/*
 * Lets the user choose enterprise or personal binding. Each image starts BindOilCardActivity for a
 * result with type 2 or 1 under request code 0. When that screen returns RESULT_OK, this one
 * passes RESULT_OK on and finishes, so its own caller sees the success directly.
 */
package com.ralsarex.lejia.oil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

public class BindOilSelectActivity extends VehicleActivity {

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code other than RESULT_OK keeps this screen open so the user can choose
		// again.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// The intent is built on every click, but it is only started for the two image ids.
		Intent intent = new Intent(this, BindOilCardActivity.class);
		switch (view.getId()) {
		case R.id.iv_enterprise:
			intent.putExtra("type", 2);
			startActivityForResult(intent, 0);
			break;
		case R.id.iv_personal:
			intent.putExtra("type", 1);
			startActivityForResult(intent, 0);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bindoilselect);
		super.initTop();
		setTitle(R.string.bind_oil_card);
		ImageView enterpriseView = (ImageView) findViewById(R.id.iv_enterprise);
		ImageView personalView = (ImageView) findViewById(R.id.iv_personal);
		enterpriseView.setOnClickListener(this);
		personalView.setOnClickListener(this);
	}

}
