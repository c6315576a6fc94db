/*
 * Shows the points-exchange screen: after the base activity's setup it loads its layout, sets up
 * the shared top bar, then sets the title.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.os.Bundle;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 描述:　积分兑换
 */
public class ScoreHomeActivity extends VehicleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.temp_score_home_activity);
		super.initTop();
		this.setTitle("积分兑换");
	}

}
