/*
 * Shows a periodically refreshed list of OBD readings for the default car and keeps its latest GPS
 * position for the map button. onCreate queries OBD once and starts a background thread that,
 * while runflag is true, posts message 1 every 10 seconds. The main-thread handler answers each
 * message by querying both OBD and GPS. OBD responses replace dataList and rebuild the adapter,
 * and GPS responses set mLat and mlng, which onClick checks before opening the map screen.
 * onDestroy clears runflag to end the polling loop.
 */
package com.ralsarex.lejia.heixiazi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.ralsarex.framework.net.fgview.Action;
import com.ralsarex.framework.net.fgview.OnResponseListener;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.CarStateInfo;
import com.ralsarex.lejia.heixiazi.dataparser.response.GPSResponseParser;
import com.ralsarex.lejia.heixiazi.dataparser.response.OBDdataResponseParser;
import com.ralsarex.lejia.heixiazi.netbean.GPSVoBean;
import com.ralsarex.lejia.heixiazi.netbean.OBDdataBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CConfiguration;
import com.ralsarex.lejia.pub.utils.PubUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarCheckInfoActivity extends VehicleActivity {

	private CarStateInfo carStateInfo;
	/** 车辆信息展示 **/
	private ListView obdListView;
	private CConfiguration config;
	private String carId;
	/**
	 * Both stay null until a GPS response arrives with a body. Until then the map button only
	 * shows a tip.
	 */
	private String mLat,mlng;	//车辆经纬度
	private CarOBDInfoAdapter adapter;
	
	/**
	 * Replaced wholesale by each OBD response, which may be null.
	 */
	private List<OBDdataBean> dataList = new ArrayList<OBDdataBean>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxz_carinfo);
		runflag = true;
		super.initTop();
		setTitle(this.getString(R.string.hxz_cardetail));
		initLayout();
		
		config = CConfiguration.getInstance();
		config.readMe(getApplicationContext());
		carId=config.defaultCarID;
		// Uses the same fallback car id "2" when no default car is stored.
		if(StringUtils.isEmpty(carId))
			carId = "2";
		
		//开始查询OBD信息
		querryOBDinfo(carId);
		//开线程每10s请求更新车辆信息
		startProgress();
	}

	private void initData() {
		carStateInfo = new CarStateInfo();
		carStateInfo.setBrand("宝马");
		carStateInfo.setPlateNum("苏A 9868K");
		carStateInfo.setVoltage("12.4");
		carStateInfo.setTemofCoolli(98.6);
		carStateInfo.setCurrentSpeed("86");
		carStateInfo.setRotateSpeed(2000);
		carStateInfo.setTempOfwater(87.5);
		carStateInfo.setTempOfoil(200.0);
		carStateInfo.setBurthenRate(40);
		carStateInfo.setMails(20003);
		carStateInfo.setRuntime("15min");
		carStateInfo.setAverageOiltake(9.8);
		carStateInfo.setAverageSpeed(65.6);
		carStateInfo.setOilToDrive(345);
	}

	private void initLayout() {
		obdListView = (ListView) findViewById(R.id.obdinfo_list);
		
		btn_top_right.setBackgroundResource(R.drawable.wb_detail_address);
		btn_top_right.setVisibility(View.VISIBLE);
		btn_top_right.setText("");
		btn_top_right.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// If either coordinate is missing, a tip is shown instead of opening the map.
		if(v==btn_top_right){
			// 跳转到地图位置
			if(StringUtils.isEmpty(mLat) || StringUtils.isEmpty(mlng)){
				PubUtils.popTipOrWarn(this, "暂时无法获取车辆位置");
				return;
			}
			jumpToMap(mLat,mlng);
		}
	}
	
	private void jumpToMap(String lat,String lng){
		Intent intent = new Intent(CarCheckInfoActivity.this, CarMapActivity.class);
		intent.putExtra("lat", lat);
		intent.putExtra("lng", lng);
		// Passes the coordinates as strings, together with the car id.
		intent.putExtra("carid",carId);
		startActivity(intent);
	}
	
	/**
	 * OBD 请求数据频率控制
	 */
	protected boolean runflag ;
	/**
	 * Created on the main thread, so each message 1 from the polling thread runs both queries and
	 * their UI updates here.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			if(msg.what ==1 ){
				//获取OBD信息
				querryOBDinfo(carId);
				//同时获取GPS信息
				querryGPSinfo(carId);
			}
		}
		
	};
	/**
	 * 开线程每10s请求更新车辆信息
	 */

	private void startProgress() {
		new Thread(new Runnable() {
			public void run() {
				while (runflag) {
					// The first message is sent before any sleep, so at startup OBD is queried
					// twice, once from onCreate and once here, while GPS is queried only from
					// here.
					handler.sendEmptyMessage(1);
					try {
						// Clearing runflag ends the loop only after the current sleep finishes, up
						// to 10 s later.
						Thread.sleep(10000);//10s 
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}
	
	/**
	 * 查询obd信息
	 * @param carid		当前车辆id
	 */
	private void querryOBDinfo(String carid){
		Request<List<OBDdataBean>> req = new Request<List<OBDdataBean>>();
		req.setUrl("http://carapp.example/user/rest/terminals/obds//"+carid);
		req.setRequestMethod(Request.METHOD_GET);
		req.setRequestContenType(Request.CONTENT_JSON);
		
		OBDdataResponseParser parser = new OBDdataResponseParser();
		req.setBaseParser(parser);
		
		 HashMap<String, String> reqHeaders = PubUtils.getSessionReqHeaderReqiredLogin(this);
		 if (reqHeaders != null) {
			 req.setHeaderMap(reqHeaders);
			 Action action = new Action(this);
			 // Because this runs every 10 s, both the loading tip and the error dialog are off.
			 // The GPS query turns off only the error dialog.
			 action.setDefaultLoadingTipOpen(false);
			 action.setShowErrorDialog(false);
			 action.execute(req,new OnResponseListener<List<OBDdataBean>>() {
					@Override
					public void onResponseFinished(
							Request<List<OBDdataBean>> request,
							Response<List<OBDdataBean>> response) {
						dataList = response.getT();
						if(dataList!=null){
							// Walks backwards so that removing an index never shifts entries not
							// yet visited. Every reading whose name contains 加速度 is dropped.
							for(int i= (dataList.size()-1);i>-1;i--){
								OBDdataBean bean =dataList.get(i);
								if(bean.getName().contains("加速度")){
									dataList.remove(i);
								}
							}
						}else{
							// A null body still reaches initAdapter, which then receives a null
							// list.
							PubUtils.popTipOrWarn(CarCheckInfoActivity.this, "暂时没有您爱车的相关数据");
						}
						initAdapter();
					}
					@Override
					public void onResponseDataError(
							Request<List<OBDdataBean>> request) {
						// Errors leave dataList and the current adapter unchanged until the next
						// poll.
						return;
					}
					@Override
					public void onResponseConnectionError(
							Request<List<OBDdataBean>> request, int statusCode) {
						return;
					}
					@Override
					public void onResponseFzzError(
							Request<List<OBDdataBean>> request, Response.ErrorMsg errorMsg) {
						return;
					}
			});
		 }
	}
	
	
	private void querryGPSinfo(String carid){
		Request<GPSVoBean> req = new Request<GPSVoBean>();
		req.setUrl("http://carapp.example/user/rest/terminals/gps//"+carid);
		req.setRequestMethod(Request.METHOD_GET);
		req.setRequestContenType(Request.CONTENT_JSON);
		
		GPSResponseParser parser = new GPSResponseParser();
		req.setBaseParser(parser);
		
		 HashMap<String, String> reqHeaders = PubUtils.getSessionReqHeaderReqiredLogin(this);
		 if (reqHeaders != null) {
			 req.setHeaderMap(reqHeaders);
			 Action action = new Action(this);
			 action.setShowErrorDialog(false);
			 action.execute(req,new OnResponseListener<GPSVoBean>() {
					@Override
					public void onResponseFinished(
							Request<GPSVoBean> request,
							Response<GPSVoBean> response) {
						// Logged at error level on every response, including ones with a null
						// body.
						Log.e("querryGPSinfo",String.valueOf(response.getT()));
						// A null body keeps the previous coordinates.
						if(response.getT()!=null){
							mLat = response.getT().getLat();
							mlng = response.getT().getLng();
							
						}
					}
					@Override
					public void onResponseDataError(
							Request<GPSVoBean> request) {
						return;
					}
					@Override
					public void onResponseConnectionError(
							Request<GPSVoBean> request, int statusCode) {
						return;
					}
					@Override
					public void onResponseFzzError(
							Request<GPSVoBean> request, Response.ErrorMsg errorMsg) {
						return;
					}
			});
		 }
	}
	
	
	/**
	 * A new adapter is built on each OBD response, so the list always shows the latest dataList.
	 */
	protected void initAdapter() {
		adapter = new CarOBDInfoAdapter(this);
		adapter.setData(dataList);
		obdListView.setAdapter(adapter);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the polling thread's loop at its next check.
		runflag = false;
	}
	
}
