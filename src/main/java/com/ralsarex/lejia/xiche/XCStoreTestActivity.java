/*
 * Another store home screen that uses the ImgViewPager widget for its ad carousel, with three
 * images turning every 3 seconds. Below the carousel, XCStoreAdapter shows three sample coupons.
 * onCreate sets the layout, starts the carousel, sets the title, builds the coupons and then
 * attaches the list adapter.
 */
package com.ralsarex.lejia.xiche;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.xiche.responsebean.Coupon;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.ImgViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: XCStoreTestActivity
 * Description: 汽车门店主页
 *
 */
public class XCStoreTestActivity extends VehicleActivity {
	
	private List<ImageView> imageViewList;

	/**
	 * 广告轮播
	 */
	private ImgViewPager ivp_ad;
	
	/**
	 * 显示图片描述，即广告描述
	 */
	private TextView tv_image_description;
	
	/**
	 * 点List
	 */
	private LinearLayout ll_points;
	
	private ViewPager vp_advs;
	
	/**
	 * 热销
	 */
	private Button btn_hot;
	
	/**
	 * 好评
	 */
	private Button btn_comment;
	
	/**
	 * 就近 
	 */
	private Button btn_nearby;
	
	/**
	 * 券列表
	 */
	private ListView lv_tickets;
	
	private ArrayList<Coupon> coupons;
	
	private String[] imageDescriptions;
	
	private int previousSelectPosition;
	
	private boolean isLoop = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xc_a_xcstoretest);
		
		ivp_ad = (ImgViewPager) findViewById(R.id.ivp_ad);
		// Interval in seconds; images and descriptions are paired by index and set before show.
		ivp_ad.setIntervalSeconds(3);
		ivp_ad.setImageIds(getImageResIDs());
		ivp_ad.setImageDescriptions(getImageDescription());
		ivp_ad.show(this);
		
		super.initTop();
		setTitle(getString(R.string.xc_store));
		// Must come before setList, since coupons stays null until prepareData runs.
		prepareData();
		
		lv_tickets = (ListView) findViewById(R.id.lv_tickets);
		
		XCStoreAdapter listAdapter = new XCStoreAdapter(this);
		listAdapter.setList(coupons);
		lv_tickets.setAdapter(listAdapter);
	}
	
	/**
	 * 准备数据
	 */
	private void prepareData() {
		// Three fixed sample coupons for the list.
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
	
	/**
	 * 返回图片资源
	 * @return
	 */
	private int[] getImageResIDs() {
		// Order and count match getImageDescription, because the carousel pairs them by index.
		return new int[] {
				R.drawable.ed_pic_1,
				R.drawable.ed_pic_2,
				R.drawable.ed_pic_3
		};
	}
	
	/**
	 * 获取说明资源
	 * @return
	 */
	private String[] getImageDescription() {
		return new String[] {
				"第一个券广告",
				"第二个券广告",
				"第三个券广告"
		};
	}
	
	/**
	 * A click with the btn_hot id launches XCCouponListActivity; every other id gets only the base
	 * class handling.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_hot:
			launch(XCCouponListActivity.class);
			break;
		default:
			break;
		}
	}
	
}
