/*
 * Builds the home tab: a scrolling page with a weather web view, a paged grid of menu entries, a
 * paged grid of the user's own services, and rows of activity images, and routes taps to the
 * feature screens. onCreateView wires the views and then fires the menu, activity, my-services and
 * banner requests. Each response goes to a callback object constructed with this fragment. Menu
 * and my-services data are kept as JSON in preferences, so a cached copy can be drawn before, or
 * instead of, the network answer. preUserId, set in onCreateView, lets refreshMessage refetch my
 * services only when the signed-in user changes.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.view.MyScrollView;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementVO;
import com.ralsarex.lejia.bean.home.responsebean.MenuVo;
import com.ralsarex.lejia.bean.home.responsebean.ServiceInfoVO;
import com.ralsarex.lejia.heixiazi.dataparser.response.TerminalsResponseParser;
import com.ralsarex.lejia.home.ui.activity.dataparser.ActivitiesParser;
import com.ralsarex.lejia.home.ui.activity.dataparser.ServicesListParser;
import com.ralsarex.lejia.home.ui.activity.dataparser.TopMenuParser;
import com.ralsarex.lejia.jiuyuan.JiuYuanActivity;
import com.ralsarex.lejia.login.LoginActivity;
import com.ralsarex.lejia.my.VirtualMoneyActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleFragment;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.framework.image.ImageLoaderHolder;
import com.ralsarex.lejia.pub.utils.PreferenceUtils;
import com.ralsarex.lejia.weibao.WBNewListActivity;
import com.ralsarex.lejia.weibao.WBStoreListActivity;
import com.ralsarex.lejia.weibao.XicheListActivity;
import com.ralsarex.lejia.weizhang.WZDetailActivity;
import com.ralsarex.lejia.pub.webview.WebViewClientImpl;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 * 
 */
@SuppressLint("SetJavaScriptEnabled")
public class HomeFragment3 extends VehicleFragment implements OnClickListener {

    /** 选择城市标识 */
    private static final int CITY_REQ = 1;
    /**
     * Request code for the login screen opened from the virtual-money entry; onActivityResult
     * matches it to open the virtual-money screen after a successful login.
     */
    private static final int VIR_REQ = 3;
    ActivitiesItemVO activitiesItem;
    TextView tv_city;
    /** 热门活动父布局 */
    private LinearLayout ll_hot_activities;
    private boolean flag = false;
    ViewPager vp;
    ViewPager vp_my_service;

    /**
     * One ViewPagerFragmentTop per page of menu entries; initViewPager clears and rebuilds it each
     * time.
     */
    List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Created in onCreateView before initMenuList runs, because initMenuList clears and refills
     * it.
     */
    ArrayList<MenuVo> mMenuVos;

    /**
     * Source of the rows built by showActivitiesLayout; it must be non-null before that method
     * runs.
     */
    List<AdvertisementVO> adList;

    /** 我的服务 */
    ArrayList<ServiceInfoVO> mMyServiceList = new ArrayList<ServiceInfoVO>();
    /** 我的服务Fragment集合 */
    private List<Fragment> mMyservicefragmentList = new ArrayList<Fragment>();

    /**
     * Weather page; it is also exposed to its own scripts under the name "linkage" in setListener.
     */
    WebView tqWebView;
    /**
     * Kept as strings because they are only pasted into the weather page query; they come either
     * from the app's current position or, offline, from the last cached pair.
     */
    private String lat;
    private String lng;

    // 前一个用户id
    private String preUserId;

    /**
     * Cleared once the user opens city selection, so a later onActivityCreated shows the stored
     * city name instead of waiting for a location fix.
     */
    Boolean firstCity = true;//第一次进入，需要定位功能
    /**
     * Receives the height posted by feedbackWeather as message 1001.
     */
    Handler myHandler = new WeatherHandler(this);

