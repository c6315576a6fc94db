/*
 * Lists goods for one catalog code, received as the "catalogCode" extra, with three filter tabs
 * for distance, type and sort order. onCreate reads the code and sizes the tab indicator.
 * initTitle then resolves the title and typeList, and initViews, which depends on both, sets the
 * default radius and sort and puts the list into its refreshing state. Each tab opens its own
 * FilterPopup, created on first use, and slides the indicator under that tab. loadGoods builds a
 * paged GET from catalogCode, radius, sort and the stored location and passes the result to
 * QueryCallback.
 */
package com.ralsarex.lejia.lejiaquan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.LjqContentBean;
import com.ralsarex.lejia.common.CommodityHolder;
import com.ralsarex.lejia.lejiaquan.dataparser.LjqQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.FilterPopup;
import com.ralsarex.lejia.weibao.CommodityDetailCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.message.BasicNameValuePair;

/**
 * 乐驾圈首页
 */
public class LejiaquanListActivity extends VehicleActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Backs the adapter and is indexed by onItemClick to find the tapped commodity.
	 */
	ArrayList<LjqContentBean> goodsList;

	GoodsAdapter adapter;

	PullToRefreshListView listView;

	/**
	 * Comes from the launching intent and may be null when no extra was given; initTitle then
	 * falls back to the generic shopping title.
	 */
	String catalogCode;

	String sort;

	/**
	 * Holds a value from the distance list and is sent with "000" appended.
	 */
	String radius;

	RadioButton distanceRadio;

	RadioButton typeRadio;

	RadioButton hotRadio;

	CheckBox leftArrow;

	CheckBox middleArrow;

	CheckBox rightArrow;

	View indicator;

	/**
	 * Tab indexes are 0 for distance, 1 for type and 2 for sort; lastTab is the tab the indicator
	 * currently sits under.
	 */
	int selectedTab = 0;

	private int lastTab = 0;

	/**
	 * Set in onCreate to a third of the screen width, one slot per tab.
	 */
	private int indicatorWidth;

	/**
	 * Starts at -1 because loadGoods increments before sending, so the first request asks for page
	 * 0.
	 */
	int page = -1;

	private ArrayList<BasicNameValuePair> typeList;

	private FilterPopup<BasicNameValuePair> distanceFilter;

	private FilterPopup<BasicNameValuePair> typeFilter;

	private FilterPopup<BasicNameValuePair> hotFilter;

	/**
	 * Looks up catalogCode among the values of the type list and uses the matching name as the
	 * title. With no match, "yj" and "more" get their own strings, and anything else, including
	 * null, gets the shopping title. In that no-match case the filter bar fl_radio is also hidden.
	 */
	private void initTitle() {

		super.initTop();
		typeList = CommodityHolder.getTypeList(this);

		String title = "";

		for (BasicNameValuePair pair : typeList) {
			if (pair.getValue().equals(catalogCode)) {
				title = pair.getName();
				break;
			}
		}

		if (TextUtils.isEmpty(title)) {
			if ("yj".equals(catalogCode)) {
				title = getString(R.string.accessories);
			} else if ("more".equals(catalogCode)) {
				title = getString(R.string.more);
			} else {
				title = getString(R.string.shopping);
			}
			findViewById(R.id.fl_radio).setVisibility(View.GONE);
		}

		setTitle(title);
	}

	/**
	 * Slides the indicator from lastTab to selectedTab over 300 ms, and fillAfter keeps it at the
	 * end position. For example, a 1080 px screen gives a width of 360, so going from tab 0 to tab
	 * 2 translates from 0 to 720. Nothing animates when the tab is unchanged.
	 */
	private void moveIndicator() {
		indicator.setVisibility(View.VISIBLE);
		if (selectedTab != lastTab) {
			int fromXDelta = 0;
			int toXDelta = 0;

			if (selectedTab > lastTab) {
				fromXDelta = lastTab * indicatorWidth;
				toXDelta = selectedTab * indicatorWidth;
			} else {
				fromXDelta = lastTab * indicatorWidth;
				toXDelta = selectedTab * indicatorWidth;
			}

			TranslateAnimation animation = new TranslateAnimation(fromXDelta,
					toXDelta, 0, 0);
			animation.setDuration(300);
			animation.setFillAfter(true);
			indicator.startAnimation(animation);
			lastTab = selectedTab;
		}
	}

	final void loadGoods() {
		// Each call asks for the next page of 15 items; starting again from page 0 requires
		// resetting page before the call.
		page++;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", String.valueOf(page));
		params.put("size",
				String.valueOf(15));

		LjqQueryParser parser = new LjqQueryParser();

		Request request = new Request();
		request.setRequestType(Request.METHOD_GET);
		request.setParser(parser);

		params.put("typeCode", "groupon");
		// cityCode and areaCode both carry the same area code.
		params.put("cityCode",
				VehicleApp.getInstance().getVehicleAreaCode() + "");
		params.put("areaCode",
				VehicleApp.getInstance().getVehicleAreaCode() + "");
		params.put("lng", VehicleApp.getInstance().getVehicleLng()
				+ "");
		params.put("lat", VehicleApp.getInstance().getVehicleLat()
				+ "");

		params.put("categoryCode", catalogCode);
		// Appending "000" scales the selected value; for example, "5" becomes "5000".
		params.put("radius", radius + "000");
		params.put("sort", sort);

		request.setUrl("https://app.shop.example/user/v1/rest/commodity/query");
		request.setParams(params);

		RequestExecutor requestExecutor = new RequestExecutor(this);
		requestExecutor.setShowProgress(false);
		requestExecutor.setCancelable(false);
		requestExecutor.execute(request, new QueryCallback(this));
	}

	public void initViews() {
		distanceRadio = (RadioButton) findViewById(R.id.rb_distance);
		typeRadio = (RadioButton) findViewById(R.id.rb_type);
		hotRadio = (RadioButton) findViewById(R.id.rb_hot);

		// getTitle returns what initTitle set, so initTitle must run before this.
		typeRadio.setText(getTitle());

		distanceRadio.setOnClickListener(this);
		typeRadio.setOnClickListener(this);
		hotRadio.setOnClickListener(this);

		leftArrow = (CheckBox) findViewById(R.id.cb_arrow_left);
		middleArrow = (CheckBox) findViewById(R.id.cb_arrow_middle);
		rightArrow = (CheckBox) findViewById(R.id.cb_arrow_right);

		indicator = findViewById(R.id.v_indicator);

		ArrayList<BasicNameValuePair> list = CommodityHolder.getDistanceList(this);
		// The default distance is the last entry of the distance list, and the default sort is the
		// first entry of the sort list.
		BasicNameValuePair pair = list.get(list.size() - 1);
		distanceRadio.setText(pair.getName());
		radius = pair.getValue();

		BasicNameValuePair hotPair = CommodityHolder
				.getSortList(this).get(0);
		hotRadio.setText(hotPair.getName());
		sort = hotPair.getValue();

		goodsList = new ArrayList<LjqContentBean>();
		adapter = new GoodsAdapter(this);
		adapter.setData(goodsList);

		listView = (PullToRefreshListView) findViewById(R.id.plv_list);
		listView.setMode(Mode.PULL_FROM_START);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);

		listView.setOnRefreshListener(new ListRefreshListener(this));

		distanceRadio.setChecked(true);
		// Puts the list into its refreshing state as soon as the views and defaults are ready.
		listView.setRefreshing();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Each tab follows the same steps: record its index, close the other two popups, create
		// its own popup on first use, and stop early if that popup is already showing. Stopping
		// early means a second tap neither reopens the popup nor logs the analytics event again.
		switch (v.getId()) {
		case R.id.rb_distance:
			selectedTab = 0;

			if (typeFilter != null && typeFilter.getPopupWindow().isShowing()) {
				typeFilter.getPopupWindow().dismiss();
			}

			if (hotFilter != null && hotFilter.getPopupWindow().isShowing()) {
				hotFilter.getPopupWindow().dismiss();
			}

			if (distanceFilter == null) {
				distanceFilter = new FilterPopup<BasicNameValuePair>(this);
				distanceFilter.setData(CommodityHolder.getDistanceList(this));
				distanceFilter.setOnItemSelectedListener(new DistanceFilterListener(this));
			} else {
				if (distanceFilter.getPopupWindow().isShowing()) {
					break;
				}
			}

			MobclickAgent.onEvent(LejiaquanListActivity.this, "LIST_fliter01");

			distanceRadio.setChecked(true);
			// The popup is anchored to the tapped tab.
			distanceFilter.show(v);

			leftArrow.setChecked(true);
			moveIndicator();
			break;
		case R.id.rb_type:
			selectedTab = 1;

			if (distanceFilter != null && distanceFilter.getPopupWindow().isShowing()) {
				distanceFilter.getPopupWindow().dismiss();
			}

			if (hotFilter != null && hotFilter.getPopupWindow().isShowing()) {
				hotFilter.getPopupWindow().dismiss();
			}

			if (typeFilter == null) {
				typeFilter = new FilterPopup<BasicNameValuePair>(this);
				typeFilter.setData(typeList);
				typeFilter.setOnItemSelectedListener(new TypeFilterListener(this));
			} else {
				if (typeFilter.getPopupWindow().isShowing()) {
					break;
				}
			}

			MobclickAgent.onEvent(LejiaquanListActivity.this, "LIST_fliter02");

			typeRadio.setChecked(true);
			typeFilter.show(v);

			middleArrow.setChecked(true);
			moveIndicator();
			break;
		case R.id.rb_hot:
			selectedTab = 2;

			if (distanceFilter != null && distanceFilter.getPopupWindow().isShowing()) {
				distanceFilter.getPopupWindow().dismiss();
			}

			if (typeFilter != null && typeFilter.getPopupWindow().isShowing()) {
				typeFilter.getPopupWindow().dismiss();
			}

			if (hotFilter == null) {
				hotFilter = new FilterPopup<BasicNameValuePair>(this);
				hotFilter.setData(CommodityHolder.getSortList(this));
				hotFilter.setOnItemSelectedListener(new HotFilterListener(this));
			} else {
				if (hotFilter.getPopupWindow().isShowing()) {
					break;
				}
			}

			MobclickAgent.onEvent(LejiaquanListActivity.this, "LIST_fliter03");

			hotRadio.setChecked(true);
			hotFilter.show(v);

			rightArrow.setChecked(true);
			moveIndicator();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ljq_list);

		catalogCode = getIntent().getStringExtra("catalogCode");

		// 三个筛选标签平分屏幕宽度
		indicatorWidth = DensityUtils.getScreenWidth(this) / 3;

		initTitle();
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list's first row is not a goods entry, so list position 1 maps to goodsList index 0.
		String commodityId = goodsList.get(position - 1).getCommodityId();
		// Fetches the commodity details; CommodityDetailCallback receives the result along with
		// this activity.
		new CommodityDetailRequest().queryDetail(this, commodityId,
				new CommodityDetailCallback(this));
	}

}
