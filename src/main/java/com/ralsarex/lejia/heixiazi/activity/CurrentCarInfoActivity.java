/*
 * Shows live engine data for one car on four gauges (engine speed, voltage, road speed, fuel use)
 * and three text fields (mileage, driving time, average speed). onCreate loads the name keys from
 * string resources, reads the car id from the intent and starts a background task built with this
 * activity. fetchObdData sends a GET request for the car's OBD entries and passes the result to a
 * callback that holds this activity. updateDashboards reads the obdData list, picks values by
 * matching each entry's name against the keys, and writes them to the gauges and text views. The
 * top-right image opens the detail list for the same car.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.CarCurrentInfoObj;
import com.ralsarex.lejia.heixiazi.controls.DianyaDashboard;
import com.ralsarex.lejia.heixiazi.controls.RateDashboard;
import com.ralsarex.lejia.heixiazi.controls.RoundSpeedDashboard;
import com.ralsarex.lejia.heixiazi.controls.SpeedDashboard;
import com.ralsarex.lejia.heixiazi.dataparser.response.OBDdataResponseParser;
import com.ralsarex.lejia.heixiazi.netbean.OBDdataBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 当前车辆信息
 */
public class CurrentCarInfoActivity extends VehicleActivity {
	private RoundSpeedDashboard roundSpeedDashboard;// 转速
	private DianyaDashboard dianyaDashboard;// 电压
	private SpeedDashboard speedDashboard;// 车速
	private RateDashboard rateDashboard;// 耗油
	private TextView mileageText;// 里程
	private TextView timeTakeText;//行车时间
	private TextView avSpeedText;// 平均速度
	/**
	 * Source list for updateDashboards, which picks entries by checking whether each entry's name
	 * contains one of the key fields below.
	 */
	List<OBDdataBean> obdData = new ArrayList<OBDdataBean>();// obd信息
	private ImageView topRightImage;
	/**
	 * Stays "0" unless the intent carries a non-empty "carId"; it is used in the request URL and
	 * handed on to the detail screen.
	 */
	String carId = "0";
	/**
	 * The keys stay empty until onCreate loads them from string resources, so updateDashboards
	 * gives the intended mapping only after onCreate has run.
	 */
	private String mileageKey = "";//里程
	private String timeTakeKey = "";//行车时间
	private String rateKey = "";//耗油量
	private String temperatureKey = "";
	private String roundSpeedKey = "";//转速
	private String carSpeedKey = "";//车速
	private String dianyaKey = "";//电压
	String accelerationKey = "";
	/**
	 * Set to true in onCreate and to false in onDestroy.
	 */
	protected boolean visible;// activity是否可见
	/** 获取汽车obd消息 */
	final void fetchObdData(final String carId) {
		// 每条消息的请求，构造为一个request
		Request<List<OBDdataBean>> request = new Request<List<OBDdataBean>>();
		// The car id is appended after a double slash; the GET request is retried 2 times and its
		// body is parsed into a list of OBD entries.
		request.setUrl("https://app.vehicle.example/user/v1/rest/terminals/obds//" + carId);
		request.setMethod(Request.METHOD_GET);
		request.setRetryTimes(2);
		request.setParser(new OBDdataResponseParser());
		// 检查网络连通
		if (CommonUtils.isNetworkAvailable(this)) {
			// 创建RequestExecutor处理
			RequestExecutor requestExecutor = new RequestExecutor(this);
			// The executor is only built when the network check passes; otherwise the request is
			// dropped without any message, and with toast and progress turned off the call shows
			// nothing on screen either way.
			requestExecutor.setShowToast(false);
			// 不需要显示ProgressDialog和Toast
			requestExecutor.setShowProgress(false);
			// 执行请求
			requestExecutor.execute(request, new CarInfoResultCallback(this));
		}
	}

	/**
	 * handler
	 */
	Handler handler = new CarInfoHandler(this);