	/**
	 * 初始化基础服务列表的导航项ViewPager
	 */
	private void initMenuList() {
		// 显示缓存
		if (!TextUtils.isEmpty(PreferenceUtils.getString("menulist"))) {
			// Cached menu JSON is parsed and shown at once; if parsing throws or yields an empty
			// list, vp stays hidden until the network answer arrives.
			TopMenuParser parser = new TopMenuParser();
			try {
				List<MenuVo> response = parser
						.parseResDate(PreferenceUtils.getString("menulist"));
				if (response != null && response.size() > 0) {
					vp.setVisibility(View.VISIBLE);
					mMenuVos.clear();
					mMenuVos.addAll(response);
					initViewPager();
				}
			} catch (DataException e) {
				e.printStackTrace();
			}
		} else {// 显示默认菜单
			// With no cache, four placeholder entries carrying only names from resources fill the
			// first page so the pager is not empty.
			MenuVo menu1 = new MenuVo();
			MenuVo menu2 = new MenuVo();
			MenuVo menu3 = new MenuVo();
			MenuVo menu4 = new MenuVo();
			menu1.setMenuName(getResources().getString(R.string.h_carservice));
			menu2.setMenuName(getResources().getString(R.string.h_hjb));
			menu3.setMenuName(getResources().getString(R.string.h_jyb));
			menu4.setMenuName(getResources().getString(R.string.h_heixaizi));
			mMenuVos.clear();
			mMenuVos.add(menu1);
			mMenuVos.add(menu2);
			mMenuVos.add(menu3);
			mMenuVos.add(menu4);
			initViewPager();
			vp.setVisibility(View.VISIBLE);
		}
		// A fresh menu is always requested afterwards, whether the cache or the defaults were
		// shown.
		queryTopMenu();
	}

    /**
     * Fetches the activity images quietly, without a loading indicator; ActivitiesCallback handles
     * the result.
     */
    private void queryActivites() {
        ActivitiesParser responseParser = new ActivitiesParser();
        Request request = new Request<>();
        request.setRequestType(Request.METHOD_GET);
        request.setParser(responseParser);
        request.setUrl("http://hcapp.aalejia.com/user/rest/pictures?sign=2&type=1004");
        com.ralsarex.framework.net.fgview.LoadHelper loadHelper = new com.ralsarex.framework.net.fgview.LoadHelper(
                getActivity());
        loadHelper.setShowLoading(false);
        loadHelper.execute(request, new ActivitiesCallback(this));
    }

    /**
     * Asks for the first page (page 0) of at most 5 banners; headers are attached only when
     * CommonUtils supplies them, and load errors are not shown.
     */
    private void queryBannerList() {
        Request request = new Request<List<AdvertisementVO>>();
        request.setRequestType(Request.METHOD_GET);
        request.setParser(new BannerListener(this));
        HashMap<String, String> requestPrams = new HashMap<String, String>();
        requestPrams.put("page", "0");
        requestPrams.put("size", "5");
        request.setUrl("http://hcapp.aalejia.com/user/rest/cmsBaseInfos/banner/query");
        request.setParams(requestPrams);
        HashMap<String, String> headPrams = CommonUtils.getHeaders();
        if (headPrams != null) {
            request.setHeaders(headPrams);
        }
        com.ralsarex.framework.net.fgview.LoadHelper loadHelper = new com.ralsarex.framework.net.fgview.LoadHelper(
                getActivity());
        loadHelper.setShowError(false);
        loadHelper.execute(request, new BannerCallback(this));
    }

    /**
     * 黑匣子接口
     */
    private void queryBoxList() {
        // Runs only when login headers are available; with none, no request is sent and nothing
        // else happens here.
        Request request = new Request<>();
        request.setUrl("http://hcapp.aalejia.com/user/rest/terminals");
        request.setRequestType(Request.METHOD_GET);
        request.setMethod(Request.METHOD_DELETE);
        request.setParser(new TerminalsResponseParser());
        HashMap<String, String> headerPrams = CommonUtils.getLoginHeaders(getActivity());
        if (headerPrams != null) {
            request.setHeaders(headerPrams);
            com.ralsarex.framework.net.fgview.LoadHelper loadHelper = new com.ralsarex.framework.net.fgview.LoadHelper(
                    getActivity());
            loadHelper.execute(request, new BoxListCallback(this));
        }
    }

