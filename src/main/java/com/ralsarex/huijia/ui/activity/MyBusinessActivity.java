/*
 * Shows a menu of two panels, each opened through the base class's startPage: tapping the order
 * panel opens OrderMenuActivity and tapping the active panel opens ActiveBindActivity.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.lejia.pub.view.FramedRelativeLayout;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * 我的业务
 * 
 */
public class MyBusinessActivity extends HuijiaActivity {

	@Bind(R.id.frl_order)
	FramedRelativeLayout frl_order;
	@Bind(R.id.frl_active)
	FramedRelativeLayout frl_active;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain both panel ids, because the binder looks each one up as a
		// required view.
		setContentView(R.layout.activity_my_business);
	}

	@OnClick(R.id.frl_order)
	public void onOrderClick() {
		startPage(OrderMenuActivity.class);
	}

	@OnClick(R.id.frl_active)
	public void onActiveClick() {
		startPage(ActiveBindActivity.class);
	}
}
