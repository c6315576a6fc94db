/*
 * Shows a rules page with two tabs that swap one image. A click on either tab sets the matching
 * drawable on discountImage and shows only that tab's underline.
 */
package com.ralsarex.lejia.cooperation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 中石油首页·活动规则
 * 
 * @ClassName ZhongShiyouRulesActivity
 */
public class ZhongShiyouRulesActivity extends VehicleActivity {

	/** 优惠价 和 实惠价 按钮 */
	private TextView feeTab, normalTab;
	/** 优惠价下面的下划线 */
	private View feeIndicator;
	/** 实惠价下面的下画线 */
	private View normalIndicator;
	/** 显示优惠活动 / 实惠活动 的图片 */
	private ImageView discountImage;

	private void initViews() {
		feeTab = (TextView) findViewById(R.id.tv_fufei);
		normalTab = (TextView) findViewById(R.id.tv_putong);
		feeIndicator = findViewById(R.id.v_fufei);
		normalIndicator = findViewById(R.id.v_putong);
		discountImage = (ImageView) findViewById(R.id.iv_youhui);

		// Only the two tabs are wired here; the underline views and the image are changed from
		// onClick but never clicked themselves.
		feeTab.setOnClickListener(this);
		normalTab.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.tv_fufei:
			discountImage.setImageResource(R.drawable.zhshy_fufei);
			feeIndicator.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the hidden underline's space, so the tab row does
			// not shift when switching tabs.
			normalIndicator.setVisibility(View.INVISIBLE);
			break;
		case R.id.tv_putong:
			discountImage.setImageResource(R.drawable.zhshy_putong);
			feeIndicator.setVisibility(View.INVISIBLE);
			normalIndicator.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhshy_rules);
		super.initTop();
		setTitle("" + getResources().getString(R.string.coop_youhui_rules));

		initViews();
	}

}
