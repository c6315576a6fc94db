/*
 * Shows the latest alarms for a car: vibration, rollover, tow and dangerous driving, each in its
 * own row that becomes visible once a matching alarm arrives. onCreate reads "carTag" and "carid",
 * binds the views, and then loadAlarms sends a GET that AlarmTypeParser parses and
 * AlarmTypeCallback receives. updateAlarms matches each alarm's type code against the four type
 * strings, fills in its time, and stores the coordinates for the rows that have a map icon.
 * Tapping a location icon opens CarMapActivity with the stored coordinates, car id and tag, and
 * the top-right button opens CarGuardRecordActivity.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.responsebean.AlermListVO;
import com.ralsarex.lejia.bean.heixiazi.responsebean.AlermVO;
import com.ralsarex.lejia.bean.heixiazi.responsebean.ListAlermListVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.List;

/**
 * desc: 车卫士
 */
public class CarGuardActivity extends VehicleActivity {

	/**
	 * 警报相关控件
	 */
	private Button topRightButton;
	/**
	 * Alarm rows; updateAlarms only ever makes them visible and never hides them again.
	 */
	private LinearLayout vibrationLayout;
	private LinearLayout towLayout;
	private LinearLayout rolloverLayout;
	private LinearLayout dangerLayout;
	private TextView vibrationTime;
	private TextView towTime;
	private TextView rolloverTime;
	private TextView dangerTime;
	private TextView dangerText;
	/**
	 * Only the vibration and tow icons are kept as fields; the danger icon is looked up and wired
	 * directly in initViews.
	 */
	private ImageView vibrationLocationIcon;
	private ImageView towLocationIcon;

	/**
	 * 保养
	 */
	private LinearLayout maintenanceLayout;

	/**
	 * 网络返回的警报列表
	 */
	ListAlermListVO alarmList;

	/**
	 * 警报列表
	 */
	List<AlermListVO> alarms;

	/**
	 * 车辆ID
	 */
	private String carId;

	/**
	 * 车辆名称
	 */
	private String carTag;

	/**
	 * Coordinates are stored as strings from String.valueOf and stay null until an alarm of that
	 * type is handled, so tapping the icon earlier sends null extras to the map.
	 */
	private String vibrationLat, vibrationLng;
	private String towLat, towLng;
	private String dangerLng, dangerLat;

	/**
	 * Type codes are strings compared with equals against getAlermType(); CarGuardRecordActivity
	 * uses the same numbers as ints.
	 */
	private String vibrationType = "2";
	private String rolloverType = "4";
	private String towType = "5";
	private String dangerType = "9";

	private void initViews() {
		topRightButton = (Button) findViewById(R.id.btn_top_right);

		maintenanceLayout = (LinearLayout) findViewById(R.id.ll_baoyang);
		vibrationLayout = (LinearLayout) findViewById(R.id.ll_zhendong);
		towLayout = (LinearLayout) findViewById(R.id.ll_tuoche);
		rolloverLayout = (LinearLayout) findViewById(R.id.ll_kuidian);
		dangerLayout = (LinearLayout) findViewById(R.id.ll_weixian);

		vibrationTime = (TextView) findViewById(R.id.tv_zhendong_time);
		towTime = (TextView) findViewById(R.id.tv_tuoche_time);
		dangerTime = (TextView) findViewById(R.id.tv_weixian_time);
		rolloverTime = (TextView) findViewById(R.id.tv_kuidian_time);

		vibrationLocationIcon = (ImageView) findViewById(R.id.iv_zhendong_location);
		towLocationIcon = (ImageView) findViewById(R.id.iv_tuoche_location);
		dangerText = ((TextView) findViewById(R.id.tv_weixian_text));

		// The top-right button is hidden by default in the shared top bar and is shown here as the
		// entry to the record list.
		topRightButton.setVisibility(View.VISIBLE);
		topRightButton
				.setBackgroundResource(R.drawable.hxz_selector_guard_record);
		topRightButton.setOnClickListener(this);

		maintenanceLayout.setOnClickListener(this);
		// Each location icon reaches openMap through onClick with its own coordinate pair.
		vibrationLocationIcon.setOnClickListener(this);
		towLocationIcon.setOnClickListener(this);
		findViewById(R.id.iv_weixian_location).setOnClickListener(this);

	}

