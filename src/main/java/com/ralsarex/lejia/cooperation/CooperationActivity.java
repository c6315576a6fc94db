/*
 * Shows two tappable images that open other screens: one launches ZhongShiyouListActivity, the
 * other opens WoHuiJiaActivity with a fixed page address in its "url" extra. Both images use this
 * activity as their click listener, and taps are routed by view id after the base class's onClick
 * has run.
 */
package com.ralsarex.lejia.cooperation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.home.ui.activity.WoHuiJiaActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

public class CooperationActivity extends VehicleActivity {
	
	private ImageView zhongShiyouView;
	private ImageView liantongView;
	
	private void initViews() {
		zhongShiyouView = (ImageView) findViewById(R.id.iv_zhongshiyou);
		liantongView = (ImageView) findViewById(R.id.iv_liantong);
		zhongShiyouView.setOnClickListener(this);
		liantongView.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);

		int viewID = v.getId();
		
		switch (viewID) {
		case R.id.iv_zhongshiyou: {
			launch(ZhongShiyouListActivity.class);
		}
			break;
		case R.id.iv_liantong: {		
			Intent intentLiantong = new Intent(CooperationActivity.this,
					WoHuiJiaActivity.class);
			intentLiantong.putExtra("url", "http://www.partner.example/ad/high.html");
			launch(intentLiantong);
		}
			break;
		default:
			break;
		}
		
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cooperation);

		super.initTop();
		setTitle(R.string.h_cooperate_shop);
		// Must follow setContentView, since initViews looks up both image views in the inflated
		// layout.
		initViews();
	}
}
