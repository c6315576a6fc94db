/*
 * Shows the shop screen: the ljq_shop layout with the shared top bar from initTop, titled 乐购商城.
 */
package com.ralsarex.lejia.lejiaquan;

import android.os.Bundle;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

public class LejiaquanShopActivity extends VehicleActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ljq_shop);
		super.initTop();
		String titleString = "乐购商城";
		setTitle(titleString);
	}
}
