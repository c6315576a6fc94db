/*
 * Lets the user set a car's current mileage, next service mileage and next service date, using the
 * car id from the "carid" intent extra. onCreate builds the views and the date selector, then GETs
 * the stored reminder; fillData copies a loaded reminder into the inputs. Pressing the set button
 * checks the inputs and, if they pass, sends them back as a JSON PUT with a success toast.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.requestbean.MaintainRemindVO;
import com.ralsarex.lejia.heixiazi.dataparser.response.MaintainRemindParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.DateSelector;
import com.ralsarex.lejia.pub.widget.ToastFinishCallback;

/**
 * 保养提醒设置界面
 * 
 */
public class MaintenanceSetActivity extends VehicleActivity {
	// 当前里程输入框
	private EditText currentMilesInput;
	// 下次保养里程输入框
	private EditText plannedMilesInput;

	// 下次保养时间容器
	private RelativeLayout plannedDateLayout;
	// 下次保养时间文本视图
	private TextView plannedDateText;
	// 设置按钮
	private Button setButton;

	private String carId;

	MaintainRemindVO maintainRemind;

	/**
	 * Bound to plannedDateText, so the text shown there is both the picked date and the value
	 * saveMaintainRemind converts for the server.
	 */
	private DateSelector dateSelector;

	/**
	 * 初始化界面
	 */
	private void initViews() {
		initTop();
		setTitle(getString(R.string.title_maintenance_set));

		currentMilesInput = (EditText) findViewById(R.id.current_miles);
		plannedMilesInput = (EditText) findViewById(R.id.planned_miles);
		plannedDateLayout = (RelativeLayout) findViewById(R.id.planned_date);
		plannedDateText = (TextView) findViewById(R.id.planned_date_text);
		setButton = (Button) findViewById(R.id.set_btn);

		plannedDateLayout.setOnClickListener(this);
		setButton.setOnClickListener(this);

		currentMilesInput.addTextChangedListener(new MileageTextWatcher(this,
				currentMilesInput));
		plannedMilesInput.addTextChangedListener(new MileageTextWatcher(this,
				plannedMilesInput));
	}

	/**
	 * 填充数据
	 */
	final void fillData() {
		// Does nothing until a reminder has been loaded, so the inputs keep their empty text and
		// hints.
		if (null != maintainRemind) {
			currentMilesInput.setText(maintainRemind.getCurrMileage() + "");
			plannedMilesInput.setText(maintainRemind.getNextMaintainMileage()
					+ "");
			plannedDateText.setText(CommonUtils
					.toDisplayDate(maintainRemind.getNextMaintainDate()));
		}
	}

	/**
	 * 获取保养提醒信息
	 */
	private void loadMaintainRemind() {
		MaintainRemindParser parser = new MaintainRemindParser();

		Request request = new Request();
		String url = "https://app.vehicle.example/user/v1/rest/cars/" + carId + "/maintenanceRemind";
		request.setUrl(url);

		if (CommonUtils.isNetworkAvailable(this)) {
			request.setMethod(Request.METHOD_GET);
			request.setParser(parser);
			RequestExecutor executor = new RequestExecutor(this);
			executor.setShowDialog(false);
			executor.execute(request, new MaintainLoadCallback(this));
		}
	}

	// 保存保养提醒信息
	private void saveMaintainRemind() {
		// A fresh object is built from the screen, so only the three edited values are sent,
		// whatever else the loaded reminder held.
		MaintainRemindVO maintainRemind = new MaintainRemindVO();
		maintainRemind.setCurrMileage(Integer.parseInt(currentMilesInput
				.getText().toString().trim()));
		maintainRemind.setNextMaintainMileage(Integer
				.parseInt(plannedMilesInput.getText().toString().trim()));
		// The date is read back from the display text and converted to the server format with
		// CommonUtils.toServerDate, mirroring toDisplayDate in fillData.
		maintainRemind.setNextMaintainDate(CommonUtils
				.toServerDate(plannedDateText.getText().toString()));
		String postBody = JSON.toJSONString(maintainRemind);
		Request request = new Request();
		String url = "https://app.vehicle.example/user/v1/rest/cars/" + carId + "/maintenanceRemind";
		request.setUrl(url);
		if (CommonUtils.isNetworkAvailable(this)) {
			request.setMethod(Request.METHOD_PUT);
			request.setBodyType(Request.CONTENT_JSON);
			request.setBody(postBody);
			RequestExecutor executor = new RequestExecutor(this);
			executor.execute(request, new ToastFinishCallback(this, R.string.hxz_save_success));
		}
	}

	@Override
	public void onClick(View view) {
		// VehicleActivity gets the click first; only the two view ids below are handled here.
		super.onClick(view);
		switch (view.getId()) {
		case R.id.planned_date:
			dateSelector.show();
			break;
		case R.id.set_btn:
			// Checks run in order and the first failure shows its toast and stops: current mileage
			// present, planned mileage present, and a date picked (the text no longer equals the
			// hint string).
			if (TextUtils.isEmpty(currentMilesInput.getText().toString().trim())) {
				CommonUtils.showToast(MaintenanceSetActivity.this,
						R.string.tip_empty_current_milage);
			} else if (TextUtils.isEmpty(plannedMilesInput.getText().toString()
					.trim())) {
				CommonUtils.showToast(MaintenanceSetActivity.this,
						R.string.tip_empty_next_milage);
			} else if (getString(R.string.hint_next_maintenance_time).equals(
					plannedDateText.getText().toString())) {
				CommonUtils.showToast(MaintenanceSetActivity.this,
						R.string.tip_empty_maintenance_time);
			} else if (Integer.parseInt(currentMilesInput.getText().toString()
					.trim()) >= Integer.parseInt(plannedMilesInput.getText()
					.toString().trim())) {
				CommonUtils.showToast(MaintenanceSetActivity.this,
						R.string.tip_wrong_next_mile);
			} else {
				saveMaintainRemind();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxz_maintenance_set);
		carId = getIntent().getStringExtra("carid");

		initViews();

		// The selector is created after initViews because it binds to plannedDateText, which only
		// exists once the views are found.
		dateSelector = new DateSelector(this);
		dateSelector.bind(plannedDateText);
		dateSelector.setCancelable(false);
		loadMaintainRemind();
	}
}
