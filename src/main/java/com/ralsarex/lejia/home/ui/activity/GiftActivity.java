/*
 * Shows a static page with a top bar whose title comes from the give_gift string resource.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.os.Bundle;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

public class GiftActivity extends VehicleActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.temp_gift_activity);
		super.initTop();
		setTitle(getString(R.string.give_gift));
	}
}