    /**
     * 我的服务
     */
    private void queryMyServices() {
        // Loads the user's services silently (no loading view, no error view); MyServicesCallback
        // handles the result.
        HashMap<String, String> requestParams = new HashMap<String, String>();
        ServicesListParser parser = new ServicesListParser();
        Request request = new Request<>();
        request.setRequestType(Request.METHOD_GET);
        request.setParser(parser);
        requestParams.put("source", "2");
        requestParams.put("version", "v1.0.1");
        request.setUrl("http://hcapp.aalejia.com/user/rest/myServices");
        request.setParams(requestParams);
        request.setHeaders(CommonUtils.getHeaders());
        com.ralsarex.framework.net.fgview.LoadHelper loadHelper = new com.ralsarex.framework.net.fgview.LoadHelper(
                getActivity());
        loadHelper.setShowError(false);
        loadHelper.setShowLoading(false);
        loadHelper.execute(request, new MyServicesCallback(this));
    }

    /**
     * 基础服务列表
     */
    private void queryTopMenu() {
    	// Uses the loader's default loading and error display, unlike the other home requests.
    	TopMenuParser mTopMenuParser = new TopMenuParser();
    	Request mTopRequest = new Request<List<MenuVo>>();
    	mTopRequest.setRequestType(Request.METHOD_GET);
    	mTopRequest.setParser(mTopMenuParser);
    	mTopRequest.setUrl("http://hcapp.aalejia.com/user/rest/menus?source=2&version=v1.0.1");
    	com.ralsarex.framework.net.fgview.LoadHelper mLoadHelper = new com.ralsarex.framework.net.fgview.LoadHelper(getActivity());
    	mLoadHelper.execute(mTopRequest, new TopMenuCallback(this));

    }

    /** 切换用户后重新获取我的服务信息 */
	private void refreshMyService() {
		// A missing user counts as the empty id, so logging out after a login also triggers a
		// refetch.
		String nowUserId = "";
		if (VehicleApp.getInstance().getUserInfo() == null) {
			nowUserId = "";
		} else {
			nowUserId = VehicleApp.getInstance().getUserInfo().getUserId();
		}
		// preUserId must already be set by onCreateView; it is updated before querying so repeated
		// calls for the same user send nothing.
		if (!preUserId.equals(nowUserId)) {
			preUserId = nowUserId;
			queryMyServices();

		}
	}

    /**
     * 顶部控件监听
     * 
     */
    private void setListener(View v) {
        // Only the message, city and search headers are bound here; the menu entries handled in
        // onClick get this listener elsewhere.
        v.findViewById(R.id.ll_msg).setOnClickListener(this);
        v.findViewById(R.id.ll_city).setOnClickListener(this);
        v.findViewById(R.id.ll_search).setOnClickListener(this);
        // The weather page needs JavaScript and DOM, database and app-cache storage for its script
        // and offline copy.
        tqWebView = (WebView) v.findViewById(R.id.tq);

        WebSettings settings = tqWebView.getSettings();

        settings.setJavaScriptEnabled(true);

        settings.setDomStorageEnabled(true);

        settings.setDatabaseEnabled(true);

        settings.setAppCacheEnabled(true);
        WebViewClientImpl weatherWebViewClient = new WebViewClientImpl();
        // The current position is read first and overwritten below when offline.
        lng = String.valueOf(VehicleApp.getInstance().getVehicleLng());
        lat = String.valueOf(VehicleApp.getInstance().getVehicleLat());
        // When online, the page is loaded normally and the position is saved, so an offline start
        // can request the same URL and hit the cached page.
        if (com.ralsarex.framework.util.NetworkUtils.isNetworkAvailable(getActivity())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
         // 保存当前有网络状态下的经纬度  加载页面没有网络时使用
            PreferenceUtils.putString("cacheLat", lat);
            PreferenceUtils.putString("cacheLng", lng);
        } else {
            // Offline, the cache is used even when stale, and the saved coordinates rebuild the
            // exact URL that was cached.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            lat = PreferenceUtils.getString("cacheLat");
            lng = PreferenceUtils.getString("cacheLng");
        }
        // The page receives the position as longitude and latitude query parameters.
        tqWebView.loadUrl("http://static.huijiacn.com/weather/index_android.html?longitude="
                + lng + "&latitude=" + lat);

        tqWebView.getSettings().setLoadsImagesAutomatically(true);
        tqWebView.setWebViewClient(weatherWebViewClient);
        // Exposes this fragment to the page's scripts under the name "linkage".
        tqWebView.addJavascriptInterface(this, "linkage");
        tqWebView.setWebChromeClient(new WebChromeClient());

    }

