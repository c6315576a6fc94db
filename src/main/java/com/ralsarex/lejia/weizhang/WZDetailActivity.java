/*
 * Shows traffic-violation records for the user's saved cars. onCreate sets up the shared header, a
 * database handle, the views, and then the car strip, in that order. Cars are read from the local
 * database. With at least one car, the first is selected and its records are requested, and the
 * index is passed to BreakRulesCallback. With no car, an add-car prompt and an empty message take
 * the list's place. refreshStats fills the summary row from the violations list that the adapter
 * also displays.
 */
package com.ralsarex.lejia.weizhang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.db.DbHelper;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.bean.weizhang.responsebean.BreakRulesInfoVO;
import com.ralsarex.lejia.bean.weizhang.responsebean.ViolationEntryVO;
import com.ralsarex.lejia.my.MyAddOrEditCarActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.ImageLoader2;
import com.ralsarex.huijia.ui.widget.HorizontalListView;
import com.ralsarex.lejia.weizhang.dataparser.BreakRulesQueryParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 违章详情页面
 * 
 */
public class WZDetailActivity extends VehicleActivity {

	private PullToRefreshListView listView;

	private TextView titleView;
	/**
	 * 违章条目适配器
	 */
	ViolationAdapter violationAdapter;
	/**
	 * 车牌号 TextView
	 */
	TextView carNumView;
	/**
	 * 违章次数 TextView
	 */
	TextView timesView;
	/**
	 * 共罚款 TextView
	 */
	TextView moneyView;
	/**
	 * 共扣分 TextView
	 */
	TextView scoreView;
	/**
	 * 违章地点 TextView
	 */
	private TextView locationView;

	/**
	 * 统计数据布局
	 */
	private LinearLayout dataLayout;
	/**
	 * 添加车辆信息布局
	 */
	private LinearLayout addCarLayout;
	/**
	 * 车辆信息布局
	 */
	private LinearLayout carInfoLayout;

	/**
	 * 违章查询结果
	 */
	BreakRulesInfoVO breakRulesInfo;
	/**
	 * 显示的违章条目数据列表
	 */
	ArrayList<ViolationEntryVO> violations;
	/**
	 * 应用单例
	 */
	private VehicleApp vehicleApp;
	/**
	 * 数据库实例
	 */
	private DbHelper dbHelper;
	/**
	 * 车辆数据列表
	 */
	ArrayList<CarContentBean> cars;
	/**
	 * 车辆选择列表
	 */
	private HorizontalListView carListView;

	/**
	 * 分页页码
	 */
	private String page = "0";
	/**
	 * 每页数据量
	 */
	private String size = "15";

	/**
	 * Needs initViews to have run, since updateCarListVisibility may call showEmpty, which reads
	 * listView and violations.
	 */
	private void initCars() {
		carListView = (HorizontalListView) findViewById(R.id.hl_cars);

		CarAdapter carAdapter = new CarAdapter(WZDetailActivity.this,
				WZDetailActivity.this);

		// Replaces the list read in initViews; the cast requires findAll to return an ArrayList.
		cars = (ArrayList<CarContentBean>) dbHelper.findAll(CarContentBean.class);
		// Must follow the lookup of carListView, which this call shows or hides.
		updateCarListVisibility();
		carAdapter.setCars(cars);

		carListView.setAdapter(carAdapter);

		carListView.setOnItemClickListener(new CarItemClickListener(this,
				carAdapter));
		/**
		 * 默认加载
		 */
		if (cars != null && cars.size() > 0) {
			// The first car is the default selection, and its records are loaded straight away.
			carAdapter.setSelectedPosition(0);
			loadBreakRules(0);
			// An empty photo path shows the bundled default car image; otherwise the image is
			// loaded with that image as placeholder.
			if (TextUtils.isEmpty(cars.get(0).getPhoto()))
				((ImageView) findViewById(R.id.image)).setImageResource(R.drawable.wz_default_car);
			else
				ImageLoader2.getInstance().displayImage(cars.get(0).getPhoto(),
						(ImageView) findViewById(R.id.image),
						R.drawable.wz_default_car);
		}
		// Hides the summary row even after a request starts; refreshStats and showEmpty make it
		// visible again.
		findViewById(R.id.ll_data).setVisibility(View.GONE);
	}

	/**
	 * 查询车辆违章信息
	 * 
	 * @param index
	 *            要查询的车辆在{@link #cars}列表中对应的索引
	 */
	final void loadBreakRules(int index) {
		// Builds a GET request for one car's records, with the car's automobile id appended to the
		// path; index must be valid in cars.
		BreakRulesQueryParser parserBreakRules = new BreakRulesQueryParser();
		Request<BreakRulesInfoVO> requestBreakRules = new Request<BreakRulesInfoVO>();
		// 请求方式
		requestBreakRules.setMethod(Request.METHOD_GET);
		requestBreakRules.setParser(parserBreakRules);
		requestBreakRules.setUrl("https://app.vehicle-service.example/user/v1/rest/breakRules/"
				+ cars.get(index).getAutomobileId());
		// 设置请求参数
		Map<String, String> params = new HashMap<String, String>();
		// The page and size fields are fixed strings ("0" and "15") that nothing here changes, so
		// only the first 15 records are asked for.
		params.put("page", page);
		params.put("size", size);
		requestBreakRules.setParams(params);
		RequestExecutor executorBreakRules = new RequestExecutor(
				WZDetailActivity.this);
		// The callback gets the index so it can refer to the same car when the response arrives.
		executorBreakRules.execute(requestBreakRules,
				new BreakRulesCallback(this, index));
	}

