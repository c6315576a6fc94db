/*
 * Hosts two tabs in a TabHost, the first showing RecommendPersonScanActivity and the second
 * RecommendPersonInputActivity, and drives them from a pair of custom layouts. onCreate binds the
 * icon and text views and adds the tabs in a fixed order, so scan is index 0 and input is index 1.
 * It then selects index 0. A click on either layout goes through onClick to setTabOnclickEffect,
 * which paints the clicked tab red, paints the other one gray, and switches the host to the
 * matching index.
 */
package com.ralsarex.lejia.my;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralsarex.lejia.R;

public class RecommendPersonParentActivity extends TabActivity implements View.OnClickListener{
	 /**
     * tabhost
     */
	TabHost tabHost = null;
    LinearLayout scanTabLayout;
    ImageView scanTabIcon;
    TextView scanTabText;
    LinearLayout inputTabLayout;
    ImageView inputTabIcon;
    TextView inputTabText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend_person_parent);
		 tabHost = this.getTabHost();
        tabHost.setup();
		// The views are looked up before the click listeners are attached, because
		// setTabOnclickEffect writes to all of them on every click.
		scanTabLayout = (LinearLayout) findViewById(R.id.tab_scan);
        scanTabIcon = (ImageView) findViewById(R.id.iv_tab_scan);
        scanTabText = (TextView) findViewById(R.id.tv_tab_scan);
        inputTabLayout = (LinearLayout) findViewById(R.id.tab_input);
        inputTabIcon = (ImageView) findViewById(R.id.iv_tab_input);
        inputTabText = (TextView) findViewById(R.id.tv_tab_input);
        // The order of these two calls fixes the indices that setTabOnclickEffect passes to
        // setCurrentTab: tab "1" becomes index 0 and tab "2" becomes index 1. Swapping them would
        // make each custom tab open the other screen.
        addTab("1", RecommendPersonScanActivity.class);
        addTab("2", RecommendPersonInputActivity.class);
        tabHost.setCurrentTab(0);
        scanTabLayout.setOnClickListener(this);
        inputTabLayout.setOnClickListener(this);
	}

	/**
	 * Builds a tab whose tag and indicator are both labelId and whose content is the activity
	 * class c, started through an explicit Intent. The tab is appended after any tabs already
	 * added.
	 */
	private void addTab(String labelId, Class<?> c) {
        TabHost.TabSpec spec = tabHost.newTabSpec(labelId);
        spec.setIndicator(labelId);
        Intent intent = new Intent();
        intent.setClass(this, c);
        overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
        spec.setContent(intent);
        tabHost.addTab(spec);
    }
    @Override
    public void onClick(View v) {
        // Only the two tab layouts register this listener. Both cases hand the view on unchanged,
        // and setTabOnclickEffect switches on the same id again to pick the state.
        switch (v.getId()) {

            case R.id.tab_scan:
                setTabOnclickEffect(v);
                break;
            case R.id.tab_input:
                setTabOnclickEffect(v);
                break;
            default:
                break;
        }
    }
	/**
	 * Keeps the two tabs in opposite states: the chosen one gets its red drawable and the red text
	 * color, and the other gets its gray drawable and the gray_line color. Any other id changes
	 * nothing, including the current tab.
	 */
	public void setTabOnclickEffect(View v) {
        
        switch (v.getId()) {
            case R.id.tab_scan:
                scanTabIcon.setBackgroundResource(R.drawable.iv_scan_red);
                scanTabText.setTextColor(this.getResources().getColor(
                        R.color.hxz_check_error_red));
                inputTabIcon.setBackgroundResource(R.drawable.iv_input_gray);
                inputTabText.setTextColor(this.getResources().getColor(
                        R.color.gray_line));
                // Index 0 is the scan tab because it was added first in onCreate.
                tabHost.setCurrentTab(0);
                break;
            case R.id.tab_input:
                inputTabIcon.setBackgroundResource(R.drawable.iv_input_red);
                inputTabText.setTextColor(this.getResources().getColor(
                        R.color.hxz_check_error_red));
                scanTabIcon.setBackgroundResource(R.drawable.iv_scan_gray);
                scanTabText.setTextColor(this.getResources().getColor(
                        R.color.gray_line));
                tabHost.setCurrentTab(1);
                break;
            default:
                break;
        }
    }
}
