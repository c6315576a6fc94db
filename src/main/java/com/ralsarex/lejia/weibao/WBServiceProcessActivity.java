/*
 * Shows the service progress screen, filling the order number and contact name from the orderId
 * and contactName intent extras.
 */
package com.ralsarex.lejia.weibao;

import android.os.Bundle;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 服务进度：下单后显示订单号、联系人与当前进度
 */
public class WBServiceProcessActivity extends VehicleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below look up its views.
		setContentView(R.layout.wb_service_process);
		initTop();
		setTitle(getString(R.string.wb_service_process));
		((TextView) findViewById(R.id.tv_order_id)).setText(getIntent().getStringExtra("orderId"));
		((TextView) findViewById(R.id.tv_contact)).setText(getIntent().getStringExtra("contactName"));
	}
}
