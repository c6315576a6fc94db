/*
 * Shows the shop home screen: six category shortcuts, each opening LejiaquanListActivity with a
 * catalog code, above a pull-to-refresh list of hot goods. onCreateView builds the views and
 * creates goodsList and the adapter. onActivityCreated runs after it, so it can attach that
 * adapter and start a refresh. loadHotGoods sends a GET for ten items of type code groupon near
 * the stored vehicle location and hands the response to HotListCallback. showEmptyView gives the
 * list a placeholder for when it has no rows.
 */
package com.ralsarex.lejia.lejiaquan;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.LjqContentBean;
import com.ralsarex.lejia.lejiaquan.dataparser.LjqListQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 乐驾圈首页
 */
public class LejiaquanFragment extends VehicleFragment implements
		View.OnClickListener {

	/**
	 * Given goodsList through setData in onCreateView, so the list and adapter are created
	 * together each time the view is built.
	 */
	GoodsAdapter adapter;

	ArrayList<LjqContentBean> goodsList;

	PullToRefreshListView listView;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// listView and adapter are both created in onCreateView, which the fragment lifecycle runs
		// before this method, so neither is null here.
		listView.setAdapter(adapter);
		startRefresh();
	}

	@Override
	public void onClick(View v) {
		// If the clicked id matches none of the cases, the code stays empty and the list activity
		// is still opened with an empty catalogCode.
		String catalogCode = "";
		switch (v.getId()) {
		case R.id.tv_fix:
			catalogCode = "repair";
			MobclickAgent.onEvent(getActivity(), "MALL_menu01");
			break;
		case R.id.tv_beauty:
			catalogCode = "beauty";
			MobclickAgent.onEvent(getActivity(), "MALL_menu02");
			break;
		case R.id.tv_keep_fit:
			catalogCode = "maintain";
			MobclickAgent.onEvent(getActivity(), "MALL_menu03");
			break;
		case R.id.tv_washing:
			catalogCode = "clean";
			MobclickAgent.onEvent(getActivity(), "MALL_menu04");
			break;
		case R.id.tv_accessories:
			catalogCode = "yj";
			MobclickAgent.onEvent(getActivity(), "MALL_menu05");
			break;
		case R.id.tv_more:
			catalogCode = "more";
			MobclickAgent.onEvent(getActivity(), "MALL_menuX");
			break;
		}

		// LejiaquanListActivity reads this extra in onCreate to choose its title and the
		// categoryCode of its query.
		Intent intent = new Intent(getActivity(), LejiaquanListActivity.class);
		intent.putExtra("catalogCode", catalogCode);
		startActivity(intent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View content = inflater.inflate(R.layout.ljq_home, container, false);

		((TextView) content.findViewById(R.id.tv_title_name))
				.setText(R.string.lj_shop);

		content.findViewById(R.id.btn_title_btn_back_layout).setVisibility(
				View.GONE);

		content.findViewById(R.id.tv_washing).setOnClickListener(this);
		content.findViewById(R.id.tv_fix).setOnClickListener(this);
		content.findViewById(R.id.tv_keep_fit).setOnClickListener(this);
		content.findViewById(R.id.tv_beauty).setOnClickListener(this);
		content.findViewById(R.id.tv_accessories).setOnClickListener(this);
		content.findViewById(R.id.tv_more).setOnClickListener(this);

		listView = (PullToRefreshListView) content.findViewById(R.id.pv_goods);
		// The list can only be pulled from the top, so it refreshes but has no pull-up paging at
		// the bottom.
		listView.setMode(Mode.PULL_FROM_START);
		listView.getRefreshableView()
				.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// A fresh, empty list is made each time the view is created, so a recreated view does not
		// show earlier rows.
		goodsList = new ArrayList<LjqContentBean>();
		adapter = new GoodsAdapter(getActivity());
		adapter.setData(goodsList);

		listView.setOnItemClickListener(new ListItemClickListener(this));
		listView.setOnRefreshListener(new PullRefreshListener(this));

		return content;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// This callback fires on both hide and show; the isVisible check means only showing the
		// fragment again triggers a refresh.
		if (isVisible()) {
			startRefresh();
		}
	}

	/**
	 * Only switches the list into its refreshing state; it does not call loadHotGoods itself.
	 */
	public void startRefresh() {
		listView.setRefreshing();
	}

	final void loadHotGoods() {
		LjqListQueryParser parser = new LjqListQueryParser();

		Request request = new Request();
		request.setRequestType(Request.METHOD_GET);
		request.setParser(parser);

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("typeCode", "groupon");
		// Appending an empty string turns each location value into text for the params map.
		params.put("areaCode",
				VehicleApp.getInstance().getVehicleAreaCode() + "");
		params.put("count", "10");
		params.put("lng", VehicleApp.getInstance().getVehicleLng()
				+ "");
		params.put("lat", VehicleApp.getInstance().getVehicleLat()
				+ "");

		request.setUrl("https://app.shop.example/user/v1/rest/commodity/hot");
		request.setParams(params);

		// The request runs without a progress dialog and cannot be cancelled; HotListCallback
		// receives the result along with this fragment.
		RequestExecutor requestExecutor = new RequestExecutor(getActivity());
		requestExecutor.setShowProgress(false);
		requestExecutor.setCancelable(false);
		requestExecutor.execute(request, new HotListCallback(this));
	}

	final void showEmptyView() {
		// The placeholder is inflated once; later calls keep the first empty view instead of
		// adding another.
		if (listView.getEmptyView() == null) {
			View emptyView = View.inflate(getActivity(), R.layout.empty, null);
			listView.setEmptyView(emptyView);
		}
	}

}
