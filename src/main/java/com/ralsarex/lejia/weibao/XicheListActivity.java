/*
 * Lists car-wash shops and their commodities near the vehicle's location, with three filter popups
 * over a paged list that supports pull-to-refresh and load-more. onCreate reads the location from
 * VehicleApp, builds the views, popups and listeners, and starts a LocationTimer. When a location
 * arrives, onLocationChanged cancels that timer and requests page 0 of shops through
 * RequestExecutor. onShopsLoaded and onGroupsLoaded bind an adapter, size the footer and can
 * restore a saved scroll position. Request fields such as page, radius and sort, and the scroll
 * fields, are package-private, so package classes handed this activity can reach them.
 */
package com.ralsarex.lejia.weibao;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.bean.shop.responsebean.PageShopIncludeCommodityListVO;
import com.ralsarex.lejia.bean.shop.responsebean.ShopIncludeCommodityListVO;
import com.ralsarex.lejia.my.dataparser.FavCommodityListQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.FilterPopup;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;
import com.ralsarex.lejia.weibao.adapter.CommodityListAdapter;
import com.ralsarex.lejia.weibao.dataparser.ShopIncludeCommodityQueryParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity is itself the XListView's listener, so pull-to-refresh and load-more arrive as
 * onRefresh and onLoadMore.
 */
