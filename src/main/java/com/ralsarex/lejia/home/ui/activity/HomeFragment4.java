/*
 * Builds the home tab. onCreateView inflates the scrolling layout, creates the two data loaders
 * and starts each section in turn: ad banner, top menu, activities, long-term promotions and the
 * guess-you-like flow. Sections that have a cached JSON string in CacheUtils are drawn from it
 * first, then requested again through HomeDataLoader or ShopDataLoader. The listener classes of
 * those loaders call back into the package-private methods here to bind the results. The loaders,
 * menuList and the pagers are set up in onCreateView and must exist before any load method runs.
 * City selection goes through CityActivity and comes back in onActivityResult.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.framework.view.ObservableScrollView;
import com.ralsarex.framework.view.viewflow.CircleFlowIndicator;
import com.ralsarex.framework.view.viewflow.ViewFlow;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementVO;
import com.ralsarex.lejia.bean.home.responsebean.MenuVo;
import com.ralsarex.lejia.bean.home.responsebean.ServiceInfoVO;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopListVO;
import com.ralsarex.lejia.hjb.HjbHomeActivity;
import com.ralsarex.lejia.home.ui.activity.dataparser.ActivitiesParser;
import com.ralsarex.lejia.home.ui.activity.dataparser.TopMenuParser;
import com.ralsarex.lejia.loader.HomeDataLoader;
import com.ralsarex.lejia.loader.ShopDataLoader;
import com.ralsarex.lejia.my.VirtualMoneyActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleFragment;
import com.ralsarex.lejia.pub.utils.CacheUtils;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.ImgViewPager;
import com.ralsarex.lejia.weizhang.WZDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment4 extends VehicleFragment implements View.OnClickListener {
	/** 滚动容器 */
	private ObservableScrollView scrollView;
	/** 数据请求加载 */
	private ShopDataLoader shopDataLoader;
	/** 数据请求加载 */
	private HomeDataLoader homeDataLoader;
	/** 标题栏 */
	LinearLayout titleBar;
	/** 顶部菜单栏 */
	ViewPager topMenuPager;
	/** 服务列表 */
	private ViewPager servicePager;
	/** 顶部菜单列表 */
	ArrayList<MenuVo> menuList;
	/** 猜你喜欢 */
	ViewFlow flowView;
	/** 活动切换指示 */
	private CircleFlowIndicator flowIndicator;
	/** 当前城市 */
	TextView cityLabel;
	/** 广告宽高 */
	private int adWidth = 640;
	/**
	 * Together with adWidth, this sets the 640:300 ratio that CommonUtils.getScaledHeight turns
	 * into the banner's pixel height.
	 */
	int adHeight = 300;
	/** 广告默认图片 */
	private int[] adDefaultImageIds = { R.drawable.ed_pic_1, R.drawable.ed_pic_2, R.drawable.ed_pic_3 };
	/** 服务项列表 */
	ArrayList<ServiceInfoVO> serviceList = new ArrayList<ServiceInfoVO>();
	/** 分页列表 */
	private List<Fragment> serviceFragments = new ArrayList<Fragment>();
	/** 顶部分页列表 */
	List<Fragment> topMenuFragments = new ArrayList<Fragment>();
	boolean hasLoadedCity = false;

	/**
	 * 生成商品项
	 */
	View createGuessItemView(CommodityListVO shop) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_guess_item, null);
		// 图片
		ImageLoader.getInstance().displayImage(shop.getThumbnailImage(), (ImageView) view.findViewById(R.id.iv_icon));
		// 名称
		((TextView) view.findViewById(R.id.tv_name)).setText(shop.getName());
		// 描述
		((TextView) view.findViewById(R.id.tv_comment)).setText(shop.getNameAssist());
		// 真实价格
		((TextView) view.findViewById(R.id.tv_price)).setText("￥" + AmountFormatter.format(shop.getPrice()));
		// 原始价格
		TextView oldPriceLabel = (TextView) view.findViewById(R.id.tv_old_price);
		// setFlags replaces every paint flag with the strikethrough flag, which is why
		// anti-aliasing has to be switched back on in the next step.
		oldPriceLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		oldPriceLabel.getPaint().setAntiAlias(true);
		oldPriceLabel.setText(AmountFormatter.format(shop.getOriginalPrice()));
		// 距离
		int dis = shop.getDistance();
		TextView distanceView = (TextView) view.findViewById(R.id.tv_distance);
		// Distances under 1000 are shown in metres as they are. From 1000 up they are divided by
		// 1000 and shown with two decimals, so 1530 becomes 1.53km and 1000 becomes 1.00km.
		if (dis < 1000) {
			distanceView.setText(shop.getDistance() + "m");
		} else {
			distanceView.setText(String.format("%.2f", dis * 1.00d / 1000) + "km");
		}
		// The listener keeps this fragment and the commodity the item was built for, so each item
		// opens its own commodity.
		view.setOnClickListener(new GuessItemClickListener(this, shop));
		return view;
	}

	/**
	 * 绑定长期推广
	 */
	private void initLongtimeActivity(View view) {
		LinearLayout llLongActivity = (LinearLayout) view.findViewById(R.id.ll_longtime_activity);
		// An 8dp left inset, converted to pixels for the current screen density.
		llLongActivity.setPadding(DensityUtils.dip2px(getActivity(), 8), 0, 0, 0);

		// 加载长期推广
		homeDataLoader.loadLongtimePromotions(new LongtimeActivityLoadListener(this, llLongActivity));
	}

	/**
	 * 绑定数据
	 */
	void bindShopList(ArrayList<ShopListVO> shopList) {
		// Groups the shops into rows of three for the ViewFlow. A null or empty list returns early
		// and leaves the flow as it was.
		int datas = shopList == null ? 0 : shopList.size();
		if (shopList == null || datas == 0) {
			return;
		}
		// The row count is the ceiling of size/3. Seven shops give 3 rows, and the last row holds
		// one shop and two null slots, which ShopPageAdapter receives as they are.
		int rows = (shopList.size() % 3) == 0 ? datas / 3 : datas / 3 + 1;
		ArrayList<ShopListVO[]> pageDatas = new ArrayList<ShopListVO[]>();
		for (int i = 0; i < rows; i++) {
			ShopListVO[] rowData = new ShopListVO[3];
			for (int j = 0; j < 3; j++) {
				int position = i * 3 + j;
				if (position >= datas) {
					break;
				}
				rowData[j] = shopList.get(i * 3 + j);
			}
			pageDatas.add(rowData);
		}

		ShopPageAdapter shopPageAdapter = new ShopPageAdapter(this, getActivity());
		// flowView and flowIndicator must already have been assigned by initViewFlow before this
		// binding runs.
		flowView.setAdapter(shopPageAdapter);
		shopPageAdapter.setData(pageDatas);

		flowView.setFlowIndicator(flowIndicator);

	}

	/**
	 * 加载服务商品列表
	 */
	final void loadGuessList(final View view) {
		shopDataLoader.loadGuessList(new GuessListLoadListener(this, view));
	}

	/**
	 * 加载顶部菜单
	 */
	private void loadTopMenu() {
		// A cached menu replaces the defaults only when it parses into at least one item. A
		// DataException or an empty result leaves the pager hidden, as onCreateView set it.
		if (!TextUtils.isEmpty(CacheUtils.getString("menulist"))) {
			TopMenuParser parser = new TopMenuParser();
			try {
				List<MenuVo> vos = parser.parseResDate(CacheUtils.getString("menulist"));
				if (vos != null && vos.size() > 0) {
					topMenuPager.setVisibility(View.VISIBLE);
					menuList.clear();
					menuList.addAll(vos);
					refreshTopMenuPages();
				}
			} catch (DataException e) {
				e.printStackTrace();
			}
		} else {
			// With no cache, four built-in entries from string resources fill exactly one page of
			// four.
			menuList.clear();
			menuList.add(new MenuVo(getResources().getString(R.string.h_carservice)));
			menuList.add(new MenuVo(getResources().getString(R.string.h_hjb)));
			menuList.add(new MenuVo(getResources().getString(R.string.h_jyb)));
			menuList.add(new MenuVo(getResources().getString(R.string.h_heixaizi)));
			refreshTopMenuPages();
			topMenuPager.setVisibility(View.VISIBLE);
		}

		// Runs after both branches, so the home configuration is requested whether or not a cached
		// menu was used.
		loadHomeConfig();
	}

	/**
	 * 猜你喜欢
	 */
	private void initViewFlow(View view) {
		flowView = (ViewFlow) view.findViewById(R.id.vf_pager);
		flowIndicator = (CircleFlowIndicator) view.findViewById(R.id.cfi_pager);
		flowView.setOnScrollListener(new FlowScrollListener(this));
	}

	/**
	 * 加载配置
	 */
	private void loadHomeConfig() {
		homeDataLoader.loadHomeConfig(new HomeConfigListener(this));
	}

	/**
	 * 绑定点击
	 */
	private void bindClickListeners(View view) {
		view.findViewById(R.id.ll_msg).setOnClickListener(this);
		view.findViewById(R.id.ll_city).setOnClickListener(this);
		view.findViewById(R.id.ll_search).setOnClickListener(this);
	}

	/**
	 * 加载推广详情
	 */
	final void loadLongtimeActivities() {
		homeDataLoader.loadPromotionDetails(new GuessPageListener(this));
	}

	/**
	 * 加载广告数据
	 */
	private void initAdBanner(View view) {
		ImgViewPager adBanner = (ImgViewPager) getViewById(view, R.id.ivp_ad);
		// Shared by the click listener and AdLoadListener. URLs are added in the same order as the
		// pictures, so a banner index maps to its click URL.
		final ArrayList<String> clickUrls = new ArrayList<String>();
		adBanner.setOnImgClickListener(new AdImageClickListener(this, clickUrls));
		adBanner.setIntervalSeconds(5);
		int adViewHeight = CommonUtils.getScaledHeight(adWidth, adHeight);
		// Full width, with the height scaled from the 640x300 ratio.
		adBanner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, adViewHeight));
		// The cached advertisement1002 string is shown first. A DataException or a null parse
		// result skips binding and falls through to the network request at the end.
		if (!TextUtils.isEmpty(CacheUtils.getString("advertisement1002"))) {
			ActivitiesParser parser = new ActivitiesParser();
			try {
				ActivitiesItemVO activitiesItem = parser.parseResDate(CacheUtils.getString("advertisement1002"));
				if (activitiesItem != null) {
					List<AdvertisementVO> lst = activitiesItem.getList();
					// An empty cached list skips binding, but the network request is still made.
					if (lst == null || lst.size() == 0) {
						homeDataLoader.loadAdvertisements(new AdLoadListener(this, clickUrls, adBanner));
						return;
					}
					AdvertisementVO vo = null;
					AdvertisementNew sub = null;
					List<String> descriptions = new ArrayList<String>();
					List<String> picUrlList = new ArrayList<String>();
					clickUrls.clear();
					// Only the first sub-advertisement of each entry is used. Null entries and
					// entries with no sub-list are skipped, so the banner can have fewer pictures
					// than lst has items.
					for (int i = 0; i < lst.size(); i++) {
						vo = lst.get(i);
						if (vo != null) {
							List<AdvertisementNew> advOther = vo.getAdvertisementVOs();
							if (advOther != null && advOther.size() > 0) {
								sub = advOther.get(0);
								descriptions.add(sub.getName());
								picUrlList.add(sub.getPicture());
								clickUrls.add(sub.getHtmlUrl());
							}
						}
					}
					// The banner is cleared and reset before it gets the new URLs, then restarted
					// with the 5-second interval set above.
					adBanner.removeAllViews();
					adBanner.reset();
					adBanner.setPicUrls(picUrlList);
					adBanner.setImageDescriptions(descriptions);
					adBanner.invalidate();
					adBanner.start(getActivity());
				}
			} catch (DataException e) {
				e.printStackTrace();
			}
		} else {
			// With no cache, the three bundled drawables and their description array are shown.
			// clickUrls stays empty until the network result fills it.
			adBanner.removeAllViews();
			adBanner.reset();
			adBanner.setImageIds(adDefaultImageIds);
			adBanner.setImageDescriptions(getResources().getStringArray(R.array.ad_defalut_descriptions));
			adBanner.start(getActivity());
		}
		// 加载网络数据。
		homeDataLoader.loadAdvertisements(new AdLoadListener(this, clickUrls, adBanner));
	}

	/**
	 * 加载活动列表。
	 */
	private void loadActivities() {
		homeDataLoader.loadActivities(new ActivitiesLoadListener(this));
	}

	/**
	 * 加载商品列表
	 */
	final void loadGuessPage() {
		// Requests the first page, index 0, with six items.
		shopDataLoader.loadGuessPage(0, 6, new GuessPageRequestListener(this));
	}

	/**
	 * 加载菜单项
	 */
	public void refreshTopMenuPages() {
		// Splits menuList into pages of four. Ten items give two full pages plus a third page
		// holding items 8 and 9.
		topMenuFragments.clear();
		int len = menuList.size(), pageSize = 4, pageCount = len / pageSize;
		int remainder = len % pageSize;
		ArrayList<MenuVo> tmps = null;
		for (int i = 0; i < pageCount; i++) {
			tmps = new ArrayList<MenuVo>();
			tmps.add(menuList.get(i * pageSize + 0));
			tmps.add(menuList.get(i * pageSize + 1));
			tmps.add(menuList.get(i * pageSize + 2));
			tmps.add(menuList.get(i * pageSize + 3));
			topMenuFragments.add(new ViewPagerFragmentTop(getActivity(), tmps));
		}
		if (remainder > 0) {
			tmps = new ArrayList<MenuVo>();
			for (int i = 0; i < remainder; i++) {
				tmps.add(menuList.get(pageCount * pageSize + i));
			}
			topMenuFragments.add(new ViewPagerFragmentTop(getActivity(), tmps));
		}
		// A new adapter is built on each call, using the activity's fragment manager.
		topMenuPager.setAdapter(new MenuPagerAdapter(this, getActivity().getSupportFragmentManager(), topMenuFragments));
	}

	/**
	 * 加载服务项
	 */
	public void refreshServicePages(boolean addDefault) {
		// serviceFragments is replaced with an empty list here. So whenever addDefault is true,
		// the four built-in services are appended to serviceList, after any list read from the
		// myService cache.
		serviceFragments = new ArrayList<Fragment>();
		if (addDefault) {
			String json = CacheUtils.getString("myService");
			if (!TextUtils.isEmpty(json)) {
				serviceList = (ArrayList<ServiceInfoVO>) JSON.parseArray(json, ServiceInfoVO.class);
			}
			if (serviceFragments.size() <= 0) {
				ServiceInfoVO hjb = new ServiceInfoVO();
				hjb.setClassName(HjbHomeActivity.class.getName());
				hjb.setFilePath("http://image.vehicle-service.example/100000000000002.png");
				hjb.setSource("2");
				hjb.setServiceName("慧驾宝");
				hjb.setServiceType("native");
				ServiceInfoVO chaweizhang = new ServiceInfoVO();
				chaweizhang.setClassName(WZDetailActivity.class.getName());
				chaweizhang.setFilePath("http://image.vehicle-service.example/1115986998215680.png");
				chaweizhang.setSource("2");
				chaweizhang.setMethodName("wz");
				chaweizhang.setServiceName("查违章");
				chaweizhang.setServiceType("native");
				ServiceInfoVO heixiazi = new ServiceInfoVO();
				heixiazi.setClassName("com.ralsarex.lejia.heixiazi.activity.BoxFormActivity");
				heixiazi.setFilePath("http://image.vehicle-service.example/1115986997330944.png");
				heixiazi.setSource("2");
				heixiazi.setMethodName("hxz");
				heixiazi.setServiceName("黑匣子");
				heixiazi.setServiceType("native");
				ServiceInfoVO exchange = new ServiceInfoVO();
				exchange.setClassName("com.ralsarex.lejia.my.VirtualMoneyActivity");
				exchange.setFilePath("http://image.vehicle-service.example/1115986998068224.png");
				exchange.setSource("2");
				exchange.setMethodName("cucExchangeCoin");
				exchange.setServiceName("积分兑换");
				exchange.setServiceType("native");
				serviceList.add(hjb);
				serviceList.add(chaweizhang);
				serviceList.add(heixiazi);
				serviceList.add(exchange);
			}
		}
		// Each page holds eight services. When the list is not empty, a blank item is added at the
		// end, and the last page is cut short by one so that item is not shown.
		int demandNum = 8;
		int dataLen = serviceList.size();
		if (dataLen > 0) {
			ServiceInfoVO blank = new ServiceInfoVO();
			serviceList.add(blank);
			dataLen = dataLen + 1;
		}
		// Worked example: four services become five with the blank, which gives one page of five,
		// minus the last item, leaving four. Eight services become nine, which gives a full first
		// page and a second page that is empty once the blank is removed. An empty list gives zero
		// pages.
		int remainder = (dataLen % demandNum);
		int pages = 0;
		if (remainder == 0) {
			pages = dataLen / demandNum;
		} else {
			pages = dataLen / demandNum + 1;
		}

		for (int i = 0; i < pages; i++) {
			ArrayList<ServiceInfoVO> tmpList = new ArrayList<ServiceInfoVO>();
			if (i != pages - 1) {
				for (int j = 0; j < demandNum; j++) {
					tmpList.add(serviceList.get(i * demandNum + j));
				}
			} else {
				// A remainder of zero means the last page is full, so all eight of its items are
				// taken before the last one is dropped. With sixteen services, that last item is
				// the blank.
				if (remainder == 0) {
					remainder = 8;
				}
				for (int j = 0; j < remainder; j++) {
					tmpList.add(serviceList.get(i * demandNum + j));
				}
				// 删除最后一项加号
				tmpList.remove(tmpList.size() - 1);
			}
			serviceFragments.add(new ViewPagerFragmentMyService(getActivity(), tmpList));
		}

		servicePager.setAdapter(new MenuPagerAdapter(this, getActivity().getSupportFragmentManager(), serviceFragments));
	}

	/**
	 * 加载登录用户信息
	 */
	public void loadUserLocation() {
		// User info is requested only when someone is logged in.
		if (VehicleApp.getInstance().getLoginUser() != null) {
			homeDataLoader.loadUserInfo(new UserInfoListener(this));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Overwrites the city name that onCreateView set with the cached vehicleCity value.
		cityLabel.setText(CacheUtils.getString("vehicleCity"));
		// The cast requires the host activity to be a FragmentTabActivity2.
		FragmentTabActivity2 activity = (FragmentTabActivity2) getActivity();
		activity.setOnLocationFinishListener(new LocationFinishListener(this));
		// DelayedRefreshTask runs on the main thread five seconds after the activity is created.
		new Handler(Looper.getMainLooper()).postDelayed(new DelayedRefreshTask(this), 5000);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 comes from the city picker in onClick, and every 市 character is stripped
		// from the returned name. Request code 3 opens VirtualMoneyActivity. Both act only on
		// RESULT_OK.
		if (Activity.RESULT_OK == resultCode && 1 == requestCode) {
			String cityName = data.getStringExtra("cityName");
			cityLabel.setText(cityName.replaceAll("市", ""));
		} else if (Activity.RESULT_OK == resultCode && 3 == requestCode) {
			launch(VirtualMoneyActivity.class);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_msg:
			MobclickAgent.onEvent(VehicleApp.getInstance(), "SY_tool03");
			// The analytics event is logged on every tap, but MessageActivity opens only when
			// checkLogin returns true.
			if (CommonUtils.checkLogin(getActivity())) {
				launch(MessageActivity.class);
			}
			break;
		case R.id.ll_city:
			Intent intent = new Intent();
			intent.setClass(getActivity(), CityActivity.class);
			// Passes the label's current text to the picker under cityName, the same key read back
			// in onActivityResult.
			intent.putExtra("cityName", ((TextView) getView().findViewById(R.id.tv_city)).getText().toString());
			startActivityForResult(intent, 1);
			break;
		case R.id.ll_search:
			MobclickAgent.onEvent(VehicleApp.getInstance(), "SY_tool02");
			launch(SearchActivity.class);
			break;

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_tab4, container, false);
		scrollView = (ObservableScrollView) view.findViewById(R.id.pts_main);
		// The content layout is inflated on its own and added as the scroll view's child.
		View content = LayoutInflater.from(getActivity()).inflate(R.layout.home_content4, null, false);
		scrollView.addView(content);
		// Both loaders must exist before the init and load calls below, which use them at once.
		shopDataLoader = new ShopDataLoader(getActivity());
		homeDataLoader = new HomeDataLoader(getActivity());
		topMenuPager = (ViewPager) view.findViewById(R.id.vp_top);
		// Stays hidden until loadTopMenu has pages to show.
		topMenuPager.setVisibility(View.GONE);
		servicePager = (ViewPager) view.findViewById(R.id.vp_my_service);
		// Created before loadTopMenu, which clears and refills it.
		menuList = new ArrayList<MenuVo>();
		titleBar = (LinearLayout) view.findViewById(R.id.ll_title);
		scrollView.setOnScrollListener(new ScrollListener(this));
		cityLabel = (TextView) view.findViewById(R.id.tv_city);
		cityLabel.setText(VehicleApp.getInstance().getCityName() + "");
		bindClickListeners(view);
		initAdBanner(view);
		loadTopMenu();
		loadActivities();
		initLongtimeActivity(view);
		initViewFlow(view);
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Checks isVisible so that user info loads only when the fragment is shown, not when it is
		// hidden.
		if (isVisible()) {
			loadUserLocation();
		}
	}
}
