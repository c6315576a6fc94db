/*
 * First-run guide built from three swipeable layouts, the last of which holds a button that opens
 * the main tab screen. onCreate reads the "isFirstLoad" preference: on later runs it hands off to
 * the splash screen, and on the first run it clears the flag so the guide is shown only once. It
 * also starts the QueryAssistant service and forwards pause and resume to JPush.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.QueryAssistant;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.PreferenceUtils;

import java.util.ArrayList;

public class WelComeActivity extends VehicleActivity {

	private ViewPager viewPager;
	
    LinearLayout pointerLayout;
    
    ImageView pointer1;
    
    ImageView pointer2;
    
    private Button guideButton;

	/**
	 * Must run after setContentView, since it looks up the pager and pointer views in the inflated
	 * layout.
	 */
	private void initViews() {
		viewPager  = (ViewPager)findViewById(R.id.vp_content);
		pointerLayout = (LinearLayout)findViewById(R.id.ll_pointer);
		pointer1 = (ImageView)findViewById(R.id.iv_pointer1);
		pointer2 = (ImageView)findViewById(R.id.iv_pointer2);
		
		ArrayList<View> mPageViews = new ArrayList<View>();
		LayoutInflater inflater = LayoutInflater.from(this);
		View guide1 = inflater.inflate(R.layout.home_guide1, null, false);
		View guide2 = inflater.inflate(R.layout.home_guide2, null, false);
		View guide3 = inflater.inflate(R.layout.home_guide3, null, false);
		// The guide button lives in the third page's own layout, so it is found on that view
		// rather than on the activity.
		guideButton = (Button)guide3.findViewById(R.id.btn_guide);
		
		mPageViews.add(guide1);
		mPageViews.add(guide2);
		mPageViews.add(guide3);
		
		
		guideButton.setOnClickListener(this);
		
		GuidePagerAdapter adapter = new GuidePagerAdapter(this, mPageViews);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A missing preference counts as a first load.
		boolean isFirstLoad = PreferenceUtils.getBoolean("isFirstLoad", true);		
		// finish() does not return from this method, so the layout, views and service start below
		// run in both branches.
		if(!isFirstLoad){
			launch(Splash2Activity.class);
			finish();
		}else{
			PreferenceUtils.putBoolean("isFirstLoad", false);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_welcome_activity);
		
		initViews();
		Intent intent = new Intent(this, QueryAssistant.class);
		startService(intent);
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    JPushInterface.onResume(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Only the guide button is handled; other ids fall through to the base class handling
		// above.
		switch (v.getId()) {
		case R.id.btn_guide:
			launch(FragmentTabActivity2.class);
			finish();
			break;
		default:
			break;
		}
		
	}
}