public class XicheListActivity extends VehicleActivity implements
		XListViewListener {

	private RelativeLayout backLayout;
	RelativeLayout noDataLayout;
	private Button mapButton, searchButton;
	XListView shopListView;
	private RelativeLayout distanceLayout, typeLayout, sortLayout;
	private LinearLayout distanceBar, typeBar, sortBar;
	LinearLayout filterContainer1, filterContainer2, filterContainer3;
	LinearLayout listContainer;
	TextView distanceText, typeText, sortText, noDataText;
	private ImageView chooseArrow1, chooseArrow2, chooseArrow3, angleImage;
	private FilterPopup<String> distancePopup;
	private ArrayList<String> distanceOptions;
	private FilterPopup<String> typePopup;
	private ArrayList<String> typeOptions;
	private FilterPopup<String> sortPopup;
	private ArrayList<String> sortOptions;
	private TextView titleText;

	/**
	 * shopList is the list handed to the shop adapter and passed to the map screen as an extra.
	 */
	PageShopIncludeCommodityListVO pageData;
	ArrayList<ShopIncludeCommodityListVO> shopList;
	private ShopListAdapter2 shopAdapter;

	CommodityListAdapter commodityAdapter;
	ArrayList<CommodityListVO> commodityList;

	/**
	 * categoryCode goes to both queries, but only the shop query sends the typeCode field.
	 */
	String categoryCode = "clean";
	private String typeCode = "groupon";
	/**
	 * cityCode, lng and lat are set in onCreate and again on each location change; until then lng
	 * and lat serialize as "0.0".
	 */
	String cityCode = "", carModel = "";
	Double lng = 0.0, lat = 0.0;
	/**
	 * Page size as sent to the server; the 15 in the footer checks matches it.
	 */
	private String size = "15";
	/**
	 * page is a page index held as a string and reset to "0" by any reset load; radius and sort
	 * are sent as-is.
	 */
	String page = "0", radius = "100000000", sort = "price,asc";
	/**
	 * selectedFilter is 0 when no filter popup is open, otherwise 1, 2 or 3 for distance, type or
	 * sort.
	 */
	int savedOffset, selectedFilter = 0, savedFirstPosition, pendingCount;
	private LocationTimer locationTimer;

	boolean mapInitialized = false;
	ProgressDialog loadingDialog;
	/**
	 * One-shot flag: when true, the next onShopsLoaded or onGroupsLoaded jumps back to
	 * savedFirstPosition and savedOffset, then clears it.
	 */
	boolean restoreScroll = false;
	private Handler handler;
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// savedOffset is the top of the first visible row and savedFirstPosition its
			// position; both always follow the scroll.
			savedOffset = 0;
			// getChildAt(0) is null while the list has no rows, which leaves the offset at 0.
			View firstItemV = view.getChildAt(0);
			if (firstItemV != null) {
				savedOffset = firstItemV.getTop();
			}
			savedFirstPosition = firstVisibleItem;
		}
	};

	/**
	 * Opens the popup for filterIndex, or closes it if that index is already open. Tapping
	 * distance twice sets selectedFilter to 1 and shows the popup, then dismisses it and sets 0.
	 */
	private void toggleFilter(int filterIndex, FilterPopup<String> popup,
			TextView anchor) {
		// All three containers are emptied first because angleImage is a single view, and adding a
		// view that still has a parent throws IllegalStateException.
		filterContainer1.removeAllViews();
		filterContainer2.removeAllViews();
		filterContainer3.removeAllViews();
		if (selectedFilter == filterIndex) {
			popup.getPopupWindow().dismiss();
			selectedFilter = 0;
		} else {
			selectedFilter = filterIndex;
			popup.showAt(anchor);
			// Every arrow goes back to the normal drawable before only the chosen one is marked
			// pressed.
			chooseArrow1
					.setBackgroundResource(R.drawable.wb_choose_arrow);
			chooseArrow2
					.setBackgroundResource(R.drawable.wb_choose_arrow);
			chooseArrow3
					.setBackgroundResource(R.drawable.wb_choose_arrow);
			switch (filterIndex) {
			case 1:
				chooseArrow1
						.setBackgroundResource(R.drawable.wb_choose_arrow_pressed);
				filterContainer1.addView(angleImage);
				break;
			case 2:
				chooseArrow2
						.setBackgroundResource(R.drawable.wb_choose_arrow_pressed);
				filterContainer2.addView(angleImage);
				break;
			case 3:
				filterContainer3.addView(angleImage);
				chooseArrow3
						.setBackgroundResource(R.drawable.wb_choose_arrow_pressed);
				break;
			}
		}
	}

	/**
	 * Loads the shops together with their commodities.
	 */
	final void loadShops(boolean reset, boolean showProgress) {
		// Without reset, the current page value is sent again unchanged, so a reload after
		// returning from another screen refetches the same page.
		if (reset) {
			page = "0";
		}
		ShopIncludeCommodityQueryParser parser = new ShopIncludeCommodityQueryParser();
		Request request = new Request();
		request.setMethod(Request.METHOD_GET);
		request.setParser(parser);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("categoryCode", categoryCode);
		params.put("cityCode", cityCode);
		// Concatenating the Double gives decimal text; for example, 0.0 becomes "0.0".
		params.put("lng", lng + "");
		params.put("lat", lat + "");
		params.put("radius", radius);
		params.put("typeCode", typeCode);
		params.put("page", page);
		params.put("size", size);
		request.setUrl("https://api.carservice.example/user/v1/rest/shops/commodityQuery");
		request.setParams(params);
		// The list is shown and the empty view hidden before any response arrives.
		listContainer.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);

		RequestExecutor executor = new RequestExecutor(this);
		// The executor's progress setting is changed only when showProgress is false; otherwise
		// its default applies.
		if (!showProgress) {
			executor.setShowProgress(false);
		}
		// ShopLoadCallback receives this activity and the reset flag, and the third argument is
		// the progress text.
		executor.execute(request, new ShopLoadCallback(XicheListActivity.this,
				reset), getString(R.string.xc_loading));
	}

	/**
	 * Loads the group-buying commodities near the current location.
	 */
	final void loadCommodities(boolean reset, boolean showProgress) {
		// Both loads share the page field, so the paging rule here matches loadShops.
		if (reset) {
			page = "0";
		}
		FavCommodityListQueryParser parser = new FavCommodityListQueryParser();
		Request request = new Request();
		request.setMethod(Request.METHOD_GET);
		request.setParser(parser);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("categoryCode", categoryCode);
		// The typeCode field is not used here; this query always sends "groupon".
		params.put("typeCode", "groupon");
		// City and coordinates are read from VehicleApp at call time, not from the cityCode, lng
		// and lat fields.
		params.put("cityCode", VehicleApp.getInstance().getVehicleAreaCode() + "");
		// TextUtils.isEmpty is true for null and for "", so in either case the carModel key is
		// left out.
		if (!TextUtils.isEmpty(carModel)) {
			params.put("carModel", carModel);
		}
		params.put("lng", VehicleApp.getInstance().getVehicleLng() + "");
		params.put("lat", VehicleApp.getInstance().getVehicleLat() + "");
		params.put("radius", radius);
		params.put("page", page);
		params.put("size", size);
		params.put("sort", sort);
		request.setUrl("https://api.carservice.example/user/v1/rest/commodity/query");
		request.setParams(params);
		RequestExecutor executor = new RequestExecutor(this);
		if (!showProgress) {
			executor.setShowProgress(false);
		}
		executor.execute(request, new CommodityLoadCallback(this, reset));
	}

	/**
	 * Creates the handler, adapters and lists that the load handlers use, and starts the location
	 * timer that onLocationChanged cancels.
	 */
	private void initData() {
		// Register this activity with the application.
		VehicleApp.getInstance().addFinishActivity(this);

		handler = new Handler();
		pageData = new PageShopIncludeCommodityListVO();
		shopList = new ArrayList<ShopIncludeCommodityListVO>();
		shopAdapter = new ShopListAdapter2(this);
		locationTimer = new LocationTimer(this, 10000L, 1000L);
		locationTimer.start();
		// The null checks keep any adapter or list that is already set.
		if (commodityAdapter == null) {
			commodityAdapter = new CommodityListAdapter(this);
		}
		if (commodityList == null) {
			commodityList = new ArrayList<CommodityListVO>();
		}
	}

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
		mapButton = (Button) findViewById(R.id.btn_top_map);
		searchButton = (Button) findViewById(R.id.btn_top_search);
		shopListView = (XListView) findViewById(R.id.lv_shop);
		distanceLayout = (RelativeLayout) findViewById(R.id.rl_distance);
		typeLayout = (RelativeLayout) findViewById(R.id.rl_type);
		sortLayout = (RelativeLayout) findViewById(R.id.rl_paixu);
		distanceText = (TextView) findViewById(R.id.tv_distance);
		typeText = (TextView) findViewById(R.id.tv_type);
		sortText = (TextView) findViewById(R.id.tv_paixu);
		distanceBar = (LinearLayout) findViewById(R.id.ll_distance);
		typeBar = (LinearLayout) findViewById(R.id.ll_type);
		sortBar = (LinearLayout) findViewById(R.id.ll_paixu);
		filterContainer1 = (LinearLayout) findViewById(R.id.ll_layout1);
		filterContainer2 = (LinearLayout) findViewById(R.id.ll_layout2);
		filterContainer3 = (LinearLayout) findViewById(R.id.ll_layout3);
		listContainer = (LinearLayout) findViewById(R.id.ll_listview);
		noDataLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
		noDataText = (TextView) findViewById(R.id.tv_no);
		titleText = (TextView) findViewById(R.id.tv_title_name);

		// Reusable angle indicator added to the container of the active
		// filter.
		angleImage = new ImageView(this);
		// Wrap-content params make the indicator take the size of its drawable.
		angleImage.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		LinearLayout.LayoutParams angleParams = (LinearLayout.LayoutParams) angleImage
				.getLayoutParams();
		angleImage.setLayoutParams(angleParams);
		angleImage
				.setBackgroundResource(R.drawable.wb_choose_angle);

		// Turns on loading by pulling past the last row; scrollListener keeps the saved scroll
		// fields current.
		shopListView.initFooter(1);
		shopListView.setPullLoadEnable(true);
		shopListView.setXListViewListener(this);
		shopListView.setOnScrollListener(scrollListener);

		chooseArrow1 = (ImageView) findViewById(R.id.iv_choose_arrow1);
		chooseArrow2 = (ImageView) findViewById(R.id.iv_choose_arrow2);
		chooseArrow3 = (ImageView) findViewById(R.id.iv_choose_arrow3);

		// initOptions sets titleText, so it must run after the findViewById calls above.
		initOptions();
	}

	/**
	 * The order in which options are added is the item order each popup shows to its selection
	 * listener.
	 */
	private void initOptions() {
		distanceOptions = new ArrayList<String>();
		distanceOptions.add(getResources()
				.getString(R.string.near));
		distanceOptions.add(getResources()
				.getString(R.string.wb_5km));
		distanceOptions.add(getResources()
				.getString(R.string.wb_10km));

		typeOptions = new ArrayList<String>();
		typeOptions.add(getResources().getString(R.string.all));
		typeOptions
				.add(getResources().getString(R.string.wb_small_car));
		typeOptions
				.add(getResources().getString(R.string.wb_suv_car));
		typeOptions
				.add(getResources().getString(R.string.wb_other_car));

		sortOptions = new ArrayList<String>();
		sortOptions.add(getResources().getString(R.string.wb_paixu_price));
		sortOptions.add(getResources().getString(R.string.wb_paixu_score));
		sortOptions.add(getResources().getString(R.string.wb_paixu_sale));

		distancePopup = new FilterPopup<String>(this);
		typePopup = new FilterPopup<String>(this);
		sortPopup = new FilterPopup<String>(this);

		distancePopup.setItems(distanceOptions);
		typePopup.setItems(typeOptions);
		sortPopup.setItems(sortOptions);

		titleText.setText(getResources().getString(R.string.h_xiche));
	}

	/**
	 * Uses the views and popups from initViews, so onCreate calls it afterwards. It ends by
	 * showing an indeterminate, cancelable loading dialog whose cancel goes to
	 * LoadingCancelListener.
	 */
	private void bindListeners() {
		backLayout.setOnClickListener(this);
		mapButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);

		distanceLayout.setOnClickListener(this);
		typeLayout.setOnClickListener(this);
		sortLayout.setOnClickListener(this);
		distanceBar.setOnClickListener(this);
		typeBar.setOnClickListener(this);
		sortBar.setOnClickListener(this);

		shopListView.setOnItemClickListener(new ShopItemClickListener(this));
		distancePopup.setOnItemSelectedListener(new DistanceSelectListener2(this));
		typePopup.setOnItemSelectedListener(new TypeSelectListener2(this));
		sortPopup.setOnItemSelectedListener(new SortSelectListener2(this));

		loadingDialog = ProgressDialog.show(this, "",
				getString(R.string.xc_loading), true, true,
				new LoadingCancelListener(this));
	}

	/** Shows the loaded shops in the list. */
	final void onShopsLoaded() {
		// setAdapter runs on every call and resets the list to the top, and restoreScroll below
		// puts the position back when it is set.
		shopAdapter.setShops(shopList);
		shopAdapter.setTelephoneFare(getIntent().getBooleanExtra("telephone_fare", false));
		shopListView.setAdapter(shopAdapter);
		// A total below one page of 15 hides the load-more footer. For example, 12 shops hide it
		// and 15 show it.
		if (shopAdapter.getCount() < 15) {
			shopListView.setFooterVisible(false);
		} else {
			shopListView.setFooterVisible(true);
		}
		if (restoreScroll) {
			shopListView.setSelectionFromTop(savedFirstPosition, savedOffset);
			restoreScroll = false;
		}
		finishRefresh();
	}

	/**
	 * Puts the commodity results into commodityAdapter and hides the map button.
	 */
	final void onGroupsLoaded() {
		mapButton.setVisibility(View.GONE);
		commodityAdapter.setData(commodityList);
		if (commodityAdapter.getCount() < 15) {
			shopListView.setFooterVisible(false);
		} else {
			shopListView.setFooterVisible(true);
		}
		if (restoreScroll) {
			shopListView.setSelectionFromTop(savedFirstPosition, savedOffset);
			restoreScroll = false;
		}
		finishRefresh();
	}

	/**
	 * Ends both the refresh state and the load-more state, whichever one is active.
	 */
	final void finishRefresh() {
		shopListView.stopRefresh();
		shopListView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		// Even with zero delay, the runnable runs on a later pass of the main looper, after this
		// listener call returns.
		handler.postDelayed(new RefreshRunnable(this), 0L);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new LoadMoreRunnable(this), 0L);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 reloads; the current page is fetched again with no reset and no
		// progress dialog.
		if (resultCode == 1) {
			loadShops(false, false);
		}
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first; each filter has two ids, so both the outer
		// layout and the inner bar toggle the same popup.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_title_btn_back_layout:
			finish();
			break;
		case R.id.rl_distance:
		case R.id.ll_distance:
			toggleFilter(1, distancePopup, distanceText);
			break;
		case R.id.rl_type:
		case R.id.ll_type:
			toggleFilter(2, typePopup, typeText);
			break;
		case R.id.rl_paixu:
		case R.id.ll_paixu:
			toggleFilter(3, sortPopup, sortText);
			break;
		case R.id.btn_top_search: {
			Intent intent = new Intent(this, WBStoreSearchActivity.class);
			// The search screen gets the same categoryCode as this list.
			intent.putExtra("categoryCode", categoryCode);
			launch(intent);
			break;
		}
		case R.id.btn_top_map:
			// The map opens only when shops are loaded; the list goes as an extra with type
			// "list".
			if (shopList != null && shopList.size() > 0) {
				Intent intent = new Intent(this, WBMapActivity.class);
				intent.putExtra("shopICListVO", shopList);
				intent.putExtra("type", "list");
				launch(intent);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fields take the last known location here, and onLocationChanged refreshes them
		// later.
		cityCode = VehicleApp.getInstance().getVehicleAreaCode();
		lng = VehicleApp.getInstance().getVehicleLng();
		lat = VehicleApp.getInstance().getVehicleLat();

		setContentView(R.layout.xc_list);
		// The base class sets up the map before initData runs, and mapInitialized then starts out
		// false.
		super.initMap(savedInstanceState);
		mapInitialized = false;
		initData();
		initViews();
		bindListeners();
	}

	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		super.onLocationChanged(aLocation);
		// A location fix cancels the timer, and each fix reloads page 0 from the refreshed
		// location without a progress dialog.
		locationTimer.cancel();
		lng = VehicleApp.getInstance().getVehicleLng();
		lat = VehicleApp.getInstance().getVehicleLat();
		cityCode = VehicleApp.getInstance().getVehicleAreaCode();

		loadShops(true, false);
	}

}
