/*
 * Shows a static page whose single clickable area opens a store detail screen. onCreate sets the
 * title and binds the click on ll_gold_shop to this activity's onClick, which builds and launches
 * the intent.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.weibao.WBStoreDetailActivity;

public class GoldShopActivity extends VehicleActivity {
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ll_gold_shop:
			Intent intent = new Intent();
			// The store to show is passed as the fixed "shopId" extra, and the screen is opened
			// through the inherited launch method.
			intent.putExtra("shopId", "714304947635200");
			intent.setClass(GoldShopActivity.this, WBStoreDetailActivity.class);
			launch(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.temp_gold_shop_activty);
		super.initTop();
		setTitle(getString(R.string.gold_shop));
		findViewById(R.id.ll_gold_shop).setOnClickListener(this);
	}
}