	/**
	 * 更新表格数据
	 */
	final void updateDashboards() {
		// Each entry lands in the first branch whose key its name contains, so the order of the
		// else-if chain decides where a name holding two keys goes; temperature entries are caught
		// here so they never reach the later keys, and their values are dropped.
		CarCurrentInfoObj info = new CarCurrentInfoObj();
		int len = obdData.size();
		for (int i = 0; i < len; i++) {
			OBDdataBean obdDataBean = obdData.get(i);
			if (obdDataBean.getName().contains(mileageKey)) {
				info.setMailage(obdDataBean.getValue());
			} else if (obdDataBean.getName().contains(timeTakeKey)) {
				info.setTimeTake(obdDataBean.getValue());
			} else if (obdDataBean.getName().contains(rateKey)) {
				info.setRate(obdDataBean.getValue());
			} else if (obdDataBean.getName().contains(temperatureKey)) {
				// 温度没有
			} else if (obdDataBean.getName().contains(roundSpeedKey)) {
				info.setRoundSpeed(obdDataBean.getValue());
			} else if (obdDataBean.getName().contains(carSpeedKey)) {
				info.setSpeed(obdDataBean.getValue());
			} else if (obdDataBean.getName().contains(dianyaKey)) {
				info.setDianya(obdDataBean.getValue());
			}
		}
		// Each value is parsed from the text the entries supplied; text that is not a number makes
		// Integer.valueOf or Float.valueOf throw NumberFormatException.
		int speed = Integer.valueOf(info.getSpeed());
		// 车速
		speedDashboard.setSpeed(speed);
		// 转速
		int roundSpeed = Integer.valueOf(info.getRoundSpeed());
		roundSpeedDashboard.setRoundSpeed(roundSpeed);
		// 电压
		float dianya = Float.valueOf(info.getDianya());
		dianyaDashboard.setDianya(dianya);
		// 耗油
		float rate = Float.valueOf(info.getRate());
		rateDashboard.setRate(rate);
		// 经过时间
		int timeTake = Integer.valueOf(info.getTimeTake());
		// timeTake counts minutes; 135 splits into hour 2 and minute 15 for the time text.
		int hour = timeTake / 60;
		// The average-speed divisor hour + minute / 60 rebuilds the total time in hours: 90
		// minutes gives 1 + 30/60 = 1.5, so 45 km of mileage shows as 30 km/h.
		int minute = timeTake % 60;
		// 平均车速
		float speedData = Float.valueOf(info.getMailage())
				/ (hour + minute /60.0f );
		// 行驶里程
		mileageText.setText(info.getMailage() + "km");
		// 行车时间
		timeTakeText.setText(getResources().getString(R.string.car_info_timetake, hour, minute));
		// 平均车速
		DecimalFormat   df=new DecimalFormat ("0.0");  
		// The "0.0" pattern keeps one decimal, so 30 is shown as "30.0".
		avSpeedText.setText(df.format(speedData)+"km/h");
		
	}

	/**
	 * 启动更新服务
	 */
	private void startRefresh() {
		// The task receives this activity and runs on its own plain thread, not on the UI thread.
		new Thread(new CarInfoPollTask(this)).start();
	}

	/**
	 * 初始化view
	 */
	private void initViews() {
		// Clicks on this image go to onClick, which opens the detail list.
		topRightImage = (ImageView) findViewById(R.id.img_top_right);
		topRightImage.setOnClickListener(this);
		topRightImage.setBackgroundResource(R.drawable.hxz_selector_carobd_detail);
		// 仪表
		roundSpeedDashboard = (RoundSpeedDashboard) findViewById(R.id.my_roundspeed_dashboard);
		// 电压
		dianyaDashboard = (DianyaDashboard) findViewById(R.id.my_dianyspeed_dashboard);
		// 车速
		speedDashboard = (SpeedDashboard) findViewById(R.id.my_speed_dashboard);
		// 耗油
		rateDashboard = (RateDashboard) findViewById(R.id.my_ratespeed_dashboard);
		// 里程
		mileageText = (TextView) findViewById(R.id.my_carinfo_tv_mailage);
		// 行车时间
		timeTakeText = (TextView) findViewById(R.id.my_carinfo_tv_timetake);
		// 平均车速
		avSpeedText = (TextView) findViewById(R.id.my_carinfo_tv_avspeed);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.img_top_right:
			// The detail activity reads the same "carId" extra key in its onCreate.
			Intent intent = new Intent(this, CurrentCarInfoDetailActivity.class);
			intent.putExtra("carId", carId);
			launch(intent);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because every findViewById there looks up views
		// in it.
		setContentView(R.layout.hxz_car_currentinfo);
		super.initTop();
		setTitle(getString(R.string.hxz_currentcarinfo));
		initViews();
		// The keys are loaded before startRefresh, so data that arrives later is matched against
		// the real resource strings.
		mileageKey = getResources().getString(R.string.hxz_mileage);
		timeTakeKey = getResources().getString(R.string.hxz_timetake);
		rateKey = getResources().getString(R.string.hxz_rake);
		temperatureKey = getResources().getString(R.string.hxz_temperature);
		roundSpeedKey = getResources().getString(R.string.hxz_roundspeed);
		carSpeedKey = getResources().getString(R.string.hxz_carspeed);
		dianyaKey = getResources().getString(R.string.hxz_dianya);
		accelerationKey = getResources().getString(R.string.hxz_acceleration);
		visible = true;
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
