/*
 * Shows a roadside-rescue screen: a paged banner of the user's cars, six rescue-type buttons and a
 * rules link, and it posts a rescue order for the chosen car. onCreate loads saved car-info state
 * and the database, binds views, draws the cars cached in the database, then asks the server for
 * the car list. refreshCarView sorts the cached cars and sets automobileId, which
 * submitRescueOrder later sends. A rescue button opens rescueHelper with a RescueCallback that
 * carries the button's type code.
 */
package com.ralsarex.lejia.jiuyuan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.db.DbHelper;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.bean.order.requestbean.CreateOrderParaVO;
import com.ralsarex.lejia.my.MyAddOrEditCarActivity;
import com.ralsarex.lejia.my.dataparser.CarQuerryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CarInfoHolder;
import com.ralsarex.framework.view.viewflow.ViewFlow;
import com.ralsarex.lejia.weibao.CreateOrderParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JiuYuanActivity extends VehicleActivity {


	
	// 返回
	private RelativeLayout backLayout;

	// 规则
	private TextView rightTitleText;
	// 救援类型
	// 拖车
	private LinearLayout tuocheLayout;
	// 没油
	private LinearLayout meiyouLayout;
	// 爆胎
	private LinearLayout baotaiLayout;
	// 被困
	private LinearLayout beikunLayout;
	// 缺电
	private LinearLayout quedianLayout;
	// 其它
	private LinearLayout qitaLayout;

	// 添加车的布局
	private LinearLayout addCarLayout;

	// 车辆信息容器
	private FrameLayout carContainer;

	// viewpager
	ViewFlow adViewFlow;
	/**
	 * Rebuilt on every refreshCarView call and attached to adViewFlow.
	 */
	private CarBannerAdapter adapter;

	// 数据库及缓存
	private DbHelper database;
	private VehicleApp app;

	// 车辆列表
	List<CarContentBean> cars;
	/**
	 * The same list object as cars after refreshCarView has run. It stays null until at least one
	 * car has been shown.
	 */
	ArrayList<CarContentBean> carList;
	/**
	 * The number of three-car pages, rounded up. For example, 7 cars give a remainder of 1 and
	 * pageCount = 2 + 1 = 3.
	 */
	int pageCount = 0;
	int remainder = 0;

	// 车辆ID
	String automobileId;

	/**
	 * Set in onCreate. saveLocation writes the coordinates into it.
	 */
	CarInfoHolder carInfoHolder;

	/**
	 * submitRescueOrder parses this with Integer.parseInt, so it must hold a digit string before
	 * that call. A null or other text throws.
	 */
	String rescueWay;
	RescueHelper rescueHelper;


	private void requestRescue(String rescueType) {
		this.rescueHelper.show();
		
		// The callback gets this activity and the type code, so the type travels with the dialog
		// rather than through a field set here.
		this.rescueHelper.setCallback(new RescueCallback(this, rescueType));
	}

	

	/**
	 * 初始化数据库
	 */
	private void initDatabase() {
		this.app = VehicleApp.getInstance();
		this.database = this.app.getDatabase();
		if (this.database == null) {
			// Opens a local database by name only when the application object has none to share.
			this.database = DbHelper.create(this,
					"MARACANA_DB.db", true);
		}
	}

	/**
	 * 初始化组件
	 */
	private void initViews() {
		this.backLayout = (RelativeLayout) this
				.findViewById(R.id.btn_title_btn_back_layout);
		this.rightTitleText = (TextView) this
				.findViewById(R.id.tv_title_right);

		this.tuocheLayout = (LinearLayout) this.findViewById(R.id.sos_tuoche);
		this.meiyouLayout = (LinearLayout) this.findViewById(R.id.sos_meiyou);
		this.baotaiLayout = (LinearLayout) this.findViewById(R.id.sos_baotai);
		this.beikunLayout = (LinearLayout) this.findViewById(R.id.sos_beikun);
		this.quedianLayout = (LinearLayout) this.findViewById(R.id.sos_quedian);
		this.qitaLayout = (LinearLayout) this.findViewById(R.id.sos_qita);
		this.addCarLayout = (LinearLayout) this.findViewById(R.id.ll_add_car);

		this.carContainer = (FrameLayout) this.findViewById(R.id.fl_layout);

		// initDatabase must run first, because database is read here. The result is the cached car
		// list that refreshCarView draws before the network answer arrives.
		this.cars = this.database.findAll(CarContentBean.class);
		this.rescueHelper = new RescueHelper(this);
	}
	

	/**
	 * 设置监听器
	 */
	private void bindClickListeners() {
		this.backLayout.setOnClickListener(this);
		this.rightTitleText.setOnClickListener(this);

		this.tuocheLayout.setOnClickListener(this);
		this.meiyouLayout.setOnClickListener(this);
		this.baotaiLayout.setOnClickListener(this);
		this.beikunLayout.setOnClickListener(this);
		this.quedianLayout.setOnClickListener(this);
		this.qitaLayout.setOnClickListener(this);

		this.addCarLayout.setOnClickListener(this);
	}

	/**
	 * 刷新viewpager
	 */
	final void refreshCarView() {
		// Each call looks up the view and builds a new adapter, so calling this again replaces the
		// adapter on the ViewFlow.
		this.adViewFlow = (ViewFlow) this.findViewById(R.id.vf_ad);
		this.adapter = new CarBannerAdapter(JiuYuanActivity.this, this);

		if (cars != null && cars.size() > 0) {
			List<CarContentBean> vipCars = new ArrayList<CarContentBean>();
			List<CarContentBean> nonCars = new ArrayList<CarContentBean>();

			// VIP车辆排在前面
			for (CarContentBean car : cars) {
				// Only the exact string "1" marks a VIP car. Null, empty or any other value puts
				// the car in the second group, and each group keeps its database order.
				if (!TextUtils.isEmpty(car.getIsVipCar())
						&& car.getIsVipCar().equals("1")) {
					Logger.e("dev", "CarBrand is :" + car.getCarBrand());
					vipCars.add(car);
				} else {
					nonCars.add(car);
				}
			}

			vipCars.addAll(nonCars);
			// The list is rewritten in place, VIP cars first, so cars and carList end up as the
			// same sorted object.
			cars.clear();
			cars.addAll(vipCars);
			carList = (ArrayList<CarContentBean>) cars;
			remainder = carList.size() % 3;
			if (remainder == 0) {
				pageCount = carList.size() / 3;
			} else {
				pageCount = carList.size() / 3 + 1;
			}
			// The default car for an order is the first car after sorting, so it is a VIP car
			// whenever one exists.
			automobileId = cars.get(0).getAutomobileId(); 
			this.addCarLayout.setVisibility(View.GONE);
			this.carContainer.setVisibility(View.VISIBLE);

		} else {
			// With no cars, only the add-car entry is shown. carList keeps any earlier value, or
			// null.
			this.addCarLayout.setVisibility(View.VISIBLE);
			this.carContainer.setVisibility(View.GONE);
		}

		this.adapter.setCars(carList);
		this.adViewFlow.setAdapter(adapter);
		// A new layout listener is added on each refresh.
		this.adViewFlow
				.getViewTreeObserver()
				.addOnGlobalLayoutListener(new GlobalLayoutListener(this));
		this.adapter.notifyDataSetChanged();
	}



	/**
	 * 提交救援信息
	 */
	final void submitRescueOrder() {
		String contacts = "";
		// With no logged-in user the contact name stays empty rather than null.
		if(VehicleApp.getInstance().getLoginUser() != null){
			contacts = VehicleApp.getInstance().getLoginUser().getNickName();
		}
		
		CreateOrderParaVO orderPara = new CreateOrderParaVO();
		orderPara.setContacts(contacts);
		// Concatenating with "" turns the numeric coordinates into strings.
		orderPara.setLat(VehicleApp.getInstance().getVehicleLat() + "");
		orderPara.setLng(VehicleApp.getInstance().getVehicleLng() + "");
		orderPara.setContaceNumber(this.rescueHelper.getContactNumber());
		orderPara.setCustomRemark("");

		// The SKU, seller and count are fixed, so every rescue order is the same single item. Only
		// the car, phone, position and rescue way vary.
		orderPara.setSkuId("1");
		orderPara.setSellerId("1");
		// This is null if refreshCarView has never shown a car.
		orderPara.setCarId(this.automobileId);
		orderPara.setCount(1);
		orderPara.setRescueWay(Integer.parseInt(this.rescueWay));
		orderPara.setLocationWay(0);

		String requestBody = JSON.toJSONString(orderPara);
		Request request = new Request();
		request.setUrl("https://app.service.example/user/v1/rest/orders");
		request.setMethod(Request.METHOD_POST);
		request.setBodyType(Request.CONTENT_JSON);
		request.setBody(requestBody);


		request.setParser(new CreateOrderParser());

		RequestExecutor executor = new RequestExecutor(this);
		executor.execute(request, new OrderResultCallback(this));
	}

	/**
	 * 加载车辆列表数据
	 */
	public void loadCarList() {

		Request request = new Request();
		request.setMethod(Request.METHOD_GET);

		request.setParser(new CarQuerryParser());

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", "0");
		// Asks for page 0 with the largest int as the page size, so the whole list comes back in
		// one response.
		params.put("size", String.valueOf(Integer.MAX_VALUE));

		request.setUrl("https://app.service.example/user/v1/rest/cars");

		request.setParams(params);

		RequestExecutor executor = new RequestExecutor(this);
		// Loads silently and cannot be cancelled. CarListCallback handles the result.
		executor.setShowProgress(false);
		executor.setCancelable(false);
		executor.execute(request, new CarListCallback(this));

	}

	/**
	 * carInfoHolder is set in onCreate, so this must not run before it.
	 */
	protected void saveLocation(String lat, String lon) {
		this.carInfoHolder.latitude = lat;
		this.carInfoHolder.longitude = lon;
		this.carInfoHolder.save(getApplicationContext());
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first, then this switch handles the ids local to this
		// screen.
		super.onClick(v);

		switch (v.getId()) {
		// 添加车信息
		case R.id.ll_add_car:
			launch(MyAddOrEditCarActivity.class);
			break;
		// 进入九元规则
		case R.id.tv_title_right:
			Intent i = new Intent();
			i.setClass(JiuYuanActivity.this, JiuyuanWebviewActivity.class);
			i.putExtra("title", getResources().getString(R.string.jiuyuan_rule));
			i.putExtra("url", "http://172.16.128.160:9090/compaign/rule.html");
			launch(i);
			break;

		// 点击拖车
		case R.id.sos_tuoche:
			// Each rescue button passes its own type code to requestRescue.
			this.requestRescue("3");
			break;
		// 点击没油
		case R.id.sos_meiyou:
			this.requestRescue("1");
			break;
		// 爆胎
		case R.id.sos_baotai:
			this.requestRescue("2");
			break;
		// 被困
		case R.id.sos_beikun:
			this.requestRescue("4");
			break;
		// 缺电
		case R.id.sos_quedian:
			this.requestRescue("0");
			break;
		// 其它
		case R.id.sos_qita:
			this.requestRescue("5");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.jiuyuan);
		// The layout must be set before initMap and before initViews calls findViewById.
		super.initMap(savedInstanceState);
		// Loaded before anything can call saveLocation, which writes to this holder.
		this.carInfoHolder = CarInfoHolder.getInstance();
		this.carInfoHolder.load(this.getApplicationContext());
		this.initDatabase();
		this.initViews();
		this.bindClickListeners();
		// Draws the cached cars at once. loadCarList then fetches the server copy without blocking
		// the screen.
		this.refreshCarView();
		this.loadCarList();
	}

	/**
	 * 从数据库中加载车辆数据刷新View
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads from the database only when no cars are held. A screen that already shows cars
		// is left as it is on resume.
		if(this.cars == null || this.cars.size() <= 0) {
			if (this.cars != null) {
				this.cars.clear();
			}
			this.cars = this.database.findAll(CarContentBean.class);
			this.refreshCarView();
		}
	}
}
