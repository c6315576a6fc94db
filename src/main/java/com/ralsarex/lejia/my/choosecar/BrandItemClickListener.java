/*
 * When a brand in MycarBrandActivity's list is tapped, opens the next car-choosing screen with
 * that brand's id and name as extras. It then finishes the brand screen.
 */
package com.ralsarex.lejia.my.choosecar;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.lejia.home.ui.activity.BrandItem;

/**
 * 选定品牌：进入该品牌的车型选择，本页关闭
 */
class BrandItemClickListener implements AdapterView.OnItemClickListener {

	private final MycarBrandActivity activity;

	BrandItemClickListener(MycarBrandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BrandItem brand = (BrandItem) activity.brandAdapter.getItem(position);
		// A null or empty type opens MycarMotifyVehicleModelActivity; any other type opens
		// MycarModelOneActivity.
		Intent intent = new Intent(activity, TextUtils.isEmpty(activity.type)
				? MycarMotifyVehicleModelActivity.class : MycarModelOneActivity.class);
		intent.putExtra("brandId", brand.getId());
		intent.putExtra("brandName", brand.getName());
		activity.launch(intent);
		// Finishing after the launch takes the brand list off the back stack, so Back does not
		// return to it.
		activity.finish();
	}
}