    /** 增加用户引导 */
    private void setUserGuide() {
    	// Waits for the first layout pass, because before it the pager's layout params do not hold
    	// its final size.
    	vp.getViewTreeObserver().addOnGlobalLayoutListener(
    			new OnGlobalLayoutListener() {
    				@Override
    				public void onGlobalLayout() {
						// Removed at once so the guide is sized only once, not on every later
						// layout pass.
						vp.getViewTreeObserver().removeGlobalOnLayoutListener(
								this);
						// 动态获取控件大小
						ViewGroup.LayoutParams params = vp.getLayoutParams();
						ImageView iv_guide_top = (ImageView) getView()
								.findViewById(R.id.iv_guide_top);
						ViewGroup.LayoutParams iv_guide_top_params = iv_guide_top.getLayoutParams();
						// Copies the pager's declared width and height, which may be match_parent
						// or wrap_content constants rather than pixels, onto the guide image so it
						// covers the pager.
						iv_guide_top_params.height = params.height;
						iv_guide_top_params.width = params.width;
						iv_guide_top.setLayoutParams(iv_guide_top_params);
    				}
    			});

    }

    /**
     * 显示活动项目
     * 
     */
    final void showActivitiesLayout() {
        // Each AdvertisementVO becomes one 100dp-high row appended to ll_hot_activities; earlier
        // rows are not removed, so each call adds more rows.
        int adListSize = adList.size();
        for (int i = 0; i < adListSize; i++) {
            // 创建横向布局
            LinearLayout ll_activities = new LinearLayout(getActivity());
            // The row height is converted from 100dp to pixels for the current screen density.
            LayoutParams lp = new LayoutParams(
                    LayoutParams.FILL_PARENT, CommonUtils.dip2px(getActivity(), 100.0F));
            ll_activities.setLayoutParams(lp);
            ll_activities.setOrientation(LinearLayout.HORIZONTAL);
            // A row with two ads splits the width equally: both images have weight 1, and the 5px
            // inner paddings leave a 10px gap between them.
            if (adList.get(i).getAdvertisementVOs().size() == 2) {
                List<AdvertisementNew> activitiesVo = adList.get(i).getAdvertisementVOs();
                // 创建左ImageView
                ImageView iv_activities_left = new ImageView(getActivity());
                // 创建右ImageView
                ImageView iv_activities_right = new ImageView(getActivity());
                LayoutParams left_lp = new LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.FILL_PARENT, 1);
                LayoutParams right_lp = new LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.FILL_PARENT, 1);
                iv_activities_left.setLayoutParams(left_lp);
                iv_activities_right.setLayoutParams(right_lp);
                // Pictures are stretched to fill their box (FIT_XY), so their aspect ratio is not
                // kept.
                iv_activities_left.setPadding(0, 0, 5, 0);
                iv_activities_right.setPadding(5, 0, 0, 0);
                iv_activities_left.setScaleType(ScaleType.FIT_XY);
                iv_activities_right.setScaleType(ScaleType.FIT_XY);
                // 加载左右图片
                ImageLoaderHolder.getInstance()
                        .displayImage(activitiesVo.get(0).getPicture(),
                        		iv_activities_left);
                ImageLoaderHolder.getInstance()
                        .displayImage(activitiesVo.get(1).getPicture(),
                        		iv_activities_right);
                ll_activities.addView(iv_activities_left);
                // 添加左右imageview
                ll_activities.addView(iv_activities_right);

                // 添加活动点击事件
                iv_activities_left
                        .setOnClickListener(new AdClickListener(this, activitiesVo));
                // The right image passes index 1 so the listener opens the second ad; the left one
                // uses the constructor without an index.
                iv_activities_right
                        .setOnClickListener(new AdClickListener(this, activitiesVo, 1));
            } else if (adList.get(i).getAdvertisementVOs().size() == 1) {
                List<AdvertisementNew> activitiesVo = adList.get(i).getAdvertisementVOs();
                // 添加单项活动
                LinearLayout ll_activities1 = new LinearLayout(getActivity());
                ll_activities1.setOrientation(LinearLayout.VERTICAL);
                LayoutParams lp1 = new LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT, 1);
                ll_activities1.setLayoutParams(lp1);
                // 创建单项ImageView
                ImageView iv_activities1 = new ImageView(getActivity());
                // 填充布局
                LayoutParams iv1Params = new LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.FILL_PARENT);
                iv_activities1.setLayoutParams(iv1Params);
                iv_activities1.setScaleType(ScaleType.FIT_XY);
                // 加载单项图片
                ImageLoaderHolder.getInstance()
                        .displayImage(activitiesVo.get(0).getPicture(),
                        		iv_activities1);

                // The single image is added straight to the row.
                ll_activities.addView(iv_activities1);
                // 添加单项活动点击事件
                iv_activities1
                        .setOnClickListener(new AdClickListener(this, activitiesVo));
            }
            // 布局到总布局
            ll_hot_activities.addView(ll_activities);
        }
    }
    
	/**
	 * Passes the height to myHandler as message 1001 instead of acting on it here, so the handler
	 * does the work.
	 */
	public void feedbackWeather(int height){
		Message message = myHandler.obtainMessage();
		message.obj = height;
		message.what = 1001;
        myHandler.sendMessage(message);
	}

    /** 显示我的服务 */
    void showMyService(
            com.ralsarex.framework.net.fgview.Result<List<ServiceInfoVO>> presult) {
        // A live result is cached as raw JSON and its data replaces the list; a null result falls
        // back to the cache, and an empty cache leaves the current list untouched.
        if (presult != null) {
            PreferenceUtils.putString("myService", presult.getJson());
            mMyServiceList = (ArrayList<ServiceInfoVO>) presult.getData();
        } else {
            String jsonAarray = PreferenceUtils.getString("myService");
            if (!TextUtils.isEmpty(jsonAarray)) {
                mMyServiceList = (ArrayList<ServiceInfoVO>) JSON.parseArray(jsonAarray,
                        ServiceInfoVO.class);
            }
        }
    }

    /**
     * 初始化我的服务Viewpager
     * 
     * @param updataCache
     */
    public void initMyServiceViewPager(boolean updataCache) {
        // A new page list is built on every call, so earlier pages are dropped.
        mMyservicefragmentList = new ArrayList<Fragment>();
        ArrayList<ServiceInfoVO> coutentPageData;
        // With updataCache the list is reloaded from the cached JSON first; an empty cache keeps
        // the current list.
        if (updataCache) {
            String jsonAarray = PreferenceUtils.getString("myService");
            if (!TextUtils.isEmpty(jsonAarray)) {
                mMyServiceList = (ArrayList<ServiceInfoVO>) JSON.parseArray(jsonAarray,
                        ServiceInfoVO.class);
            }
        }
        int myServiceSize = mMyServiceList.size();
        // 添加服务管理图片
        if (myServiceSize > 0) {
            ServiceInfoVO manageItem = new ServiceInfoVO();
            mMyServiceList.add(manageItem);
            myServiceSize++;
        }
        // Pages hold 8 items each, rounded up: 10 services plus the trailing item make 11, giving
        // 2 pages.
        int pageSize = 0;
        if (myServiceSize % 8 == 0) {
            pageSize = myServiceSize / 8;
        } else {
            pageSize = myServiceSize / 8 + 1;
        }
        // Every page but the last takes 8 items in order; the last takes what remains, 8 when the
        // total is an exact multiple.
        for (int i = 0; i < pageSize; i++) {
            coutentPageData = new ArrayList<ServiceInfoVO>();
            if (i != pageSize - 1) {
                for (int j = 0; j < 8; j++) {
                    coutentPageData.add(mMyServiceList.get(i * 8 + j));
                }
            } else {
                // For 11 items the last page takes indices 8 to 10; the removal below drops index
                // 10, leaving services 8 and 9. With 17 items, the last page holds only the
                // trailing item and ends up empty.
                int lastPageSize = 0;
                if (myServiceSize % 8 == 0) {
                    lastPageSize = 8;
                } else {
                    lastPageSize = myServiceSize % 8;
                }
                for (int j = 0; j < lastPageSize; j++) {
                    coutentPageData.add(mMyServiceList.get(i * 8 + j));
                }
                // 去除“服务管理”
                coutentPageData.remove(coutentPageData.size() - 1);
            }
            mMyservicefragmentList.add(new ViewPagerFragmentMyService(getActivity(),
                    coutentPageData));
        }
        // The adapter uses the activity's fragment manager, not this fragment's child manager.
        vp_my_service.setAdapter(new MenuPagerAdapter(this, getActivity()
                .getSupportFragmentManager(), mMyservicefragmentList));
    }

    /**
     * 初始化导航项ViewPager
     */
    public void initViewPager() {
        // Splits mMenuVos into pages of 4: 10 entries give 2 full pages plus a page of 2, and 3
        // entries give a single page of 3.
        fragmentList.clear();
        ArrayList<MenuVo> contentPageData;
        int menuSize = mMenuVos.size();
        int maxSize = 4;// 每个主界面可显示的最大数目
        // multiple counts the full pages only; a partial page comes from lastMenuSize below.
        int multiple = menuSize / maxSize;// 可显示的界面个数
        int lastMenuSize = menuSize % maxSize;// 最后一个界面的个数
        // Both branches copy four consecutive entries, starting at i * 4.
        for (int i = 0; i < multiple; i++) {
            contentPageData = new ArrayList<MenuVo>();
            if (i != multiple - 1) {
                contentPageData.add(mMenuVos.get(i * maxSize + 0));
                contentPageData.add(mMenuVos.get(i * maxSize + 1));
                contentPageData.add(mMenuVos.get(i * maxSize + 2));
                contentPageData.add(mMenuVos.get(i * maxSize + 3));
            } else {
                for (int j = 0; j < maxSize; j++) {
                    contentPageData.add(mMenuVos.get(i * maxSize + j));

                }
            }
            fragmentList.add(new ViewPagerFragmentTop(getActivity(), contentPageData));
        }
        // The remainder page is added only when the count is not a multiple of 4, so an empty list
        // gives no pages at all.
        if (lastMenuSize > 0) {
            contentPageData = new ArrayList<MenuVo>();
            for (int i = 0; i < lastMenuSize; i++) {
                contentPageData.add(mMenuVos.get(multiple * maxSize + i));
            }
            fragmentList.add(new ViewPagerFragmentTop(getActivity(), contentPageData));
        }

        // Replacing the adapter is what makes the pager show the rebuilt pages.
        vp.setAdapter(new MenuPagerAdapter(this, getActivity()
                .getSupportFragmentManager(), fragmentList));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On the first entry the city is filled in by the location callback; the host must be a
        // FragmentTabActivity2, or the cast throws.
        if(firstCity){
        	((FragmentTabActivity2) getActivity()).setOnLocationFinishListener(new LocationListener(this));
        }else{
        	tv_city.setText(VehicleApp.getInstance().getCityName().replace("市", ""));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city screen returns the chosen name under "cityName"; every "市" character is
        // stripped before display.
        if (Activity.RESULT_OK == resultCode && CITY_REQ == requestCode) {
            // 修改城市
            String cityName = data.getStringExtra("cityName");
            tv_city.setText(cityName.replaceAll("市", ""));
        } else if (Activity.RESULT_OK == resultCode && VIR_REQ == requestCode) {
            launch(VirtualMoneyActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_washing:// 洗车
              //友盟统计
            	MobclickAgent.onEvent(VehicleApp.getInstance(), "SY_menu01");
            	// The useNewStoreList flag chooses between the newer and older store lists; only
            	// the older list gets the "clean" category.
            	if(VehicleApp.getInstance().useNewStoreList){
            		intent.setClass(getActivity(), XicheListActivity.class);
            	}else{
            		intent.setClass(getActivity(), WBStoreListActivity.class);
            		intent.putExtra("categoryCode", "clean");
            	}
            	launch(intent);
                break;
            case R.id.ll_fix:// 保养
                MobclickAgent.onEvent(VehicleApp.getInstance(), "SY_menu02");
            	if(VehicleApp.getInstance().useNewStoreList){
        			intent.setClass(getActivity(), WBNewListActivity.class);
        		}else{
        			intent.setClass(getActivity(), WBStoreListActivity.class);
        		}
        		// Both lists receive the category code here, a comma-separated pair for repair and
        		// maintenance.
        		intent.putExtra("categoryCode", "repair,maintain");
        		launch(intent);
                break;
            case R.id.ll_beauty:// 美容
            	MobclickAgent.onEvent(VehicleApp.getInstance(), "SY_menu03");
        		if(VehicleApp.getInstance().useNewStoreList){
        			intent.setClass(getActivity(), WBNewListActivity.class);
        		}else{
        			intent.setClass(getActivity(), WBStoreListActivity.class);
        		}
        		intent.putExtra("categoryCode", "beauty");
        		launch(intent);
                break;
            case R.id.ll_sos:// SOS救援
            	MobclickAgent.onEvent(VehicleApp.getInstance(), "SY_menu04");
            	launch(JiuYuanActivity.class);
                break;
            case R.id.ll_against:// 违章
            	MobclickAgent.onEvent(VehicleApp.getInstance(), "SY_menu05");
                launch(WZDetailActivity.class);
                break;
            case R.id.ll_drive:// 我会驾
            	MobclickAgent.onEvent(VehicleApp.getInstance(), "SY_menu06");
                launch(WoHuiJiaActivity.class);
                break;
            case R.id.ll_black_box:// 黑匣子
            	MobclickAgent.onEvent(VehicleApp.getInstance(), "SY_menu07");
                // This entry opens no screen here; it only starts the terminals request, and
                // BoxListCallback handles the result.
                queryBoxList();
                break;
            case R.id.ll_coopration:// 虚拟币，未登录时先登录
            	MobclickAgent.onEvent(VehicleApp.getInstance(), "SY_menu08");
			// Without a logged-in user, the login screen is opened for a result, and
			// onActivityResult continues on VIR_REQ.
			if (VehicleApp.getInstance().getLoginUser() == null) {
				Intent loginIntent = new Intent();
				loginIntent.setClass(getActivity(), LoginActivity.class);
				startActivityForResult(loginIntent, VIR_REQ);
			} else {
				launch(VirtualMoneyActivity.class);
			}
                break;
            case R.id.ll_city:// 城市选择
            	// Setting this to false makes a later onActivityCreated show the stored city name
            	// instead of waiting for a location fix.
            	firstCity = false;
                intent.setClass(getActivity(), CityActivity.class);
                intent.putExtra("cityName", ((TextView) getView().findViewById(R.id.tv_city)).getText().toString());
                startActivityForResult(intent, CITY_REQ);
                break;
            case R.id.ll_search:// 搜索
            	MobclickAgent.onEvent(VehicleApp.getInstance(), "SY_tool02");
                launch(SearchActivity.class);
                break;
            case R.id.ll_msg:// 消息
            	MobclickAgent.onEvent(VehicleApp.getInstance(), "SY_tool03");
                // The message screen opens only when login headers can be built.
                HashMap<String, String> headers = CommonUtils.getLoginHeaders(getActivity());
                if (headers != null) {
                    launch(MessageActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VehicleApp.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The page is a pull-to-refresh scroll view with pulling disabled; the content layout is
        // inflated separately and added to its inner scroll view.
        View v = inflater.inflate(R.layout.home_tab2, container, false);
        
        //加入滚动控件 避免多次切换时 页面闪动
        PullToRefreshScrollView scrollView = (PullToRefreshScrollView) v.findViewById(R.id.pts_main);
        scrollView.setMode(Mode.DISABLED);
        MyScrollView innerScrollView = (MyScrollView) scrollView.getRefreshableView();
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.home_content2, null, false);
        innerScrollView.addView(contentView);
        
        tv_city = (TextView) v.findViewById(R.id.tv_city);
        tv_city.setText(VehicleApp.getInstance().getCityName() + "");
        vp = (ViewPager) v.findViewById(R.id.vp_top);// 导航项ViewPager
        // Hidden until initMenuList has menu data to show.
        vp.setVisibility(View.GONE);// 获取到数据之后显示
        vp_my_service = (ViewPager) v.findViewById(R.id.vp_my_service);// 我的服务
        // Must exist before initMenuList, which clears and fills it.
        mMenuVos = new ArrayList<MenuVo>();
        initMenuList();// 显示基础服务列表
        // Loads the weather page and binds the header clicks.
        setListener(v);
        ll_hot_activities = (LinearLayout) v
                .findViewById(R.id.ll_hot_activities);// 获取装载热门活动的父布局
        // ll_hot_activities is looked up before this request starts, since the activity response
        // builds rows into it.
        queryActivites(); // 请求最新活动
        queryMyServices(); // 请求我的服务
        queryBannerList(); // 请求广告图片信息
        // Records the user at creation time; refreshMyService compares against it to decide
        // whether to refetch.
        preUserId = VehicleApp.getInstance().getUserInfo() == null ? ""
                : VehicleApp.getInstance().getUserInfo().getUserId();
        return v;
    }
    
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Checks visibility after the change, so the refresh runs only when the tab becomes shown
		// again.
		if(isVisible()){
			refreshMessage();
		}
	}

	public void refreshMessage() {
		// The unread-message count is requested only for a logged-in user, with no loading or
		// error display.
		if (VehicleApp.getInstance().getLoginUser() != null) {
			Request mRequest = new Request<String>();
			mRequest.setRequestType(Request.METHOD_GET);
			mRequest.setHeaders(CommonUtils.getLoginHeaders(getActivity()));
			mRequest.setUrl("http://hcapp.aalejia.com/user/rest/message/unread");
			com.ralsarex.framework.net.fgview.LoadHelper mLoadHelper = new com.ralsarex.framework.net.fgview.LoadHelper(
					getActivity());
			mLoadHelper.setShowError(false);
			mLoadHelper.setShowLoading(false);
			mLoadHelper.execute(mRequest, new UnreadMessageCallback(this));
		}
		// Runs whether or not someone is logged in, so a logout is also detected.
		refreshMyService();
	}

}
