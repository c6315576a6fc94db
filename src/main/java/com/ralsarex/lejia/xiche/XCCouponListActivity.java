/*
 * Shows a coupon list screen with three sort and filter buttons for price, distance and rating.
 * Each button opens its own LCPopWindow of fixed string options. Choosing an option stores it in
 * the matching opted field and shows it as the button's text. onCreate runs loadLayout, initTop,
 * initView, setListener and doLogic in that order, and doLogic then fills coupons with three fixed
 * sample entries.
 */
package com.ralsarex.lejia.xiche;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.xiche.responsebean.Coupon;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.LCPopWindow;

import java.util.ArrayList;

/**
 * ClassName: XCCouponListActivity
 * Description: 汽车优惠券列表页面
 *
 */
public class XCCouponListActivity extends VehicleActivity {
	
	private Button btn_opt_price;
	
	private Button btn_opt_distance;
	
	private Button btn_opt_comment;
	
	private Button btn_le_company;
	
	private Button btn_all_company;
	
	private ListView lv_coupons;
	
	/**
	 * Popup listing priceTypes; a pick is written to optedPrice and shown on btn_opt_price.
	 */
	private LCPopWindow<String> pricePop;
	
	private ArrayList<String> priceTypes;
	
	private LCPopWindow<String> distancePop;
	
	private ArrayList<String> distanceTypes;
	
	private LCPopWindow<String> commentPop;
	
	private ArrayList<String> commentTypes;
	
	/**
	 * Last option picked in the price popup; stays null until the user makes a choice.
	 */
	private String optedPrice;
	
	private String optedDistance;
	
	private String optedComment;

	private ArrayList<Coupon> coupons;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView calls findViewById, and setListener must follow
		// initView because it registers on buttons and popups created there; calling it earlier
		// would hit null fields.
		loadLayout();
		initTop();
		initView();
		setListener();
		doLogic();
	}

	private void doLogic() {
		Coupon cp1 = new Coupon();
		cp1.setName("三喜汽车抵用券");
		cp1.setPrice("20");
		cp1.setMarketPrice("30");
		cp1.setSoldNum("688");
		cp1.setPicUrl("");
		
		Coupon cp2 = new Coupon();
		cp2.setName("帕博小保养抵用券");
		cp2.setPrice("320");
		cp2.setMarketPrice("430");
		cp2.setSoldNum("1688");
		cp2.setPicUrl("");
		
		Coupon cp3 = new Coupon();
		cp3.setName("车离子抵用券");
		cp3.setPrice("220");
		cp3.setMarketPrice("330");
		cp3.setSoldNum("2688");
		cp3.setPicUrl("");
		
		coupons = new ArrayList<Coupon>();
		coupons.add(cp1);
		coupons.add(cp2);
		coupons.add(cp3);
		
	}

	private void setListener() {
		btn_opt_price.setOnClickListener(this);
		btn_opt_distance.setOnClickListener(this);
		btn_opt_comment.setOnClickListener(this);
		btn_le_company.setOnClickListener(this);
		btn_all_company.setOnClickListener(this);
		
		// Each popup shows an option as plain text and, on a pick, records it and mirrors it onto
		// its own button; closing the popup needs no extra work, so dismissPop is empty.
		pricePop.setOnPopListener(new LCPopWindow.OnPopListener<String>() {
			public void initTextView(TextView popView, String date) {
				popView.setText(date);
			}
			public void onItemClick(String date) {
				optedPrice = date;
				btn_opt_price.setText(date);
			}
			public void dismissPop() {
			}
		});
		
		distancePop.setOnPopListener(new LCPopWindow.OnPopListener<String>() {
			public void initTextView(TextView popView, String date) {
				popView.setText(date);
			}
			public void onItemClick(String date) {
				optedDistance = date;
				btn_opt_distance.setText(date);
			}
			public void dismissPop() {
			}
		});
		
		commentPop.setOnPopListener(new LCPopWindow.OnPopListener<String>() {
			public void initTextView(TextView popView, String date) {
				popView.setText(date);
			}
			public void onItemClick(String date) {
				optedComment = date;
				btn_opt_comment.setText(date);
			}
			public void dismissPop() {
			}
		});
	}

	private void initView() {
		btn_opt_price = (Button) findViewById(R.id.btn_opt_price);
		btn_opt_distance = (Button) findViewById(R.id.btn_opt_distance);
		btn_opt_comment = (Button) findViewById(R.id.btn_opt_comment);
		btn_le_company = (Button) findViewById(R.id.btn_le_company);
		btn_all_company = (Button) findViewById(R.id.btn_all_company);
		
		//初始化价格排序
		priceTypes = new ArrayList<String>();
		priceTypes.add("价格从低到高");
		priceTypes.add("价格从高到低");
		distanceTypes = new ArrayList<String>();
		distanceTypes.add("500m");
		distanceTypes.add("2km");
		distanceTypes.add("5km");
		commentTypes = new ArrayList<String>();
		commentTypes.add("好评从高到低");
		commentTypes.add("好评从低到高");
		
		// The popups are built with this activity and given their option lists through setDates
		// here, before any click can show them.
		pricePop = new LCPopWindow<String>(this);
		distancePop = new LCPopWindow<String>(this);
		commentPop = new LCPopWindow<String>(this);
		
		pricePop.setDates(priceTypes);
		distancePop.setDates(distanceTypes);
		commentPop.setDates(commentTypes);
		
		lv_coupons = (ListView) findViewById(R.id.lv_coupons);
	}

	private void loadLayout() {
		setContentView(R.layout.xc_a_couponlist);
	}
	
	/**
	 * super runs first so the base activity still handles its own views; only the three sort
	 * buttons open a popup, and every other id, including the two company buttons, gets no extra
	 * handling here.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_opt_price:
			// The popup is anchored to the button that opened it.
			pricePop.showPopWin(btn_opt_price);
			break;
		case R.id.btn_opt_distance:
			distancePop.showPopWin(btn_opt_distance);
			break;
		case R.id.btn_opt_comment:
			commentPop.showPopWin(btn_opt_comment);
			break;
		default:
			break;
		}
	}
}
