/*
 * Shows a paged list of service shops around the vehicle's last known location, loaded over HTTP
 * and shown in an XListView with pull-to-refresh and load-more. When launchFlag is 0 it runs a
 * filtered shop search, and when it is 1 it loads the favorites list with the filter bars hidden.
 * Every load goes through loadShops, which shares the string pageNumber and the accumulating
 * shopList with refreshList and the pull callbacks. onCreate reads the stored location, then a
 * location fix from onLocationChanged updates it and reloads from page 0. The tab, filter and map
 * buttons are routed through onClick.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ralsarex.framework.net.fgview.BaseVO;
import com.ralsarex.framework.net.fgview.OnDataListener;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.weibao.responsebean.PageShopListVO;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopListVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.FilterPopup;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;
import com.ralsarex.lejia.weibao.ShopListAdapter;
import com.ralsarex.lejia.weibao.WBMapActivity;
import com.ralsarex.lejia.weibao.WBStoreDetailActivity;
import com.ralsarex.lejia.weibao.dataparser.ShopListQueryParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class FreeCheckActivity extends VehicleActivity implements XListViewListener {

	/**
	 * Sent as the categoryCode parameter only while shopType is empty. initData replaces it with a
	 * non-empty "categoryCode" intent extra, and initViews picks the type button label from it.
	 */
	String categoryCode = "repair,clean,beauty,maintain";
	private String defaultCode = "11";
	/**
	 * Empty means search by categoryCode. The legou tab sets it to "0" and the all tab clears it
	 * again.
	 */
	private String shopType = "";
	String areaCode = "";
	Double longitude = 0.0;
	Double latitude = 0.0;
	String radius = "100000000";// 搜索范围,默认值为100000000
	String sortType = "0";
	// 起始页页码[Integer][0,1,2…]
	String pageNumber = "0";
	// 每页条目数[Integer]
	private String pageSize = "15";
	int launchFlag = 0; // 0是搜索列表，1是收藏的维保站列表

	PageShopListVO pageShopList;
	ArrayList<ShopListVO> shopList;
	private Handler handler;
	private FilterPopup<String> distancePopup;
	private FilterPopup<String> typePopup;
	// 排序方式
	private FilterPopup<String> sortPopup;
	XListView shopListView;
	LinearLayout listLayout;
	RelativeLayout noDataLayout;
	TextView noDataText;
	RadioButton distanceRadio;
	RadioButton typeRadio;
	RadioButton hotRadio;
	@SuppressWarnings("deprecation")
	private ShopListAdapter shopAdapter;
	private ArrayList<String> distanceOptions;
	private ArrayList<String> typeOptions;
	private ArrayList<String> sortOptions;
	/**
	 * Which filter popup is open: 0 for none, or 1 to 3 for distance, type and sort as passed by
	 * onClick.
	 */
	int selectedFilter = 0;
	LinearLayout layout1;
	LinearLayout layout2;
	LinearLayout layout3;
	private ImageView arrowIcon;
	private LinearLayout topLayout;
	private TextView titleText;
	private Button rightButton;
	private TextView allText;
	private TextView legouText;
	private int legouMode = 1;// 1全部，0乐购
	private ImageView arrowView1;
	private ImageView arrowView2;
	private ImageView arrowView3;
	private LocateTimeoutTimer countDownTimer;
	private FrameLayout filterLayout1;
	private FrameLayout filterLayout2;
	// 快速返回位置
	int savedPosition;
	int savedOffset;
	boolean restorePosition = false;
	// 所有的标题
	String allLabel = "";

	/**
	 * Toggles one filter popup: tapping the open filter again dismisses it, and any other filter
	 * is shown with its arrow highlighted. All three containers are emptied first because
	 * arrowIcon is a single view, and a view can have only one parent at a time.
	 */
	private void selectFilter(int type, FilterPopup<String> popup, RadioButton button) {
		layout1.removeAllViews();
		layout2.removeAllViews();
		layout3.removeAllViews();
		if (selectedFilter == type) {
			popup.getPopupWindow().dismiss();
			selectedFilter = 0;
		} else {
			selectedFilter = type;
			popup.show(button);
			// All arrows are reset before one is highlighted, so only the chosen filter's arrow
			// stays in the pressed state.
			arrowView1.setBackgroundResource(R.drawable.wb_choose_arrow);
			arrowView2.setBackgroundResource(R.drawable.wb_choose_arrow);
			arrowView3.setBackgroundResource(R.drawable.wb_choose_arrow);
			switch (type) {
			case 1:
				arrowView1.setBackgroundResource(R.drawable.wb_choose_arrow_pressed);
				layout1.addView(arrowIcon);
				break;
			case 2:
				arrowView2.setBackgroundResource(R.drawable.wb_choose_arrow_pressed);
				layout2.addView(arrowIcon);
				break;
			case 3:
				layout3.addView(arrowIcon);
				arrowView3.setBackgroundResource(R.drawable.wb_choose_arrow_pressed);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 加载维保站列表
	 */
	@SuppressWarnings({ "unchecked", "rawtypes", })
	private void loadShops(int type, final boolean isClear, boolean isProgress) {
		// Load-more callers have already advanced pageNumber, so only a fresh load touches it
		// here.
		if (isClear) {
			pageNumber = "0";
		}
		ShopListQueryParser parser = new ShopListQueryParser();
		Request request = new Request();
		request.setRequestType(Request.METHOD_GET);
		request.setParser(parser);
		if (type == 0) {
			HashMap map = new HashMap();
			// 业务类别：repair(维修)，clean(洗车)，beauty(美容)，maintain(保养)
			if (!AmountFormatter.isEmpty(shopType)) {
				map.put("shopType", shopType);
			} else {
				map.put("categoryCode", categoryCode);
			}
			map.put("areaCode", areaCode);
			// Coordinates are sent as decimal text, for example "0.0" when no location has been
			// stored yet.
			map.put("lng", "" + longitude);
			map.put("lat", "" + latitude);
			map.put("radius", radius);
			map.put("sort", sortType);
			map.put("page", pageNumber);
			map.put("size", pageSize);
			request.setUrl("https://app.service.example/user/v1/rest/shops/query");
			request.setParams(map);
		} else if (type == 1) {
			HashMap map = new HashMap();
			map.put("lng", "" + longitude);
			map.put("lat", "" + latitude);
			map.put("page", pageNumber);
			map.put("size", pageSize);
			request.setUrl("https://app.service.example/user/v1/rest/favorites/shops");
			request.setParams(map);
		}
		listLayout.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);
		RequestExecutor executor = new RequestExecutor(this);
		// Only the legou and all tabs pass true. Refresh, load-more and reloads run without the
		// progress dialog.
		if (!isProgress) {
			executor.setShowProgress(false);
		}
		executor.execute(request, new OnDataListener() {

			@Override
			public void onSuccess(Object t) {
				stopLoading();
				BaseVO result = (BaseVO) t;
				if (result != null && result.getCode() == 0) {
					pageShopList = (PageShopListVO) result.getData();
					// For a non-empty page the footer shows only when the server says more pages
					// follow, and a fresh load replaces the earlier rows instead of appending.
					if (pageShopList != null&&pageShopList.getRows().size()>0) {
						listLayout.setVisibility(View.VISIBLE);
						noDataLayout.setVisibility(View.GONE);
						if (pageShopList.isLastPage()) {
							shopListView.setFooterVisible(false);
						} else {
							shopListView.setFooterVisible(true);
						}
						if (isClear) {
							shopList.clear();
						}
						shopList.addAll(pageShopList.getRows());
						refreshList();
					} else {
						if (isClear) {
							shopList.clear();
							listLayout.setVisibility(View.GONE);
							noDataLayout.setVisibility(View.VISIBLE);
						}
					}
				} else {
					if (isClear) {
						shopList.clear();
					}
					if (result != null) {
						CommonUtils.showToast(FreeCheckActivity.this, result.getMessage());
					}
				}
			}

			@Override
			public void onFailure(Object t, String errorCode, String error) {
				// A failed fresh load shows the no-data view. A failed load-more rolls pageNumber
				// back, so the next load-more asks for the same page again: "2" becomes "1", then
				// onLoadMore sends "2" again.
				if (isClear) {
					shopList.clear();
					listLayout.setVisibility(View.GONE);
					noDataLayout.setVisibility(View.VISIBLE);
				} else {
					pageNumber = "" + (Integer.parseInt(pageNumber) - 1);
				}
				stopLoading();
			}
		});
	}

	/**
	 * When scrolling stops on an empty list, or with the last row fully inside the view, this
	 * sends the list a synthetic ACTION_MOVE at y -10 and selects the last row.
	 */
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@SuppressLint("NewApi")
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (view.getCount() == 0
					|| (view.getCount() == view.getLastVisiblePosition() && view
							.getChildAt(view.getChildCount() - 1).getBottom() <= view
							.getHeight())) {
				@SuppressWarnings("deprecation")
				MotionEvent ev = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
						MotionEvent.ACTION_MOVE, 0f, -10f, 0);
				shopListView.dispatchTouchEvent(ev);
				shopListView.setSelection(view.getCount() - 1);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	};

	/**
	 * Must run before initViews, which reads launchFlag and categoryCode, and before any load
	 * callback, which needs shopList and shopAdapter.
	 */
	private void initData() {
		VehicleApp.getInstance().addFinishActivity(this);
		launchFlag = getIntent().getIntExtra("flag", 0);
		if (!AmountFormatter.isEmpty(getIntent().getStringExtra("categoryCode"))) {
			categoryCode = getIntent().getStringExtra("categoryCode");
		}
		handler = new Handler();
		pageShopList = new PageShopListVO();
		shopList = new ArrayList<ShopListVO>();
		shopAdapter = new ShopListAdapter(this);
		// onLocationChanged cancels this timer once a location fix arrives.
		countDownTimer = new LocateTimeoutTimer(this, 10000, 1000);
		countDownTimer.start();
	}

	/**
	 * 初始化界面ui
	 *
	 */
	private void initViews() {
		findViewById(R.id.btn_title_btn_back_layout).setOnClickListener(this);
		rightButton = (Button) findViewById(R.id.btn_top_right);
		shopListView = (XListView) findViewById(R.id.lv_store);
		legouText = (TextView) findViewById(R.id.tv_legou);
		allText = (TextView) findViewById(R.id.tv_all);
		distanceRadio = (RadioButton) findViewById(R.id.tv_distance);
		typeRadio = (RadioButton) findViewById(R.id.tv_type);
		hotRadio = (RadioButton) findViewById(R.id.tv_hot);
		titleText = (TextView) findViewById(R.id.tv_top);
		layout1 = (LinearLayout) findViewById(R.id.ll_layout1);
		layout2 = (LinearLayout) findViewById(R.id.ll_layout2);
		layout3 = (LinearLayout) findViewById(R.id.ll_layout3);
		listLayout = (LinearLayout) findViewById(R.id.ll_listview);
		filterLayout1 = (FrameLayout) findViewById(R.id.fl_layout1);
		filterLayout2 = (FrameLayout) findViewById(R.id.fl_layout2);
		noDataLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
		noDataText = (TextView) findViewById(R.id.tv_no);
		topLayout = (LinearLayout) findViewById(R.id.ll_top);
		rightButton.setVisibility(View.VISIBLE);
		// Favorites mode hides both filter bars and the tab row and shows a fixed title.
		if (launchFlag == 1) {
			filterLayout1.setVisibility(View.GONE);
			filterLayout2.setVisibility(View.GONE);
			topLayout.setVisibility(View.GONE);
			titleText.setText(getResources().getString(R.string.wb_collect_shop));
			titleText.setVisibility(View.VISIBLE);
		}

		// The match is on the exact string. The default "repair,clean,beauty,maintain" matches no
		// branch, so the layout's own label stays.
		if (categoryCode.equals("clean")) {
			typeRadio.setText(getResources().getString(R.string.h_xiche));
		} else if (categoryCode.equals("repair,maintain")) {
			typeRadio.setText(getResources().getString(R.string.wb_weibao));

		} else if (categoryCode.equals("beauty")) {
			typeRadio.setText(getResources().getString(R.string.h_meirong));
		}

		allLabel = typeRadio.getText().toString();
		// One arrow view is shared by the three filter containers, and selectFilter moves it
		// between them.
		arrowIcon = new ImageView(this);
		arrowIcon.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
				));
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) arrowIcon.getLayoutParams();
		arrowIcon.setLayoutParams(lp);
		arrowIcon.setBackgroundResource(R.drawable.wb_choose_angle);
		shopListView.initFooter(1);
		shopListView.setPullLoadEnable(true);
		shopListView.setXListViewListener(this);
		shopListView.setOnScrollListener(scrollListener);
		arrowView1 = (ImageView) findViewById(R.id.iv_choose_arrow1);
		arrowView2 = (ImageView) findViewById(R.id.iv_choose_arrow2);
		arrowView3 = (ImageView) findViewById(R.id.iv_choose_arrow3);
		initOptions();
	}

	/**
	 * Creates the three popups. They must exist before bindListeners attaches their listeners and
	 * before selectFilter shows them.
	 */
	private void initOptions() {
		distanceOptions = new ArrayList<String>();
		distanceOptions.add(getResources().getString(R.string.all));
		distanceOptions.add(getResources().getString(R.string.wb_5km));
		distanceOptions.add(getResources().getString(R.string.wb_10km));
		distanceOptions.add(getResources().getString(R.string.wb_15km));

		typeOptions = new ArrayList<String>();
		typeOptions.add(getResources().getString(R.string.all));
		typeOptions.add(getResources().getString(R.string.wb_weibao));
		typeOptions.add(getResources().getString(R.string.h_xiche));
		typeOptions.add(getResources().getString(R.string.h_meirong));

		sortOptions = new ArrayList<String>();
		sortOptions.add(getResources().getString(R.string.wb_paixu_juli));
		sortOptions.add(getResources().getString(R.string.wb_paixu_haopin));
		sortOptions.add(getResources().getString(R.string.wb_paixu_xiaoliang));

		distancePopup = new FilterPopup<String>(this);
		typePopup = new FilterPopup<String>(this);
		sortPopup = new FilterPopup<String>(this);

		distancePopup.setItems(distanceOptions);
		typePopup.setItems(typeOptions);
		sortPopup.setItems(sortOptions);

	}

	private void bindListeners() {
		rightButton.setOnClickListener(this);
		legouText.setOnClickListener(this);
		allText.setOnClickListener(this);
		distanceRadio.setOnClickListener(this);
		typeRadio.setOnClickListener(this);
		hotRadio.setOnClickListener(this);
		shopListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Adapter positions run one ahead of shopList indexes, so position 1 is
				// shopList.get(0).
				ShopListVO shopListVO = shopList.get(position - 1);
				if (shopListVO != null) {
					// The scroll position is saved so that the next first-page refresh can put the
					// list back where the user left it.
					savedPosition = shopListView.getFirstVisiblePosition();
					View v = shopListView.getChildAt(0);
					savedOffset = (v == null) ? 0 : v.getTop();
					restorePosition = true;
					Intent intent = new Intent(FreeCheckActivity.this, WBStoreDetailActivity.class);
					intent.putExtra("shopId", shopListVO.getShopId());
					intent.putExtra("shopName", shopListVO.getShopName());
					intent.putExtra("launchFlag", launchFlag);
					launch(intent);
				}
			}

		});
		// Each popup reports its selection to its own listener object, which is given this
		// activity.
		distancePopup.setOnItemSelectedListener(new DistanceFilterListener(this));
		typePopup.setOnItemSelectedListener(new TypeFilterListener(this));
		sortPopup.setOnItemSelectedListener(new SortFilterListener(this));
	}

	/**
	 * 重新加载数据
	 */
	void reloadShops() {
		loadShops(launchFlag, true, false);
	}

	/**
	 * Page "0" sets the adapter again, which resets the scroll position, while later pages only
	 * notify the adapter so the scroll position is kept.
	 */
	void refreshList() {
		shopAdapter.setData(shopList);
		if ("0".equals(pageNumber)) {
			shopListView.setAdapter(shopAdapter);
		} else {
			shopAdapter.notifyDataSetChanged();
		}
		// 如果适配器的数目小于总共的，就表示不需要加载更多
		if (shopAdapter.getCount() < 15 || pageShopList.isLastPage()) {
			shopListView.setFooterVisible(false);
		} else {
			shopListView.setFooterVisible(true);
		}
		// setAdapter above resets the scroll position on a first-page load, so the position saved on item click must be
		// applied after it. The flag is cleared so that later reloads start at the top.
		if (restorePosition) {
			shopListView.setSelectionFromTop(savedPosition, savedOffset);
			restorePosition = false;
		}
		stopLoading();
	}

	void stopLoading() {
		// Ends both the pull-refresh and the load-more indicators, whichever one started the load.
		shopListView.stopRefresh();
		shopListView.stopLoadMore();
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// A delay of 0 still posts the load, so it runs after the list's refresh callback has
		// returned.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				loadShops(launchFlag, true, false);
			}
		}, 0);
	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoadMore() {
		handler.postDelayed(new Runnable() {
			@SuppressLint("SimpleDateFormat")
			@Override
			public void run() {
				SimpleDateFormat format = new SimpleDateFormat("HH:mm");
				// Stamps the current time as hours and minutes, for example "14:05".
				shopListView.setRefreshTime(format.format(new Date()));
				// 如果适配器的数目小于总共的，就表示不需要加载更多
				if (shopAdapter.getCount() < 15) {
					shopListView.setFooterVisible(false);
				} else {
					shopListView.setFooterVisible(true);
				}
				// The page is advanced before loadShops so the request asks for the next page, for
				// example "0" becomes "1". onFailure rolls it back if the request fails.
				int pageInt = Integer.parseInt(pageNumber);
				pageNumber = "" + (pageInt + 1);
				loadShops(launchFlag, false, false);
			}
		}, 0);
	}

	/**
	 * 返回回来的数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result code of 1 from a launched screen reloads the list from page 0.
		if (resultCode == 1) {
			reloadShops();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_title_btn_back_layout:
			finish();
			break;
		case R.id.btn_top_right:
			// The map opens only when rows are loaded, and it receives the whole current list.
			if (shopList != null&&shopList.size()>0) {
				Intent intent = new Intent(this, WBMapActivity.class);
				intent.putExtra("shopListVO", shopList);
				intent.putExtra("type", "list");
				launch(intent);
			}
			break;
		case R.id.tv_distance:
			selectFilter(1, distancePopup, distanceRadio);
			break;
		case R.id.tv_type:
			selectFilter(2, typePopup, typeRadio);
			break;
		case R.id.tv_legou:
			// Acts only when switching modes. It locks the type button on the 4S label, sets
			// shopType to "0" and reloads from page 0 with a progress dialog.
			if (legouMode != 0) {
				typeRadio.setText(R.string.str_4s);
				typeRadio.setClickable(false);
				legouMode = 0;
				shopType = "0";
				loadShops(launchFlag, true, true);
				legouText.setBackgroundResource(R.drawable.wb_list_left_round);
				legouText.setTextColor(getResources().getColor(R.color.white));
				allText.setBackgroundResource(R.drawable.wb_list_right_blank);
				allText.setTextColor(getResources().getColor(R.color.main_red));
			}
			break;
		case R.id.tv_all:
			// Restores the saved type label, unlocks the type button and clears shopType, so the
			// search is by categoryCode again.
			if (legouMode != 1) {
				typeRadio.setText(allLabel + "");
				typeRadio.setClickable(true);
				legouMode = 1;
				shopType = "";
				loadShops(launchFlag, true, true);
				allText.setBackgroundResource(R.drawable.wb_list_right_round);
				allText.setTextColor(getResources().getColor(R.color.white));
				legouText.setBackgroundResource(R.drawable.wb_list_left_blank);
				legouText.setTextColor(getResources().getColor(R.color.main_red));
			}
			break;
		case R.id.tv_hot:
			selectFilter(3, sortPopup, hotRadio);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//***获取上次的定位信息***
		areaCode = VehicleApp.getInstance().getVehicleAreaCode();
		longitude = VehicleApp.getInstance().getVehicleLng();
		latitude = VehicleApp.getInstance().getVehicleLat();
		
		setContentView(R.layout.hxz_free_check);
		super.initMap(savedInstanceState);
		// The order matters: initViews reads the fields set by initData, and bindListeners uses
		// the popups created in initViews.
		initData();
		initViews();
		bindListeners();
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// The coordinates and area code are read again from VehicleApp rather than from the
		// location argument, and the list is then reloaded from page 0.
		super.onLocationChanged(location);
		// 停止计时，开始sdk获取的位置
		countDownTimer.cancel();
		longitude = VehicleApp.getInstance().getVehicleLng();
		latitude = VehicleApp.getInstance().getVehicleLat();
		areaCode = VehicleApp.getInstance().getVehicleAreaCode();
		reloadShops();
	}
}
