/*
 * Opens the in-app web page with the coupon usage instructions, titled from a string resource.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.view.View;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.home.ui.activity.MessageWebActivity;

/**
 * 红包券使用说明
 */
class HelpClickListener implements View.OnClickListener {

	private final WashCardRedPackFragment fragment;

	HelpClickListener(WashCardRedPackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), MessageWebActivity.class);
		// The extras are keyed "title" and "url", the same keys the activation menu adapter uses
		// for this web activity.
		intent.putExtra("title", fragment.getString(R.string.h_direction_for_use));
		intent.putExtra("url", "http://static.service.example/washcar/redpack.html");
		fragment.startActivity(intent);
	}
}
