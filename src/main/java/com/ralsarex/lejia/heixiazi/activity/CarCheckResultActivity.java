/*
 * Shows a car check result passed in by intent: the score, the number of normal items, the number
 * of faults, and a list of fault types fetched for the car. onCreate reads the
 * "CarCheckResultBean" serializable extra and "carid", fills the text views, then sets a
 * FaultItemClickListener on the list and calls loadFaultTypes. loadFaultTypes sends a GET for the
 * car's fault types and passes the parsed result to a FaultTypeCallback; with no network it
 * returns without sending anything. A collapsible help panel offers a hotline dialog, a free check
 * screen and a reservation screen.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.heixiazi.CarFaultType;
import com.ralsarex.lejia.bean.heixiazi.CarFaultTypeVO;
import com.ralsarex.lejia.heixiazi.adpter.CheckResultListAdapter;
import com.ralsarex.lejia.heixiazi.dataparser.response.CarFaultTypeResponseParser;
import com.ralsarex.lejia.heixiazi.netbean.CarCheckResultBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.weibao.WBNewListActivity;
import com.ralsarex.lejia.weibao.WBStoreListActivity;
import com.ralsarex.lejia.pub.widget.DialogCancelListener;

import java.util.List;

/**
 * desc: 体检结果诊断
 */

public class CarCheckResultActivity extends VehicleActivity {
	/**
	 * The three summary texts are filled once in onCreate from the result bean.
	 */
	private TextView scoreText;
	private TextView normalText;
	private TextView warningText;

	/**
	 * Item clicks go to a FaultItemClickListener created with this activity.
	 */
	ListView faultListView;
	/**
	 * 上拉更多按钮，拨打热线
	 */
	private Button popupButton;
	private LinearLayout popupLayout;
	private LinearLayout consultLayout;
	private LinearLayout checkLayout;
	private LinearLayout reservationLayout;
	private Button putawayButton;

	CheckResultListAdapter faultAdapter;
	// 体检结果
	private CarCheckResultBean result;
	CarFaultType faultType;
	List<CarFaultTypeVO> faultTypes;
	/**
	 * Read from the "carid" extra and appended to the fault-type URL; a null id becomes the text
	 * "null" in the path.
	 */
	String carId;

	/** 动画效果 **/
	private Animation enterAnim, exitAnim;

	private void initViews() {
		initTop();
		setTitle(R.string.car_check_msg);

		scoreText = (TextView) findViewById(R.id.check_score);
		normalText = (TextView) findViewById(R.id.check_normal_text);
		warningText = (TextView) findViewById(R.id.check_warning_text);
		faultListView = (ListView) findViewById(R.id.fault_listview);

		popupButton = (Button) findViewById(R.id.popup_btn);
		popupLayout = (LinearLayout) findViewById(R.id.popup_layout);
		consultLayout = (LinearLayout) findViewById(R.id.consult_layout);
		checkLayout = (LinearLayout) findViewById(R.id.check_layout);
		reservationLayout = (LinearLayout) findViewById(R.id.reservation_layout);
		putawayButton = (Button) findViewById(R.id.putaway_btn);

		enterAnim = AnimationUtils.loadAnimation(this, R.anim.dialog_enter);
		exitAnim = AnimationUtils.loadAnimation(this, R.anim.dialog_exit);

		popupButton.setOnClickListener(this);
		putawayButton.setOnClickListener(this);
		consultLayout.setOnClickListener(this);
		checkLayout.setOnClickListener(this);
		reservationLayout.setOnClickListener(this);
	}

	private void loadFaultTypes() {
		CarFaultTypeResponseParser dataParser = new CarFaultTypeResponseParser();
		Request request = new Request();
		// The URL is built before the network check, but nothing is sent until the check passes.
		request.setUrl("https://app.carservice.example/user/v1/rest/terminals/carFaults/" + carId);
		// With no network the method returns silently: no request, no callback, and the list stays
		// empty.
		if (!CommonUtils.isNetworkAvailable(this)) {
			return;
		}
		request.setMethod(Request.METHOD_GET);
		request.setParser(dataParser);
		// Progress display is left at the executor's default here.
		RequestExecutor executor = new RequestExecutor(
				CarCheckResultActivity.this);
		executor.execute(request, new FaultTypeCallback(this));
	}

	private void showHelpDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.hxz_help_phone));
		builder.setTitle(getResources().getString(R.string.prompt));
		builder.setPositiveButton(getResources().getString(R.string.cancel),
				new DialogCancelListener());
		builder.setNegativeButton(getResources().getString(R.string.tel),
				new TelClickListener(this));
		builder.create().show();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.popup_btn:
			// popup_btn hides itself and shows the panel; putaway_btn reverses this, so onClick
			// keeps only one of the two visible.
			popupButton.setVisibility(View.GONE);
			popupLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.consult_layout:
			showHelpDialog();
			break;
		case R.id.check_layout:
			Intent checkIntent = new Intent();
			checkIntent.setClass(this, FreeCheckActivity.class);
			checkIntent.putExtra("categoryCode", "repair,maintain");
			launch(checkIntent);
			break;
		case R.id.reservation_layout:
			Intent wbIntent = new Intent();
			// The forceLogin flag chooses the reservation screen: WBNewListActivity when set,
			// otherwise WBStoreListActivity.
			if (VehicleApp.getInstance().forceLogin) {
				wbIntent.setClass(this, WBNewListActivity.class);
			} else {
				wbIntent.setClass(this, WBStoreListActivity.class);
			}
			wbIntent.putExtra("categoryCode", "repair,maintain");
			launch(wbIntent);
			break;
		case R.id.putaway_btn:
			popupLayout.setVisibility(View.GONE);
			popupButton.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxz_car_check_result);
		result = (CarCheckResultBean) getIntent().getSerializableExtra(
				"CarCheckResultBean");
		// The key is lowercase "carid", which matches what CarGuardActivity and CarMapActivity
		// read.
		carId=getIntent().getStringExtra("carid");
		// Views must be bound before the text is set below, or the text views would still be null.
		initViews();
		String scoreStr = String.valueOf(result.getGrade());
		// 4000 为体检项总数，减去故障数即为正常项数
		String normalStr = String.valueOf(4000
				- result.getFaultNumber());
		// The normal count is passed as a format argument: with 12 faults, 4000 - 12 = 3988 goes
		// into car_check_ok, while car_check_error receives 12 directly.
		scoreText.setText(scoreStr);
		normalText.setText(getResources().getString(R.string.car_check_ok,
				normalStr));
		warningText.setText(getResources().getString(
				R.string.car_check_error, result.getFaultNumber()));

		// The listener is set before the fault types load, so it is in place for the rows that
		// arrive later.
		faultListView.setOnItemClickListener(new FaultItemClickListener(this));
		loadFaultTypes();
	}
}
