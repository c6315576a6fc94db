/*
 * Product detail screen: a carousel of three drawable images with captions that turns every 3
 * seconds, text views for product data and a star bar for the store. onCreate calls setLayout
 * first so that initView's findViewById calls run against the loaded layout, and it also sets the
 * title there.
 */
package com.ralsarex.lejia.xiche;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.ralsarex.framework.exception.AppException;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.ImgViewPager;
import com.ralsarex.lejia.pub.widget.StarBarView;

/**
 * ClassName: XCProductDetailActivity
 * Description: 汽车某一产品详情页面
 *
 */
public class XCProductDetailActivity extends VehicleActivity {

	/**
	 * 图片轮播
	 */
	private ImgViewPager ivp_ad;
	
	/**
	 * 产品名称
	 */
	private TextView tv_product_name;
	
	/**
	 * 销售价
	 */
	private TextView tv_price;
	
	/**
	 * 市场价
	 */
	private TextView tv_market_price;
	
	/**
	 * 已售数量
	 */
	private TextView tv_sold_num;
	
	/**
	 * 购买按钮
	 */
	private Button btn_buy;
	
	/**
	 * 本店支持以下服务
	 */
	private TextView tv_suport_store;
	
	/**
	 * 星星控件
	 */
	private StarBarView sbv_store_star;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLayout();
		initView();
	}
	
	private void initView() {
		ivp_ad = (ImgViewPager) findViewById(R.id.ivp_ad);
		// The interval is given in seconds; images and descriptions are set before show and are
		// paired by index, three of each.
		ivp_ad.setIntervalSeconds(3);
		ivp_ad.setImageIds(getImageResIDs());
		ivp_ad.setImageDescriptions(getImageDescription());
		ivp_ad.show(this);
		
		tv_product_name = (TextView) findViewById(R.id.tv_product_name);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_market_price = (TextView) findViewById(R.id.tv_market_price);
		tv_sold_num = (TextView) findViewById(R.id.tv_sold_num);
		btn_buy = (Button) findViewById(R.id.btn_buy);
		tv_suport_store = (TextView) findViewById(R.id.tv_suport_store);
		sbv_store_star = (StarBarView) findViewById(R.id.sbv_store_star);
		// The star bar takes two drawables; setImgCount can throw AppException, which is only
		// printed, so setFlag, the listener and show still run and the screen opens.
		sbv_store_star.setBgImgResId(R.drawable.icon_star_blue, R.drawable.icon_star_white);
		try {
			sbv_store_star.setImgCount(5,4);
		} catch (AppException e) {
			e.printStackTrace();
		}
		sbv_store_star.setFlag(1);
		sbv_store_star.setOnStatBarListener(new StarBarView.OnStarBarListener() {
			@Override
			public void onClickNum(int clickNum) {
				Log.e(TAG,"-------onClickNum::" + clickNum);
			}
		});
		sbv_store_star.show(this, 40, 40);
	}
	
	private void setLayout() {
		setContentView(R.layout.xc_a_product_detail);
		super.initTop();
		setTitle(getString(R.string.xc_product_detail));
	}
	
	/**
	 * 返回图片资源
	 * @return
	 */
	private int[] getImageResIDs() {
		// Three drawables, in the same order and count as getImageDescription, because the
		// carousel pairs them by index.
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
	
}
