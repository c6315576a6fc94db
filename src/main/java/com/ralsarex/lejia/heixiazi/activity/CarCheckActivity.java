/*
 * Runs the car self-check screen. It reads fault codes and descriptions from a bundled JSON asset
 * and lays out the first itemCount of them as rows in a vertical layout, and a background thread
 * scrolls through those rows while an image rotates. It also sends a check request for the car id
 * from the "carid" extra, which CarCheckResponseListener handles. The thread only moves the shared
 * position and posts message 0, and checkHandler does the scrolling on the main thread. onStop
 * sets the volatile stopped flag, which ends the thread's loop.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.dataparser.response.CarCheckResponseParser;
import com.ralsarex.lejia.heixiazi.netbean.CarCheckResultBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆故障自检界面
 */
public class CarCheckActivity extends VehicleActivity {

	TextView checkContent;
	private ImageView rotateImage;
	Animation rotateAnimation;
	LinearLayout translateLayout;
	ImageView checkImage;
	TextView checkProgress;
	/**
	 * Each entry is a map with the keys "code" and "desc", filled by loadFaultList in asset order.
	 */
	List<Map<String, String>> faultList;
	CarCheckResultBean checkResult;
	String[] faultCategories;

	String carId;

	/**
	 * 故障个数
	 */
	int itemCount = 10;

	int[] faultIcons = { R.drawable.fault1, R.drawable.fault2,
			R.drawable.fault3, R.drawable.fault4, R.drawable.fault5,
			R.drawable.fault6, R.drawable.fault7, R.drawable.fault8,
			R.drawable.fault9, R.drawable.fault10 };

	/**
	 * Index of the row to scroll to. The animation thread writes it and checkHandler reads it.
	 */
	int position = 0;
	/**
	 * Volatile so that the animation thread sees the write made in onStop.
	 */
	volatile boolean stopped = false;

	/**
	 * Each pass posts a scroll, then advances position and sleeps one second. When position
	 * reaches the row count it resets to 0 without sleeping, so the next pass scrolls back to the
	 * top. With ten rows, position runs 1 to 10 and then starts again at 0.
	 */
	Thread animationThread = new Thread() {
		public void run() {
			while (!stopped) {
				try {
					checkHandler.sendEmptyMessage(0);
					if (position < translateLayout.getChildCount()) {
						position++;
						sleep(1000);
					} else {
						position = 0;
					}
				} catch (Exception e) {
					// keep scrolling until stopped
				}
			}
		}
	};

	Handler checkHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			int what = msg.what;
			if (what == 0) {
				// Each step scrolls the layout by 60 pixels, so position 3 scrolls it to 180.
				translateLayout.scrollTo(0, position * 60);
			}
		};
	};

	private void bindViews() {
		initTop();
		setTitle(getString(R.string.title_car_check));

		rotateImage = (ImageView) findViewById(R.id.rotate_image);
		checkContent = (TextView) findViewById(R.id.check_content);
		translateLayout = (LinearLayout) findViewById(R.id.traslate_layout);
		checkImage = (ImageView) findViewById(R.id.check_image);
		checkProgress = (TextView) findViewById(R.id.check_progress);
		faultCategories = getResources().getStringArray(R.array.fault_category);
	}

	final void fillFaultItem(View parentView, Map<String, String> fault) {
		String code = fault.get("code");
		TextView codeView = (TextView) parentView.findViewById(R.id.fault_code);
		codeView.setText(code);
		TextView descView = (TextView) parentView.findViewById(R.id.fault_desc);
		descView.setText(fault.get("desc"));
	}

	/**
	 * Reads the whole asset into one string, joining the lines without separators. It expects an
	 * object whose "ROW" array has entries with "c" (code) and "d" (description). An I/O or JSON
	 * error shows a toast and finishes the activity.
	 */
	private void loadFaultList() {
		faultList = new ArrayList<Map<String, String>>();
		StringBuffer sb = new StringBuffer();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(
					getAssets().open("faultlist.json")));
			try {
				while (br.ready()) {
					sb.append(br.readLine());
				}
			} finally {
				br.close();
			}

			JSONObject json = new JSONObject(sb.toString());
			JSONArray arr = json.getJSONArray("ROW");
			for (int i = 0, j = arr.length(); i < j; i++) {
				JSONObject obj = (JSONObject) arr.opt(i);
				String code = obj.getString("c");
				String desc = obj.getString("d");
				Map<String, String> map = new HashMap<String, String>();
				map.put("code", code);
				map.put("desc", desc);
				faultList.add(map);
			}
		} catch (IOException e) {
			e.printStackTrace();
			CommonUtils.showToast(this, R.string.tip_scan_fault_fail);
			finish();
		} catch (JSONException e) {
			e.printStackTrace();
			CommonUtils.showToast(this, R.string.tip_scan_fault_fail);
			finish();
		}
	}

	/**
	 * 请求车辆自检数据
	 */
	private void requestCheck() {

		CarCheckResponseParser parser = new CarCheckResponseParser();
		Request request = new Request();
		request.setUrl("https://api.vehicle.example/user/v1/rest/terminals/check/" + carId);
		if (CommonUtils.isNetworkAvailable(this)) {
			request.setMethod(Request.METHOD_GET);
			request.setParser(parser);
			RequestExecutor executor = new RequestExecutor(this);
			// Stops the executor from showing its own progress UI while the check runs.
			executor.setShowProgress(false);
			executor.execute(request, new CarCheckResponseListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The fault list must be loaded before the loop reads it. The rows must be added before
		// the thread starts, because the thread compares position with the layout's child count.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxz_car_check);
		carId = getIntent().getStringExtra("carid");

		bindViews();
		loadFaultList();
		requestCheck();

		for (int i = 0; i < itemCount; i++) {
			View item = getLayoutInflater().inflate(R.layout.traslate_item,
					null);
			fillFaultItem(item, faultList.get(i));
			translateLayout.addView(item);
		}
		rotateAnimation = AnimationUtils.loadAnimation(this,
				R.anim.rotate_anima);
		rotateImage.startAnimation(rotateAnimation);
		animationThread.start();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Ends the scrolling thread's loop; the thread finishes after any sleep in progress.
		stopped = true;
	}
}
