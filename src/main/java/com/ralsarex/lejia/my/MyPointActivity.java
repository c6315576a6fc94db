/*
 * Shows the user's point total and a pull-to-refresh list of point records fetched page by page.
 * initViews runs on every onResume. It sets the total from the cached user, attaches a new adapter
 * over an empty records list, registers PointRefreshListener and starts a refresh. loadRecords
 * requests the next page of 15 records, and PointResponseParser and PointQueryCallback handle the
 * reply. showEmptyView installs the empty-list view once.
 */
package com.ralsarex.lejia.my;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.home.responsebean.HuiCoinLogVoB;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的积分
 * 
 */
public class MyPointActivity extends VehicleActivity {
	private ProgressTextView pointText;
	PullToRefreshListView pointRecordList;
	PointRecordAdapter adapter ;
	ArrayList<HuiCoinLogVoB> records ;
	/**
	 * Last page requested. Starting at -1 makes the first pre-increment in loadRecords ask for
	 * page 0.
	 */
	int page = -1;

	/**
	 * 初始化界面
	 */
	private void initViews() {
		super.initTop();
		super.setTitle(getResources().getString(R.string.h_my_point));
		pointText = (ProgressTextView) findViewById(R.id.tv_point);
		pointRecordList = (PullToRefreshListView) findViewById(R.id.plv_record);

		// Reads the total from the app's cached user, which must be present when the screen
		// resumes.
		pointText.setTotalText(VehicleApp.getInstance().getUserInfo().getPoint());

		pointRecordList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		adapter = new PointRecordAdapter(this,this);
		records = new ArrayList<HuiCoinLogVoB>();
		adapter.setData(records);
		pointRecordList.setAdapter(adapter);
		ListView lv = pointRecordList.getRefreshableView();
		lv.setSelector(new ColorDrawable(Color.TRANSPARENT));

		pointRecordList.setOnRefreshListener(new PointRefreshListener(this));
		pointRecordList.setRefreshing();
	}

	/**
	 * 从网络获取积分记录
	 */
	final void loadRecords() {
		Request request = new Request();

		request.setUrl("https://app.example/user/v1/rest/memberPoint/query");
		HashMap<String, String> params = new HashMap<String, String>();
		// Pre-increment: starting from -1, the first call sends page 0 and the next sends page 1.
		params.put("page", String.valueOf(++page));
		params.put("size", "15");
		request.setParams(params);
		if (CommonUtils.checkNetwork(this)) {
			request.setMethod(Request.METHOD_GET);
			request.setParser(new PointResponseParser(this));
			RequestExecutor re = new RequestExecutor(this);
			re.setShowProgress(false);
			re.execute(request, new PointQueryCallback(this));
		} else {
			// Without network the increment is undone so the same page is requested next time, and
			// the refresh indicator is stopped.
			page--;
			pointRecordList.onRefreshComplete();
		}

	}


	/**
	 * 当列表为空时显示
	 */
	final void showEmptyView() {
		// The empty view is inflated and attached only the first time; later calls keep the
		// existing one.
		if (pointRecordList.getEmptyView() == null) {
			View emptyView = View.inflate(this, R.layout.empty,null);
			((ImageView) emptyView.findViewById(R.id.iv_no))
					.setImageResource(R.drawable.no_virtual_money);
			((TextView) emptyView.findViewById(R.id.tv_no))
					.setText(R.string.no_virtual_money_record);
			pointRecordList.setEmptyView(emptyView);
		}
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_point);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Views are rebuilt on every resume, so returning to the screen starts again from a new
		// adapter and an empty records list.
		initViews();
	}
}
