/*
 * Shows the user's commission records in a pull-to-refresh list under an animated total. onCreate
 * builds the views, registers a refresh listener and then starts a refresh. queryCommission sends
 * the GET whose parsing and results are handled by the two callback objects built with this
 * activity. showEmptyView attaches the empty layout once.
 */
package com.ralsarex.lejia.my;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.CommissionLogVo;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;

/**
 * @Description  我的返佣
 */
public class CommissionActivity extends VehicleActivity {

	PullToRefreshListView recordListView;
	CommissionLogAdapter logAdapter;
	ArrayList<CommissionLogVo> logs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_commission);
		setupViews();
	}

	private void setupViews(){
		super.initTop();
		setTitle(R.string.h_commission);
		recordListView = (PullToRefreshListView) findViewById(R.id.plv_record);
		recordListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    	logAdapter = new CommissionLogAdapter(this, this);
    	logs = new ArrayList<>();
		logAdapter.setItems(logs);

    	recordListView.setAdapter(logAdapter);
    	// A transparent selector means tapping a row shows no highlight.
    	recordListView.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
		btn_top_right.setOnClickListener(new TopRightClickListener(this));
		findViewById(R.id.btn_top_share).setOnClickListener(new ShareClickListener(this));
    	MoneyProgressTextView tv_money = (MoneyProgressTextView) findViewById(R.id.tv_money);
    	// The total comes from the int extra "data"; with no extra it is 0 and the counter stays
    	// showing zero.
    	tv_money.setTotalText(getIntent().getIntExtra("data", 0));
    	recordListView.setOnRefreshListener(new CommissionRefreshListener(this));
    	// Called after the listener is registered: putting the list into the refreshing state
    	// makes the library call that listener, so the first load starts without a pull.
    	recordListView.setRefreshing();
	}

	/**
	 * Guarded so the empty layout is inflated only while getEmptyView() returns null; later calls keep the
	 * one already set.
	 */
	final void showEmptyView() {
		if (recordListView.getEmptyView() == null) {
            View view = View.inflate(this, R.layout.empty, null);
            recordListView.setEmptyView(view);
        }
	}

	final void queryCommission() {
		Request request = new Request();
		request.setUrl("https://app.vehicle.example/user/v1/rest/commission/query");
		request.setRequestType(Request.METHOD_GET);
		request.setParser(new CommissionRequestCallback(this));
		RequestExecutor executor = new RequestExecutor(this);
		executor.setCancelable(false);
		executor.execute(request, new CommissionResponseCallback(this));
	}

}
