/*
 * Shows the user's wash-card payment records in a paged pull-down list. initList attaches an empty
 * list to the adapter and calls setRefreshing, which fires onPullDownToRefresh. That resets the
 * page, and loadPage GETs 15 records for the next page number. WashCardRequestParser and
 * WashCardCallback receive this activity to handle the reply. showEmptyView installs a placeholder
 * view at most once.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.huijia.bean.WashCardIncomeVO;
import com.ralsarex.lejia.my.adapter.WashCardIncomeAdapter;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;

public class PayRecordListActivity extends VehicleActivity implements
		PullToRefreshBase.OnRefreshListener2 {
	PullToRefreshListView listView;
	ArrayList<WashCardIncomeVO> records;
	WashCardIncomeAdapter adapter;
	/**
	 * -1 means nothing loaded; loadPage increments before building the URL, so the first request
	 * asks for page 0.
	 */
	int page = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_list);

		initList();
	}

	private void initList() {
		super.initTop();
		super.setTitle(R.string.h_pay_record);

		listView = (PullToRefreshListView) findViewById(R.id.plv_list);
		// PULL_FROM_START enables only the pull-down gesture.
		listView.setMode(Mode.PULL_FROM_START);
		ListView realListView = listView.getRefreshableView();
		// A transparent selector, so tapping a row shows no highlight.
		realListView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		adapter = new WashCardIncomeAdapter(this);
		// The adapter holds this same list instance.
		records = new ArrayList<WashCardIncomeVO>();
		adapter.setData(records);
		listView.setAdapter(adapter);

		listView.setOnRefreshListener(this);
		// Starts a refresh as if the user had pulled, which calls onPullDownToRefresh and loads
		// page 0.
		listView.setRefreshing();
	}

	private void loadPage() {
		final Request<ArrayList<WashCardIncomeVO>> request = new Request<ArrayList<WashCardIncomeVO>>();

		// The page is stepped back when the network is unavailable and no request is sent.
		page++;
		// After a reset page goes from -1 to 0, giving "...washCards?page=0&size=15"; the next
		// load asks for page 1.
		request.setUrl("https://app.carservice.example/user/v1/rest/pay/washCards?page=" + page
				+ "&size=15");

		if (CommonUtils.isNetworkAvailable(this)) {
			request.setMethod(Request.METHOD_GET);

			final WashCardRequestParser parser = new WashCardRequestParser(this);
			request.setParser(parser);

			final RequestExecutor executor = new RequestExecutor(this);
			executor.setShowLoading(false);
			executor.execute(request, new WashCardCallback(this));
		} else {
			// Undoes the increment so the next attempt asks for the same page, and
			// onRefreshComplete stops the spinner.
			page--;
			listView.onRefreshComplete();
		}
	}

	final void showEmptyView() {
		// The placeholder is built only once; later calls keep the existing empty view.
		if (listView.getEmptyView() == null) {
			View empty = View.inflate(this, R.layout.empty, null);
			ImageView img = (ImageView) empty.findViewById(R.id.iv_no);
			img.setImageResource(R.drawable.no_virtual_money);
			TextView text = (TextView) empty.findViewById(R.id.tv_no);
			text.setText(R.string.no_pay_record);

			listView.setEmptyView(empty);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// init
		page = -1;

		loadPage();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// load more
		loadPage();
	}
}
