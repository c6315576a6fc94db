/*
 * Shows a car's health records in a pull-to-refresh list, together with its maintenance reminder
 * and a car check, all loaded by GET requests for the car id passed in the launching intent. Each
 * time the screen resumes, all three requests are sent again and the record list restarts at page
 * 0. Refresh and load-more from the list call back into onRefresh and onLoadMore, which move the
 * shared page counter and reissue loadRecords. updateList pushes the records list into the
 * adapter, decides footer visibility from the 15-row page size, and stops the list's spinners.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.requestbean.MaintainRemindVO;
import com.ralsarex.lejia.heixiazi.dataparser.response.CarCheckResponseParser;
import com.ralsarex.lejia.heixiazi.dataparser.response.HealthQueryParser;
import com.ralsarex.lejia.heixiazi.dataparser.response.MaintainRemindParser;
import com.ralsarex.lejia.heixiazi.netbean.CarCheckResultBean;
import com.ralsarex.lejia.heixiazi.netbean.HealthRecordBean;
import com.ralsarex.lejia.heixiazi.netbean.HealthRecordContentBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;

public class HealthRecordsActivity extends VehicleActivity implements
		XListViewListener {
	HealthRecordAdapter adapter;
	ArrayList<HealthRecordContentBean> records = new ArrayList<HealthRecordContentBean>();
	XListView listView;
	/**
	 * Zero-based page index kept as a string because it goes straight into the query map;
	 * onLoadMore advances it and a reset puts it back to "0".
	 */
	String page = "0";

	ImageView loadingImage;
	ImageView errorImage;
	ImageView emptyImage;
	ImageView networkErrorImage;
	ImageView offlineImage;

	String carId;
	HealthRecordBean healthRecord;

	/**
	 * Compared against the next page index in onLoadMore, so it acts as the number of pages
	 * available.
	 */
	int totalCount;

	/**
	 * Set by onLoadMore so that the next updateList puts the list back at scrollPosition and
	 * scrollOffset instead of leaving the adapter refresh to move it.
	 */
	private boolean restoreScroll = false;
	int scrollPosition;
	int scrollOffset;


	/**
	 * Builds the paged query (page, size 15, type) for the car's health records and sends it only
	 * when a network is available; otherwise nothing is sent and no callback runs. showDialog
	 * false turns the executor's dialog off, and true leaves the executor's default.
	 */
	final void loadRecords(boolean isReset, boolean showDialog,String tagType) {
		if (isReset) {
			page = "0";
		}
		HashMap<String, String> map = new HashMap<String, String>();

		String url = "https://app.vehicle.example/user/v1/rest/terminals/health/type/" + carId;

		map.put("page", page);
		map.put("size", "15");

		HealthQueryParser parser = new HealthQueryParser();

		Request request = new Request();
		request.setMethod(Request.METHOD_GET);
		request.setParser(parser);
		map.put("type", tagType);
		request.setUrl(url);
		request.setParams(map);

		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor executor = new RequestExecutor(this);
			if(!showDialog){
				executor.setShowDialog(false);
			}
			executor.execute(request, new HealthQueryCallback(
					HealthRecordsActivity.this));
		}
	}

	private void loadMaintainRemind() {

		MaintainRemindParser parser = new MaintainRemindParser();

		Request request = new Request();
		String url = "https://app.vehicle.example/user/v1/rest/cars/" + carId + "/maintenanceRemind";

		request.setUrl(url);

		if (CommonUtils.isNetworkAvailable(this)) {
			request.setMethod(Request.METHOD_GET);
			request.setParser(parser);
			RequestExecutor executor = new RequestExecutor(this);
			executor.execute(request, new MaintainRemindCallback(this));
		}
	}

	private void loadCarCheck() {
		CarCheckResponseParser parser = new CarCheckResponseParser();

		Request request = new Request();
		String url = "https://app.vehicle.example/user/v1/rest/terminals/check/" + carId;
		request.setUrl(url);

		if (CommonUtils.isNetworkAvailable(this)) {
			request.setMethod(Request.METHOD_GET);
			request.setParser(parser);
			RequestExecutor executor = new RequestExecutor(this);
			executor.setShowDialog(false);
			executor.execute(request, new CarCheckCallback(this));
		}
	}

	MaintainRemindVO maintainRemind;

	CarCheckResultBean checkResult;

	private void stopRefreshAndLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	// yyyyMMddHHmmss -> yyyy年MM月dd日   HH:mm
	public String formatTime(String text){
		// Only a 14-character yyyyMMddHHmmss value is reformatted: characters 0-3 become the year,
		// 4-5 the month, 6-7 the day, 8-9 the hour and 10-11 the minutes, and the seconds are
		// dropped. A null value or one of any other length gives "".
		if(null!=text&&text.length()==14){
			text=text.substring(0, 4)+"年"+text.substring(4,6)+"月"+text.substring(6,8)+"日   "+text.substring(8,10)+":"+text.substring(10,12);
		}else{
			text="";
		}
		return text;
	}
	String plateText;
	String brandText;
	String modelText;

	@Override
	public void onRefresh() {
		listView.setFooterVisible(true);
		// A refresh clears the type filter, so the first page is requested with an empty type.
		recordType="";
		loadRecords(true, false,recordType);
		emptyImage.setVisibility(View.VISIBLE);
		errorImage.setVisibility(View.GONE);
		loadingImage.setVisibility(View.GONE);
		networkErrorImage.setVisibility(View.GONE);
		offlineImage.setVisibility(View.GONE);
	}

	@Override
	public void onLoadMore() {
		// page is advanced before the check, so it already holds the new index whether or not a
		// request goes out. For example, with page "0" and totalCount 3, page 1 is requested; with
		// page "2", index 3 is not below 3, so the footer is hidden instead.
		int currentPage = Integer.parseInt(page);
		page = String.valueOf(currentPage + 1);
		if ((currentPage + 1) < totalCount) {
			loadRecords(false, false,recordType );
			restoreScroll = true;
		} else {
			listView.setFooterVisible(false);
		}
	}

	public void initListView() {
		listView = (XListView) findViewById(R.id.health_list);
		listView.initFooter(1);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView
				.setOnScrollListener(scrollListener);
		adapter = new HealthRecordAdapter(this, HealthRecordsActivity.this);
		listView.setAdapter(adapter);
	}


	public void updateList() {

		listView.setHeaderVisible(true);
		adapter.setData(records);
		adapter.notifyDataSetChanged();
		// 15 matches the page size sent in loadRecords; fewer rows than one page means there is
		// nothing more to load.
		if (adapter.getCount() < 15) {
			listView.setFooterVisible(false);
		} else {
			listView.setFooterVisible(true);
		}

		if (restoreScroll) {
			listView.setSelectionFromTop(scrollPosition, scrollOffset);
			restoreScroll = false;
		}

		stopRefreshAndLoad();
	}

	String carTag;
	String recordType;
	private AbsListView.OnScrollListener scrollListener = new HealthScrollListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxz_health_record);
		super.initTop();
		setTitle(R.string.hxz_healthrecords);


		carTag = getIntent().getStringExtra("carTag");
		carId = getIntent().getStringExtra("carId");

		((Button) findViewById(R.id.btn_top_right)).setOnClickListener(new HealthTopRightClickListener(this));

		initListView();

	}




	@Override
	protected void onResume() {
		super.onResume();
		loadMaintainRemind();
		loadCarCheck();
		// recordType keeps whatever filter was last used, so returning to this screen reloads the
		// first page with that filter.
		loadRecords(true, false,recordType);
	}

}
