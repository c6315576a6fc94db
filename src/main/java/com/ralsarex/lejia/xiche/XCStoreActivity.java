/*
 * Store home screen: a top ad carousel on a ViewPager with dot indicators and a caption, turned
 * every 2 seconds by a Handler, above a coupon list filled through XCStoreAdapter. prepareData
 * builds one ImageView and one dot per image and must run before the adapter and page listener,
 * which index into imageViewList and imageDescriptions. The pager reports Integer.MAX_VALUE pages
 * and maps each position to image position % size, starting near the middle so it can be swiped
 * either way. previousSelectPosition links the initial setup to the page listener, and btn_hot
 * opens XCCouponListActivity.
 */
package com.ralsarex.lejia.xiche;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.xiche.responsebean.Coupon;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: XCStoreActivity
 * Description: 汽车门店主页
 *
 */
public class XCStoreActivity extends VehicleActivity {
	
	/**
	 * One ImageView per ad image, shared by all virtual pager positions that map to it.
	 */
	private List<ImageView> imageViewList;
	
	/**
	 * 显示图片描述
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
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xc_a_xcstore);
		super.initTop();
		setTitle(getString(R.string.xc_store));
		
		initLayout();
		
		// Must run before the adapter and listener are set, since both read imageViewList and
		// imageDescriptions.
		prepareData();// 准备数据
		ViewPagerAdapter adapter = new ViewPagerAdapter();
		vp_advs.setAdapter(adapter);
		
		vp_advs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					// The virtual position maps to a real index, for example position 7 with 3
					// images gives index 1; the old dot is disabled, the new one enabled, and that
					// index is saved for the next change.
					tv_image_description.setText(imageDescriptions[position % imageViewList.size()]);
					ll_points.getChildAt(previousSelectPosition).setEnabled(false);
					ll_points.getChildAt(position % imageViewList.size())
							.setEnabled(true);
					previousSelectPosition = position % imageViewList.size();
				}
				@Override
				public void onPageScrolled(int position, float positionOffset,
						int positionOffsetPixels) {
				}
				@Override
				public void onPageScrollStateChanged(int state) {
				}
		});
		// previousSelectPosition is still 0 here, so caption and dot start on the first image.
		tv_image_description.setText(imageDescriptions[previousSelectPosition]);
		ll_points.getChildAt(previousSelectPosition).setEnabled(true);
		// i is 1073741823; with 3 images the remainder is 0, so item maps to image 0, matching the
		// dot enabled above. Subtracting the remainder keeps that match for any list size.
		int i = Integer.MAX_VALUE / 2;// 中间值
		int item = i - i % imageViewList.size();
		vp_advs.setCurrentItem(item);
		// 每两秒翻到下一张广告：消息 0 在主线程上翻页后再约下一次，isLoop 为 false 时停止
		handler.sendEmptyMessageDelayed(0, 2000);
		
		// Uses the coupons built by prepareData.
		XCStoreAdapter listAdapter = new XCStoreAdapter(this);
		listAdapter.setList(coupons);
		lv_tickets.setAdapter(listAdapter);
	}
	
	private void initLayout() {
		vp_advs = (ViewPager) findViewById(R.id.vp_advs);
		tv_image_description = (TextView) findViewById(R.id.tv_image_description);
		ll_points = (LinearLayout) findViewById(R.id.ll_points);
		
		btn_hot = (Button) findViewById(R.id.btn_hot);
		btn_comment = (Button) findViewById(R.id.btn_comment);
		btn_nearby = (Button) findViewById(R.id.btn_nearby);
		lv_tickets = (ListView) findViewById(R.id.lv_tickets);
		
		btn_hot.setOnClickListener(this);
		btn_comment.setOnClickListener(this);
		btn_nearby.setOnClickListener(this);
		
		lv_tickets.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
			}
		});
	}
	
	/**
	 * Real index (0 to size-1) of the dot now enabled; written by onPageSelected and read on the
	 * next change.
	 */
	private int previousSelectPosition;
	private String[] imageDescriptions;
	/**
	 * 准备数据
	 */
	private void prepareData() {
		imageViewList = new ArrayList<ImageView>();
		// 准备图片imageIds
		int[] imageIds = getImageResIDs();
		imageDescriptions = getImageDescription();
		// 初始化图片资源
		for (int i = 0; i < imageIds.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setBackgroundResource(imageIds[i]);
			imageViewList.add(imageView);
			// 加小点
			View point = new View(this);
			// Each dot is a 5 by 5 view with a left margin of 10 and starts disabled. There is one
			// dot per image, so getChildAt(index) finds the dot for an image index.
			point.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.common_point_background));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(5, 5);
			layoutParams.leftMargin = 10;
			point.setLayoutParams(layoutParams);
			point.setEnabled(false);
			ll_points.addView(point);
		}
		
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
	 * Only btn_hot launches a screen; the other buttons get only the base class handling.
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

	/**
	 * Reports Integer.MAX_VALUE pages backed by the few shared ImageViews through position % size.
	 */
	class ViewPagerAdapter extends PagerAdapter {
		
		public int getCount() {
			return Integer.MAX_VALUE;
		}
		
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Removes the shared ImageView that this position maps to.
		 */
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(imageViewList.get(position
					% imageViewList.size()));
		}
		
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView childView = imageViewList.get(position
					% imageViewList.size());
			// Since views are shared, the mapped view may already be in the container; it is then
			// only logged, because adding a view that has a parent throws IllegalStateException.
			if (childView.getParent() == container) {
				Log.e("ViewPagerAdapter----ViewPagerAdapter",
						"childView  has already parent..." + position);
			} else {
				container.addView(childView, 0);
			}
			return childView;
		}
	}

	/**
	 * Cleared in onDestroy so the handler stops scheduling further page turns.
	 */
	private boolean isLoop = true;
	/**
	 * Action接手主线程中的消息
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			vp_advs.setCurrentItem(vp_advs.getCurrentItem() + 1);
			if (isLoop) {
				sendEmptyMessageDelayed(0, 2000);
			}
		}
	};

	@Override
	protected void onDestroy() {
		// 页面关闭后不再翻页
		isLoop = false;
		// Drops the pending message so the handler no longer touches vp_advs after the screen is
		// gone.
		handler.removeMessages(0);
		super.onDestroy();
	}
}
