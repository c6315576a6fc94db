/*
 * Shows the car's OBD entries as a list and can open a map for the same car. onCreate sets the
 * layout, sets up the top bar and reads the car id, then starts a background task built with this
 * activity. fetchObdData requests the entries for that id and passes them to a callback holding
 * this activity. setupAdapter binds the obdData list to a CarOBDInfoAdapter on the list view. A
 * click on the top-right button starts CarMapActivity with the coordinate fields and the car id.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.CarMapActivity;
import com.ralsarex.lejia.heixiazi.CarOBDInfoAdapter;
import com.ralsarex.lejia.heixiazi.dataparser.response.OBDdataResponseParser;
import com.ralsarex.lejia.heixiazi.netbean.OBDdataBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前车辆信息 详情列表
 */
public class CurrentCarInfoDetailActivity extends VehicleActivity {
	// obd 列表
	List<OBDdataBean> obdData = new ArrayList<OBDdataBean>();

	// 列表View
	private ListView obdListView;

	// data Adapter
	private CarOBDInfoAdapter obdAdapter;
	
	/**
	 * Replaced by the intent's "carId" extra when that is non-empty, then used in the request URL
	 * and passed to the map.
	 */
	String carId = "0";
	//纬度
	private String latitude = "32.018234";
	//经度
	private String longitude = "118.788643";
	
	/**
	 * Set to true in onCreate and to false in onDestroy.
	 */
	protected boolean visible;// activity是否可见
	
	/** 获取汽车obd消息 */
	final void fetchObdData(final String carId) {
		// 每条消息的请求，构造为一个request
		Request<List<OBDdataBean>> request = new Request<List<OBDdataBean>>();
		// Same request as the gauge screen: GET, 2 retries, the car id after a double slash, and
		// the response parsed into OBD entries.
		request.setUrl("https://app.vehicle.example/user/v1/rest/terminals/obds//" + carId);
		request.setMethod(Request.METHOD_GET);
		request.setRetryTimes(2);
		request.setParser(new OBDdataResponseParser());
		// 检查网络连通
		if (CommonUtils.isNetworkAvailable(this)) {
			// 创建RequestExecutor处理
			RequestExecutor requestExecutor = new RequestExecutor(this);
			// Runs only when the network is available, with toast and progress off; otherwise
			// nothing is sent.
			requestExecutor.setShowToast(false);
			// 不需要显示ProgressDialog和Toast
			requestExecutor.setShowProgress(false);
			// 执行请求
			requestExecutor.execute(request, new DetailResultCallback(this));
		}
	}

	/**
	 * handler
	 */
	Handler handler = new DetailHandler(this);
	
	/**
	 * 显示地图
	 * @param lat 纬度
	 * @param lng 经度
	 */
	private void openMap(String lat,String lng){
		// The map gets the latitude and longitude fields, whose defaults are fixed in this class;
		// note the lowercase "carid" key here, unlike the "carId" key this screen reads.
		Intent intent = new Intent(this,CarMapActivity.class);
		intent.putExtra("lat",lat);
		intent.putExtra("lng",lng);
		intent.putExtra("carid", carId);
		startActivity(intent);
	}
	
	/**
	 * 初始化View
	 */
	private void initViews(){
		// The top-right button is given a map icon but hidden (GONE), and its text is cleared; its
		// clicks still go to onClick.
		obdListView = (ListView) findViewById(R.id.obdinfo_list);
		this.btn_top_right.setBackgroundResource(R.drawable.wb_detail_address);
		this.btn_top_right.setVisibility(View.GONE);
		this.btn_top_right.setText("");
		this.btn_top_right.setOnClickListener(this);
	}
	
	/**
	 * 启动更新服务
	 */
	private void startRefresh() {
		new Thread(new DetailPollTask(this)).start();
	}
	
	/**
	 * 初始化adapter
	 */
	protected void setupAdapter() {
		// This needs initViews to have found obdListView first; the adapter is given the obdData
		// field as its data.
		obdAdapter = new CarOBDInfoAdapter(this);
		obdAdapter.setData(obdData);
		obdListView.setAdapter(obdAdapter);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The view is compared by reference with the shared top-bar button, not by id.
		if (v == btn_top_right) {
			// 地图
			openMap(latitude,longitude);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxz_carinfo);
		visible = true;
		super.initTop();
		setTitle(getString(R.string.hxz_cardetail));
		initViews();
		// A missing or empty extra keeps the default id "0".
		if (!TextUtils.isEmpty(getIntent().getStringExtra("carId"))) {
			carId = getIntent().getStringExtra("carId");
		}
		startRefresh();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		visible = false;
	}
}
