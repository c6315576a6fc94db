/*
 * Shows a paged list of shops near the vehicle's location, or the user's saved shops when started
 * with flag 1, with filters for distance, shop type and sort order. onCreate reads the stored
 * location, then runs initData, initViews and bindListeners in that order, because each uses
 * objects the one before creates. Every load goes through loadShops, which builds a GET request
 * from the shared query fields (shopType or categoryCode, area, coordinates, radius, sort, page,
 * size) and passes the reply to ShopListResponseCallback. refreshList puts shopList into the
 * adapter. Pull-to-refresh, load-more, a result code of 1 and a location update all lead back to
 * loadShops.
 */
package com.ralsarex.lejia.weibao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.weibao.responsebean.PageShopListVO;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopListVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.FilterPopup;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;
import com.ralsarex.lejia.weibao.dataparser.ShopListQueryParser;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 维保--所有门店列表activity
 * 
 */
public class WBStoreListActivity extends VehicleActivity implements
        XListViewListener {
    
    /**** 布局类变量begin ****/
    
    /** 顶部title */
    private TextView topTitle;
    
    /** 地图按钮 */
    private Button rightButton;
    /** 距离区域 **/
    private FrameLayout distanceFrame;
    /** 按钮文字 */
    RadioButton distanceRadio;
    /** 按钮下的箭头 */
    private ImageView arrow1;
    /** 距离可选项列表 */
    private ArrayList<String> distanceOptions;
    
    /** 门店类型区域 **/
    private FrameLayout typeFrame;
    /** 按钮文字 */
    RadioButton typeRadio;
    /** 按钮下的箭头 */
    private ImageView arrow2;
    /** 门店类型可选项列表 */
    private ArrayList<String> typeOptions;
    
    /** 排序区域 **/
    RadioButton hotRadio;
    /** 按钮下的箭头 */
    private ImageView arrow3;
    /** 排序可选项列表 */
    private ArrayList<String> sortOptions;
    
    /** 门店列表 */
    XListView listView;
    
    /**
     * Each popup is created and filled in initFilterOptions. toggleFilter either shows one below
     * its radio button or dismisses it.
     */
    private FilterPopup<String> typePopup;
    private FilterPopup<String> distancePopup;
    private FilterPopup<String> sortPopup;
    /**** 布局类变量end ****/
    
    /**** 业务类变量begin ****/
    /** 分类id */
    String categoryCode = "repair,clean,beauty,maintain";
    /** 默认门店类型 */
    private String defaultType = "11";
    /** 门店类型：维保门店或乐购门店 */
    private String shopType = "";
    /** 地区码 */
    String areaCode = "";
    /** 经度 */
    Double longitude = 0.0d;
    /** 纬度 */
    Double latitude = 0.0d;
    /** 距离 */
    String radius = "100000000";
    /** 排序方式 */
    String sortOrder = "0";
    /** 当前页码 */
    String page = "0";
    /** 数量 */
    private String pageSize = "15";
    /** 0表示门店列表，1表示收藏的门店 */
    int launchFlag = 0;
    /** 当前选择的哪个过滤器 */
    int selectedFilter = 0;
    /**** 业务类变量end ****/
    
    /**** 复合结构类变量begin ****/
    /** 分页结果 */
    PageShopListVO pageResult;
    
    /** 需要展示或添加到地图上的门店列表 */
    ArrayList<ShopListVO> shopList;
    
    /**
     * Created in initData on the thread running onCreate. onRefresh and onLoadMore post their
     * tasks through it.
     */
    private Handler handler;
    private ShopListAdapter adapter;
    /**** 复合结构类变量end ****/
    
    /**** 辅助类变量begin ****/
    /** 选中过滤器下方的指示箭头 */
    private ImageView arrowIcon;
    
    /**
     * Built in initData with 10 000 ms and 1 000 ms arguments and started right away.
     * onLocationChanged cancels it once a location arrives.
     */
    private LoadingTimer loadingTimer;
    
    /** 布局 */
    LinearLayout distanceContainer;
    /**
     * The three filter containers hold the single shared arrowIcon in turn. toggleFilter empties
     * all three before adding it to one of them.
     */
    LinearLayout typeContainer;
    LinearLayout hotContainer;
    
    /**
     * loadShops shows listContainer and hides noDataLayout before each request.
     */
    LinearLayout listContainer;
    RelativeLayout noDataLayout;
    TextView noDataText;
    /** 顶部 */
    private LinearLayout topLayout;
    /** 乐购、全部 */
    private TextView legouTab;
    private TextView allTab;
    
    /**
     * 1 means the All tab is active and 0 means the other tab. The starting value 1 matches an
     * empty shopType, so the first load filters by categoryCode.
     */
    private int tabIndex = 1;
    /**
     * Consumed once by refreshList. When true, refreshList scrolls to row savedFirstVisible placed
     * savedOffset pixels from the top, then clears the flag.
     */
    boolean needRestoreScroll = false;
    int savedFirstVisible, savedOffset;
    
    /**
     * Label of the type button, captured at the end of initViews. It is put back when the All tab
     * is chosen after the other tab replaced the label.
     */
    String defaultTypeText = "";
    
    /**** 辅助类变量end ****/
    
    private AbsListView.OnScrollListener scrollListener = new StoreListScrollListener(this);
    
    @Override
    // 控件点击监听事件
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_title_btn_back_layout:
                finish();
                break;
            case R.id.btn_top_right:
                // The map screen receives the current shopList as an extra, so with a null or
                // empty list the tap does nothing.
                if (null == shopList || shopList.size() < 1) {
                    return;
                }
                Intent intent = new Intent(WBStoreListActivity.this,
                        WBMapActivity.class);
                intent.putExtra("shopListVO", this.shopList);
                intent.putExtra("type", "list");
                launch(intent);
                MobclickAgent.onEvent(WBStoreListActivity.this, "LIST_map");
                break;
            case R.id.tv_distance:
                // 距离过滤器
                toggleFilter(1, distancePopup, distanceRadio);
                MobclickAgent.onEvent(WBStoreListActivity.this, "LIST_fliter01");
                break;
            case R.id.tv_type:
                // 类型过滤器
                toggleFilter(2, typePopup, typeRadio);
                MobclickAgent.onEvent(WBStoreListActivity.this, "LIST_fliter02");
                break;
            case R.id.tv_hot:
                // 排序过滤器
                toggleFilter(3, sortPopup, hotRadio);
                MobclickAgent.onEvent(WBStoreListActivity.this, "LIST_fliter03");
                break;
            case R.id.tv_legou:
                // The block runs only when the tab actually changes, so a second tap on the active
                // tab sends no request. shopType must be set before loadShops reads it: a
                // non-empty value of 0 makes the query send shopType instead of categoryCode.
                // While this tab is active, the type button shows one fixed label and cannot be
                // clicked.
                if (tabIndex != 0) {
                    typeRadio.setText(R.string.str_4s);
                    typeRadio.setClickable(false);
                    tabIndex = 0;
                    shopType = "0";
                    loadShops(launchFlag, true, true);
                    legouTab.setBackgroundResource(R.drawable.wb_list_left_round);
                    legouTab.setTextColor(getResources().getColor(
                            R.color.white));
                    allTab.setBackgroundResource(R.drawable.wb_list_right_blank);
                    allTab.setTextColor(getResources().getColor(
                            R.color.main_red));
                    MobclickAgent.onEvent(WBStoreListActivity.this, "LIST_tab01");
                }
                break;
            case R.id.tv_all:
                // Clearing shopType makes loadShops send categoryCode again. The type button gets
                // back defaultTypeText and becomes clickable again.
                if (tabIndex != 1) {
                    typeRadio.setText(defaultTypeText + "");
                    typeRadio.setClickable(true);
                    tabIndex = 1;
                    shopType = "";
                    loadShops(launchFlag, true, true);
                    allTab.setBackgroundResource(R.drawable.wb_list_right_round);
                    allTab.setTextColor(getResources()
                            .getColor(R.color.white));
                    legouTab.setBackgroundResource(R.drawable.wb_list_left_blank);
                    legouTab.setTextColor(getResources().getColor(
                            R.color.main_red));
                    MobclickAgent.onEvent(WBStoreListActivity.this, "LIST_tab02");
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * 切换过滤器
     * 
     * @param filter
     *            过滤器序号：1距离，2类型，3排序
     * @param popup
     *            对应的下拉框
     * @param radio
     *            下拉框依附的按钮
     */
    private void toggleFilter(int filter, FilterPopup<String> popup,
            RadioButton radio) {
        
        // arrowIcon is a single view, and Android throws IllegalStateException when adding a view
        // that already has a parent. It is therefore removed from every container first, and
        // closing a filter leaves no indicator shown.
        distanceContainer.removeAllViews();
        typeContainer.removeAllViews();
        hotContainer.removeAllViews();

        // Tapping the open filter again closes its popup and resets selectedFilter to 0, so the
        // next tap opens it again. For example, tapping distance twice moves selectedFilter from 0
        // to 1, then back to 0.
        if (selectedFilter == filter) {
            popup.getPopupWindow().dismiss();
            selectedFilter = 0;
        }
        else {
            selectedFilter = filter;
            popup.showBelow(radio);
            // All three arrows are reset first so that only the chosen filter shows the pressed
            // image.
            arrow1
                    .setBackgroundResource(R.drawable.wb_choose_arrow);
            arrow2
                    .setBackgroundResource(R.drawable.wb_choose_arrow);
            arrow3
                    .setBackgroundResource(R.drawable.wb_choose_arrow);
            switch (filter) {
                case 1:
                    arrow1
                            .setBackgroundResource(R.drawable.wb_choose_arrow_pressed);
                    distanceContainer.addView(arrowIcon);
                    break;
                case 2:
                    arrow2
                            .setBackgroundResource(R.drawable.wb_choose_arrow_pressed);
                    typeContainer.addView(arrowIcon);
                    break;
                case 3:
                    hotContainer.addView(arrowIcon);
                    arrow3
                            .setBackgroundResource(R.drawable.wb_choose_arrow_pressed);
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * 加载门店列表
     * 
     * @param launchFlag
     *            0表示门店列表，1表示收藏的门店
     * @param resetPageIndex
     *            是否重置现在的页码
     * @param withProgressBar
     *            刷新列表时是否显示旋转等待
     */
    void loadShops(int launchFlag, boolean resetPageIndex,
            boolean withProgressBar) {
        // 是否重新查看
        if (resetPageIndex) {
            // page is a string sent as is. Resetting it to 0 requests the first page, while
            // passing false keeps whatever page the fields already hold.
            page = "0";
        }

        ShopListQueryParser queryParser = new ShopListQueryParser();
        Request request = new Request();
        request.setType(Request.METHOD_GET);
        request.setParser(queryParser);
        // Flag 0 queries shops by location and filters. Flag 1 queries saved shops and sends only
        // coordinates and paging.
        if (launchFlag == 0) {
            HashMap<String, Object> entity = new HashMap<String, Object>();
            // shopType and categoryCode are never both sent. After the other tab, shopType is 0
            // and categoryCode is left out. With shopType empty, a categoryCode such as
            // repair,clean,beauty,maintain is sent.
            if (!AmountFormatter.isEmpty(shopType)) {
                entity.put("shopType", this.shopType);
            }
            else {
                entity.put("categoryCode", this.categoryCode);
            }
            entity.put("areaCode", this.areaCode);
            // Coordinates are sent as decimal strings built by concatenation, for example 0.0
            // before any location is known.
            entity.put("lng", this.longitude + "");
            entity.put("lat", this.latitude + "");
            // radius and sortOrder send the values currently held in the fields, which are
            // 100000000 and 0 at start.
            entity.put("radius", this.radius);
            entity.put("sort", this.sortOrder);
            entity.put("page", this.page);
            entity.put("size", this.pageSize);
            request.setUrl("https://app.service.example/user/v1/rest/shops/query");
            request.setBody(entity);
        }
        else if (launchFlag == 1) {
            HashMap<String, Object> entity = new HashMap<String, Object>();
            entity.put("lng", this.longitude + "");
            entity.put("lat", this.latitude + "");
            entity.put("page", this.page);
            entity.put("size", this.pageSize);
            request.setUrl("https://app.service.example/user/v1/rest/favorites/shops");
            request.setBody(entity);
        }
        // The list is made visible and the empty view hidden before the request, so an earlier
        // empty state is not shown during loading.
        listContainer.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        RequestExecutor executor = new RequestExecutor(this);
        // Only a false flag turns the progress display off; true leaves the executor's default in
        // place.
        if (!withProgressBar) {
            executor.setShowProgress(false);
        }
        executor.execute(request, new ShopListResponseCallback(this,
                resetPageIndex));
    }
    
    /**
     * Location and area are read from the application before the layout is set, so the first query
     * has them. initData must run before initViews, which reads launchFlag and categoryCode.
     * initViews must run before bindListeners, which uses the views and popups that initViews
     * creates.
     */
    @Override
    // UI初始化
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        areaCode = VehicleApp.getInstance().getVehicleAreaCode();
        longitude = VehicleApp.getInstance().getVehicleLng();
        latitude = VehicleApp.getInstance().getVehicleLat();
        setContentView(R.layout.wb_list);
        super.initMap(savedInstanceState);

        initData();
        initViews();
        bindListeners();
    }
    
    /**
     * 初始化业务相关
     */
    private void initData() {
        VehicleApp.getInstance().addFinishActivity(this);
        // The flag defaults to 0, the nearby list. categoryCode is replaced only by a non-empty
        // extra, so a missing extra keeps all four categories.
        this.launchFlag = getIntent().getIntExtra("flag", 0);
        if (!AmountFormatter.isEmpty(getIntent().getStringExtra("categoryCode"))) {
            this.categoryCode = getIntent()
                    .getStringExtra("categoryCode");
        }
        handler = new Handler();
        this.pageResult = new PageShopListVO();
        this.shopList = new ArrayList<ShopListVO>();
        this.adapter = new ShopListAdapter(this);
        loadingTimer = new LoadingTimer(this, 10 * 1000L, 1 * 1000L);
        loadingTimer.start();
    }
    
    /**
     * 初始化组件
     */
    private void initViews() {
        findViewById(R.id.btn_title_btn_back_layout).setOnClickListener(this);
        rightButton = (Button) findViewById(R.id.btn_top_right);
        listView = (XListView) findViewById(R.id.lv_store);
        legouTab = (TextView) findViewById(R.id.tv_legou);
        allTab = (TextView) findViewById(R.id.tv_all);
        distanceRadio = (RadioButton) findViewById(R.id.tv_distance);
        typeRadio = (RadioButton) findViewById(R.id.tv_type);
        hotRadio = (RadioButton) findViewById(R.id.tv_hot);
        topTitle = (TextView) findViewById(R.id.tv_top);
        distanceContainer = (LinearLayout) findViewById(R.id.ll_layout1);
        typeContainer = (LinearLayout) findViewById(R.id.ll_layout2);
        hotContainer = (LinearLayout) findViewById(R.id.ll_layout3);
        listContainer = (LinearLayout) findViewById(R.id.ll_listview);
        distanceFrame = (FrameLayout) findViewById(R.id.fl_layout1);
        typeFrame = (FrameLayout) findViewById(R.id.fl_layout2);
        noDataLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
        noDataText = (TextView) findViewById(R.id.tv_no);
        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        rightButton.setVisibility(View.VISIBLE);
        // Saved-shop mode hides the distance and type filters and the tab bar, and shows a fixed
        // title instead.
        if (launchFlag == 1) {
            distanceFrame.setVisibility(View.GONE);
            typeFrame.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);
            topTitle.setText(getResources()
                    .getString(R.string.wb_collect_shop));
            topTitle.setVisibility(View.VISIBLE);
        }
        // These are exact string matches only. The default repair,clean,beauty,maintain matches
        // none of them, so the label from the layout stays.
        if (categoryCode.equals("clean")) {
            typeRadio.setText(getResources().getString(R.string.h_xiche));
        }
        else if (categoryCode.equals("repair,maintain")) {
            typeRadio.setText(getResources().getString(R.string.wb_weibao));
        }
        else if (categoryCode.equals("beauty")) {
            typeRadio.setText(getResources().getString(R.string.h_meirong));
        }
        // Read after the branches above, so it holds whichever label ended up on the button.
        defaultTypeText = typeRadio.getText().toString();
        // The indicator is built in code rather than taken from the layout, so toggleFilter can
        // move it between the three containers.
        arrowIcon = new ImageView(this);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        arrowIcon.setLayoutParams(arrowParams);
        LinearLayout.LayoutParams aParams = (LinearLayout.LayoutParams) arrowIcon
                .getLayoutParams();
        arrowIcon.setLayoutParams(aParams);
        arrowIcon.setBackgroundResource(R.drawable.wb_choose_angle);
        // Load-more is enabled here. refreshList later hides the footer when a page comes back
        // short.
        listView.initFooter(1);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        // scrollListener is created when the field is initialised, so it already exists when this
        // call runs.
        listView.setOnScrollListener(this.scrollListener);
        arrow1 = (ImageView) findViewById(R.id.iv_choose_arrow1);
        arrow2 = (ImageView) findViewById(R.id.iv_choose_arrow2);
        arrow3 = (ImageView) findViewById(R.id.iv_choose_arrow3);
        initFilterOptions();
    }
    
    /**
     * init FilterOptions
     * 
     */
    private void initFilterOptions() {
        // 距离
        distanceOptions = new ArrayList<String>();
        // Items appear in each popup in the order they are added here: near first, then 5, 10 and
        // 15 km.
        distanceOptions
                .add(getResources().getString(R.string.near));
        distanceOptions.add(getResources().getString(
                R.string.wb_5km));
        distanceOptions.add(getResources().getString(
                R.string.wb_10km));
        distanceOptions.add(getResources().getString(
                R.string.wb_15km));
        // 门店类型
        typeOptions = new ArrayList<String>();
        typeOptions.add(getResources().getString(R.string.all));
        typeOptions.add(getResources().getString(R.string.wb_weibao));
        typeOptions.add(getResources().getString(R.string.h_xiche));
        typeOptions.add(getResources().getString(R.string.h_meirong));
        // 排序
        sortOptions = new ArrayList<String>();
        sortOptions.add(getResources().getString(
                R.string.wb_paixu_juli));
        sortOptions.add(getResources().getString(
                R.string.wb_paixu_haopin));
        sortOptions.add(getResources().getString(
                R.string.wb_paixu_xiaoliang));
        // The popups are created after their lists are filled and then receive their items.
        // bindListeners attaches the selection callbacks afterwards.
        distancePopup = new FilterPopup<String>(this);
        typePopup = new FilterPopup<String>(this);
        sortPopup = new FilterPopup<String>(this);
        distancePopup.setItems(distanceOptions);
        typePopup.setItems(typeOptions);
        sortPopup.setItems(sortOptions);
    }
    
    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        // All these buttons share this activity's onClick, which dispatches on the view id.
        rightButton.setOnClickListener(this);
        legouTab.setOnClickListener(this);
        allTab.setOnClickListener(this);
        distanceRadio.setOnClickListener(this);
        typeRadio.setOnClickListener(this);
        hotRadio.setOnClickListener(this);
        // 门店列表点击事件
        listView.setOnItemClickListener(new StoreItemClickListener(
                this));
        // 距离下拉框点击回传接口实现
        distancePopup
                .setOnItemSelectedListener(new DistanceFilterCallback(this));
        // 门店类型下拉框点击回传接口实现
        typePopup.setOnItemSelectedListener(new TypeFilterCallback(this));
        // 排序方式下拉框点击回传接口实现
        sortPopup.setOnItemSelectedListener(new SortFilterCallback(this));
    }
    
    /**
     * Always starts from the first page and turns the progress display off. onLocationChanged uses
     * it after updating the coordinates.
     */
    final void reload() {
        this.loadShops(this.launchFlag, true, false);
    }
    
    /**
     * The adapter is set again on every call, which rebuilds the visible list from shopList. Fewer
     * than 15 rows, which matches pageSize, hides the load-more footer. For example, 12 shops hide
     * it and 30 keep it. A saved scroll position is restored only once, and then both spinners are
     * stopped.
     */
    final void refreshList() {
        adapter.setData(shopList);
        listView.setAdapter(adapter);
        if (adapter.getCount() < 15) {
            listView.setFooterVisible(false);
        } else {
            listView.setFooterVisible(true);
        }
        if (needRestoreScroll) {
            listView.setSelectionFromTop(savedFirstVisible, savedOffset);
            needRestoreScroll = false;
        }
        this.stopRefreshing();
    }
    
    /**
     * Both spinners are stopped because either pull-to-refresh or load-more may have started this
     * load.
     */
    final void stopRefreshing() {
        this.listView.stopRefresh();
        this.listView.stopLoadMore();
    }
    
    /**
     * A zero delay still queues the task on the handler's thread, so it runs after the list's
     * callback returns rather than inside it.
     */
    @Override
    public void onRefresh() {
        handler.postDelayed(new RefreshTask2(this), 0L);
    }
    
    @Override
    public void onLoadMore() {
        handler.postDelayed(new LoadMoreTask2(this), 0L);
    }
    
    /**
     * A result code of 1 reloads the list while keeping the current page and without the progress
     * display. Other codes change nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果码为1时重新加载列表
        if (resultCode == 1) {
            loadShops(this.launchFlag, false, false);
        }
    }
    
    
    /**
     * 高德地图的监听事件重写
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Once a location arrives, the timer is stopped. New coordinates and the area code are
        // read from the application rather than from the location argument, and the list reloads
        // from the first page.
        super.onLocationChanged(location);
        loadingTimer.cancel();
        longitude = VehicleApp.getInstance().getVehicleLng();
        latitude = VehicleApp.getInstance().getVehicleLat();
        areaCode = VehicleApp.getInstance().getVehicleAreaCode();
        reload();
    }
}