	/**
	 * 初始化数据库
	 */
	private void initDb() {
		vehicleApp = VehicleApp.getInstance();
		dbHelper = vehicleApp.getDatabase();
		// When the application holds no database, one is created here by name with this activity
		// as context.
		if (dbHelper == null) {
			dbHelper = DbHelper.create(this, "MARACANA_DB.db", true);
		}
	}

	final void showEmpty(int message) {
		View emptyView = listView.getEmptyView();// 获取系统空view
		// The empty layout is inflated only on the first call; later calls reuse it and only
		// change its text.
		if (listView.getEmptyView() == null) { // 如果没有设置系统emptyview
			// 使用自定义view
			emptyView = View.inflate(WZDetailActivity.this, R.layout.empty,
					null);
			listView.setEmptyView(emptyView);
		}

		((TextView) emptyView.findViewById(R.id.tv_no)).setText(message);
		// The summary row is shown only when violations is non-empty; violations must already
		// exist, which initViews ensures.
		if (violations.size() <= 0)
			findViewById(R.id.ll_data).setVisibility(View.GONE);
		else
			findViewById(R.id.ll_data).setVisibility(View.VISIBLE);
	}

	/**
	 * 初始化页面基础元素
	 */
	private void initViews() {
		findViewById(R.id.btn_title_btn_back_layout).setOnClickListener(this);

		listView = (PullToRefreshListView) findViewById(R.id.plv__detail);
		// Pull-to-refresh is off, so the list changes only when code updates violations.
		listView.setMode(Mode.DISABLED);
		// The adapter receives this list before anything is loaded; refreshStats later reads it
		// for the totals.
		violations = new ArrayList<ViolationEntryVO>();

		violationAdapter = new ViolationAdapter(
				WZDetailActivity.this, WZDetailActivity.this);
		violationAdapter.setViolations(violations);
		listView.setAdapter(violationAdapter);

		titleView = (TextView) findViewById(R.id.title_name);
		carNumView = (TextView) findViewById(R.id.car_num);
		timesView = (TextView) findViewById(R.id.times);
		moneyView = (TextView) findViewById(R.id.money);
		scoreView = (TextView) findViewById(R.id.score);
		locationView = (TextView) findViewById(R.id.location);

		dataLayout = (LinearLayout) findViewById(R.id.ll_data);
		addCarLayout = (LinearLayout) findViewById(R.id.ll_add_car);
		carInfoLayout = (LinearLayout) findViewById(R.id.carinfo_layout);

		titleView.setText(R.string.h_wz_detail);
		/* 获取数据 */
		cars = (ArrayList<CarContentBean>) dbHelper.findAll(CarContentBean.class);
		addCarLayout.setOnClickListener(this);
		// A chosen city comes back through onActivityResult.
		locationView.setOnClickListener(new LocationClickListener(this));
	}

	final void refreshStats(int index) {
		dataLayout.setVisibility(View.VISIBLE);
		carNumView.setText(cars.get(index).getAutoTag() + "");
		timesView.setText(violations.size() + "");
		int money = 0;
		int score = 0;
		// The try surrounds the whole loop, so one non-numeric or null value stops the summing
		// there: fines "100", "x", "50" show 100, and the score includes only earlier entries.
		try {
			for (ViolationEntryVO v : violations) {
				money += Integer.parseInt(v.getMoney());
				score += Integer.parseInt(v.getScore());
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		moneyView.setText(money + "");
		scoreView.setText(score + "");
		// Tells the adapter to redraw from the shared violations list.
		violationAdapter.notifyDataSetChanged();
	}

	/**
	 * 根据车辆数据更新页面布局
	 */
	private void updateCarListVisibility() {
		if (cars != null && cars.size() > 0) {
			carListView.setVisibility(View.VISIBLE);
			addCarLayout.setVisibility(View.GONE);
		} else {
			addCarLayout.setVisibility(View.VISIBLE);
			carListView.setVisibility(View.GONE);
			// With no cars, the empty view shows the add-car message and the car info block is
			// hidden.
			showEmpty(R.string.hxz_no_car_add);
			carInfoLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode is checked, so any activity returning RESULT_OK is treated as a city
		// pick and must supply cityName and cityCode.
		switch (resultCode) {
		case Activity.RESULT_OK:
			Bundle bundle = data.getExtras();
			locationView.setText(bundle.getString("cityName"));
			// The city code is kept in the view's tag for later reading; the text shows only the
			// name.
			locationView.setTag(bundle.getString("cityCode"));
			break;

		case Activity.RESULT_CANCELED:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_title_btn_back_layout:
			finish();
			break;
		case R.id.ll_add_car:
			launch(MyAddOrEditCarActivity.class);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wz_detail);
		initTop();// 初始化通用头部
		// The database comes before initViews, which queries dbHelper, and initViews comes before
		// initCars, which uses the views it finds.
		initDb();
		initViews();
		initCars();
	}

}
