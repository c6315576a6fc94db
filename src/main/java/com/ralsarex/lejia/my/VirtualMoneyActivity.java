/*
 * Shows the user's coin balance as a counting-up number above a paged log of coin records.
 * initViews runs on every onResume rather than in onCreate, and it starts a refresh, so the log
 * reloads each time. loadPage sends page and size to the coin query, and HuiCoinLogParser and
 * HuiCoinLogCallback handle the reply. A receiver for "coin_exchange" broadcasts is registered
 * once and unregistered in onDestroy. The top-right button opens the coin rules page, and
 * btn_order opens the exchange dialog.
 */
package com.ralsarex.lejia.my;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.home.responsebean.HuiCoinLogVoB;
import com.ralsarex.lejia.home.ui.activity.MessageWebActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class VirtualMoneyActivity extends VehicleActivity {
	PullToRefreshListView listView;
	HuiCoinLogAdapter adapter;
	ArrayList<HuiCoinLogVoB> records;
	/**
	 * -1 before the first load; loadPage pre-increments, so the first request sends page "0".
	 */
	int page = -1;
	/**
	 * Built with the field, so the same instance is registered and later unregistered.
	 */
	private BroadcastReceiver coinReceiver = new CoinExchangeReceiver3(this);
	/**
	 * Keeps the repeated initViews calls from registering the receiver a second time.
	 */
	private boolean coinReceiverRegistered = false;

	private void initViews() {
		super.initTop();
		super.setTitle(R.string.h_virtual_money);

		listView = (PullToRefreshListView) findViewById(R.id.plv_record);
		listView.setMode(Mode.PULL_FROM_START);

		adapter = new HuiCoinLogAdapter(this, this);
		records = new ArrayList<HuiCoinLogVoB>();
		adapter.setData(records);
		listView.setAdapter(adapter);

		final ListView realListView = listView.getRefreshableView();
		realListView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// btn_top_right is inherited from the base activity.
		btn_top_right.setOnClickListener(this);
		findViewById(R.id.btn_order).setOnClickListener(this);

		MoneyProgressTextView progress = (MoneyProgressTextView) findViewById(R.id.tv_money);
		// The balance comes from the cached user info and is counted up from 0 again on each
		// resume.
		progress.setTotalText(VehicleApp.getInstance().getUserInfo().getCoin());
		listView.setOnRefreshListener(new VirtualMoneyRefreshListener(this));
		// Fires the refresh listener as if pulled, which reloads the log.
		listView.setRefreshing();

		if (!coinReceiverRegistered) {
			registerReceiver(coinReceiver, new IntentFilter("coin_exchange"));
			coinReceiverRegistered = true;
		}
	}

	final void loadPage() {
		final Request<ArrayList> request = new Request<ArrayList>();
		request.setUrl("https://app.carservice.example/user/v1/rest/huiCoin/query");

		HashMap<String, String> params = new HashMap<String, String>();
		// Incremented before the network check, and stepped back when no request is sent.
		params.put("page", new String("" + (++page)));
		params.put("size", new String("15"));
		request.setParams(params);

		if (CommonUtils.isNetworkAvailable(this)) {
			request.setMethod(Request.METHOD_GET);
			final HuiCoinLogParser parser = new HuiCoinLogParser(this);

			request.setParser(parser);

			final RequestExecutor executor = new RequestExecutor(this);
			executor.setShowLoading(false);
			executor.execute(request, new HuiCoinLogCallback(this));
		} else {
			page--;
			// Undoes the increment so a retry asks for the same page, and stops the spinner.
			listView.onRefreshComplete();
		}
	}

	final void showEmptyView() {
		// Builds the placeholder only once; later calls keep the existing empty view.
		if (listView.getEmptyView() == null) {
			View empty = View.inflate(this, R.layout.empty, null);
			ImageView img = (ImageView) empty.findViewById(R.id.iv_no);
			img.setImageResource(R.drawable.no_virtual_money);
			TextView text = (TextView) empty.findViewById(R.id.tv_no);
			text.setText(R.string.no_virtual_money_record);

			listView.setEmptyView(empty);
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);

		switch (view.getId()) {
		case R.id.btn_top_right:
			Intent intent = new Intent(this, MessageWebActivity.class);
			intent.putExtra("url", "http://carservice.example/rules/coin.html");
			launch(intent);
			break;

		case R.id.btn_order:
			final CoinExchangeDialog dialog = new CoinExchangeDialog(this,
					new CoinDialogListener(this));
			dialog.show();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_vertual_money);
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super so the receiver does not outlive the activity.
		unregisterReceiver(coinReceiver);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		initViews();
	}
}
