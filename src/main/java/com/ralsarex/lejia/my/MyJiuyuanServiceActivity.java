/*
 * Lets the user pick one of their saved cars and bind the rescue service to it. initDb opens the
 * local database and initViews reads the cars from it. initCarFlow shows them in a ViewFlow
 * through CarFlowAdapter, with carPages counted at three cars per page, or shows an add-car panel
 * when there are none. The bind button asks for confirmation in a dialog naming selectedCarPlate,
 * and BindConfirmCallback handles the confirm. onResume reloads the cars while the list is empty,
 * and a RESULT_OK from a launched screen is passed back and closes this one.
 */
package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.db.DbManager;
import com.ralsarex.framework.dialog.AlertDialogBuilder;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.my.dataparser.GetOilCardAmount;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.framework.view.viewflow.CircleFlowIndicator;
import com.ralsarex.framework.view.viewflow.ViewFlow;
import com.ralsarex.lejia.pub.widget.DialogCancelListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定救援业务页面
 */
public class MyJiuyuanServiceActivity extends VehicleActivity {

	private VehicleApp vehicleApp;
	private DbManager dbManager;

	private RelativeLayout backLayout;
	TextView selectCarText;

	private Button bindButton;

	private ArrayList<CarContentBean> carItems;
	private List<CarContentBean> carList;

	private ViewFlow adFlow;
	private FrameLayout carFlowLayout;
	private CarFlowAdapter adapter;
	LinearLayout btnLayout;
	private LinearLayout addCarLayout;

	/**
	 * 车辆页数
	 */
	int carPages = 0;
	/**
	 * 车辆不整除余数
	 */
	int carRemainder = 0;

	/**
	 * Describe the chosen car; binding requires carId to be non-empty.
	 */
	String carId;
	String selectedCarPlate;

	/**
	 * Prefers the app-wide database; a local one is created only when the app has none.
	 */
	private void initDb() {
		vehicleApp = VehicleApp.getInstance();
		dbManager = vehicleApp.getDatabase();
		if (dbManager == null) {
			dbManager = DbManager.create(this, "MARACANA_DB.db", true);
		}
	}

	/**
	 * 按车辆 id 查询车辆 vip 信息
	 */
	final void loadOilCardAmount(String id) {

		// POSTs to the vip path with the car id appended and no parameters; skipped when offline.
		// The result goes to OilCardAmountCallback.
		GetOilCardAmount parser = new GetOilCardAmount();
		Request request = new Request();
		request.setUrl("https://app.carservice.example/user/v1/rest/cars/vip/" + id);
		request.setRequestType(Request.METHOD_POST);
		request.setParser(parser);
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor requestExecutor = new RequestExecutor(this);
			requestExecutor.execute(request,
					new OilCardAmountCallback(this));
		}
	}

	/**
	 * Needs initDb first, because it reads every CarContentBean from dbManager into carList.
	 */
	private void initViews() {

		backLayout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);

		bindButton = (Button) findViewById(R.id.bindservice_btn);
		addCarLayout = (LinearLayout) findViewById(R.id.ll_add_car);
		btnLayout = (LinearLayout) findViewById(R.id.ll_btn);

		carFlowLayout = (FrameLayout) findViewById(R.id.fl_layout);

		selectCarText = (TextView) findViewById(R.id.tv_jiuyuan_select_car);

		carList = dbManager.findAll(CarContentBean.class);

		backLayout.setOnClickListener(this);
		bindButton.setOnClickListener(this);
		addCarLayout.setOnClickListener(this);
	}

	/**
	 * Pages the cars three at a time: 7 cars leave remainder 1 and give 3 pages, while 6 cars
	 * leave 0 and give 2 pages. With no cars, carItems keeps its previous value (null on the first
	 * run) and the add-car panel replaces the flow.
	 */
	private void initCarFlow() {

		adFlow = (ViewFlow) findViewById(R.id.vf_ad);
		CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
		adFlow.setFlowIndicator(indic);
		adapter = new CarFlowAdapter(this, this);
		if (carList != null && carList.size() > 0) {
			carItems = (ArrayList<CarContentBean>) carList;
			carRemainder = carItems.size() % 3;
			if (carRemainder == 0) {
				carPages = carItems.size() / 3;
			} else {
				carPages = carItems.size() / 3 + 1;
			}
			addCarLayout.setVisibility(View.GONE);
			carFlowLayout.setVisibility(View.VISIBLE);
		} else {
			addCarLayout.setVisibility(View.VISIBLE);
			carFlowLayout.setVisibility(View.GONE);
		}
		adapter.setData(carItems);
		adFlow.setAdapter(adapter);
	}

	/**
	 * Any RESULT_OK, whatever the request code, is passed back to the caller and closes this
	 * screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (resultCode) {
		case RESULT_OK:
			setResult(RESULT_OK);
			finish();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_title_btn_back_layout:
			this.finish();
			break;
		case R.id.ll_add_car:
			// 添加车辆
			launch(MyAddOrEditCarActivity.class);
			break;
		// Binding needs a chosen car. The confirm dialog is not cancelable, so only its two
		// buttons close it.
		case R.id.bindservice_btn:
			if (!TextUtils.isEmpty(carId)) {
				AlertDialogBuilder dBuilder = new AlertDialogBuilder(this);
				dBuilder.setTitle("");
				dBuilder.setMessage(String.format(getResources().getString(
						R.string.bind_jiuyuan_service_dialog),
						selectedCarPlate));
				dBuilder.setPositiveButton(getResources().getString(R.string.ok),
						new BindConfirmCallback(this));
				dBuilder.setNegativeButton(getResources()
						.getString(R.string.cancel), new DialogCancelListener());
				Dialog dialog = dBuilder.create();
				dialog.setCancelable(false);
				dialog.show();
			} else {
				CommonUtils.showToast(this, getResources().getString(R.string.choose_car_first));
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_jiuyuan_service);
		initDb();
		initViews();

		initCarFlow();
	}

	/**
	 * Reloads from the database only while no cars are loaded, such as after coming back from the
	 * add-car screen; a list that already has cars is not refreshed.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (carList == null || carList.size() <= 0) {
			carList = dbManager.findAll(CarContentBean.class);
			initCarFlow();
		}
	}
}