	/**
	 * Passes lat and lng as string extras along with "carid" and "carTag", the keys that
	 * CarMapActivity reads.
	 */
	private void openMap(String lat, String lng) {
		Intent mapIntent = new Intent(this, CarMapActivity.class);
		mapIntent.putExtra("lat", lat);
		mapIntent.putExtra("lng", lng);
		mapIntent.putExtra("carid", carId);
		mapIntent.putExtra("carTag", carTag);
		startActivity(mapIntent);
	}

	private void loadAlarms() {
		Request request = new Request();
		request.setMethod(Request.METHOD_GET);
		request.setUrl("https://app.carservice.example/user/v1/rest/terminals/alerm/type/" + carId);
		// The parser is given this activity.
		request.setParser(new AlarmTypeParser(this));

		RequestExecutor executor = new RequestExecutor(this);
		executor.execute(request, new AlarmTypeCallback(this));
	}

	/**
	 * 根据警报类型显示对应的警报信息
	 */
	final void updateAlarms() {
		// alarms must be non-null here, and each alarm's type must be non-null or equals throws.
		// If two alarms share a type, the later one overwrites the row's time and coordinates, and
		// types outside the four codes are ignored.
		int size = alarms.size();

		for (int i = 0; i < size; i++) {
			AlermVO alarm = alarms.get(i).getAlermVO();
			if (alarm.getAlermType().equals(vibrationType)) {
				vibrationLayout.setVisibility(View.VISIBLE);
				vibrationTime.setText(""
						+ CommonUtils.formatTime(alarm.getAlermTime()));
				vibrationLat = String.valueOf(alarm.getLatitude());
				vibrationLng = String.valueOf(alarm.getLongitude());
			} else if (alarm.getAlermType().equals(rolloverType)) {
				rolloverLayout.setVisibility(View.VISIBLE);
				rolloverTime.setText(""
						+ CommonUtils.formatTime(alarm.getAlermTime()));
			} else if (alarm.getAlermType().equals(towType)) {
				towLayout.setVisibility(View.VISIBLE);
				towTime.setText(""
						+ CommonUtils.formatTime(alarm.getAlermTime()));
				towLat = String.valueOf(alarm.getLatitude());
				towLng = String.valueOf(alarm.getLongitude());
			} else if (alarm.getAlermType().equals(dangerType)) {
				dangerLayout.setVisibility(View.VISIBLE);
				dangerTime.setText(""
						+ CommonUtils.formatTime(alarm.getAlermTime()));
				// The text is the speed prefix, the raw velocity value and a suffix; a velocity of
				// 120 puts "120" between the two strings.
				dangerText.setText(getResources().getString(R.string.hxz_guard_speed) + alarm.getVelocity()
						+ getResources().getString(R.string.hxz_guard_weixian));
				dangerLat = String.valueOf(alarm.getLatitude());
				dangerLng = String.valueOf(alarm.getLongitude());
			}
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// There is no default branch, so ids not listed get only the super.onClick handling.
		switch (view.getId()) {
		case R.id.btn_top_right:
			Intent recordIntent = new Intent(this, CarGuardRecordActivity.class);
			// The record screen reads the camel-case "carId" key, unlike the "carid" key this
			// activity reads.
			recordIntent.putExtra("carId", carId);
			startActivity(recordIntent);
			break;
		case R.id.iv_zhendong_location:
			openMap(vibrationLat, vibrationLng);
			break;
		case R.id.iv_tuoche_location:
			openMap(towLat, towLng);
			break;
		case R.id.iv_weixian_location:
			openMap(dangerLat, dangerLng);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxz_car_guard);
		// initTop runs before setTitle so the title has a top bar to go into.
		super.initTop();
		setTitle(getResources().getString(R.string.hxz_carguard));
		carTag = getIntent().getStringExtra("carTag");
		carId = getIntent().getStringExtra("carid");
		initViews();
		loadAlarms();
	}

}
