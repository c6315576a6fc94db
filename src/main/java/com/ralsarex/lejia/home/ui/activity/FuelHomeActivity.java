/*
 * Shows the fuel-discount screen: after the base activity's setup it loads the fuel layout, sets
 * up the shared top bar, then sets the title.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.os.Bundle;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 描述:　加油优惠
 */
public class FuelHomeActivity extends VehicleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.temp_fuel_home_activty);
		super.initTop();
		this.setTitle("加油优惠");
	}

}
