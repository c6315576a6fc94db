/*
 * Shows a paged list of shops filtered by category, shop type, brand, sort order and the current
 * position, loaded by GET requests. onCreate reads the cached position and area code from
 * VehicleApp, starts a ten-second countdown, then builds the views, filter popups and listeners. A
 * location fix cancels the countdown and reloads page 0. The filter popups, pull-to-refresh and
 * load-more, and the helper listener and callback classes all work on this activity's shared
 * fields: page, the filter values, shopList and the saved scroll position. The map and search
 * buttons pass the current filters or list to other activities.
 */
package com.ralsarex.lejia.weibao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.db.DbManager;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarBrand;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.bean.weibao.responsebean.PageShopListVO;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopListVO;
import com.ralsarex.lejia.my.dataparser.BrandQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.FilterPopup;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;
import com.ralsarex.lejia.weibao.dataparser.ShopListQueryParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 门店(4S店、汽车综合店)列表
 *
 */
public class WBNewListActivity extends VehicleActivity implements XListViewListener {

    //城市编码
    String areaCode = "";

    //判断应该请求哪类店
    String categoryCode = "repair,beauty,maintain";
    /**
     * Both start at 0.0, are replaced in onCreate by the values cached in VehicleApp, and are sent
     * as text, for example "0.0".
     */
    Double longitude = 0.0,latitude = 0.0;
    private String radius = "100000000";

    /**
     * Page number sent with each query; loadShops sets it back to "0" only on reload and never
     * advances it.
     */
    String page = "0";
    /**
     * Fifteen rows per page; showShopList hides the load-more footer when fewer than 15 rows are
     * shown.
     */
    private String pageSize = "15";

    String shopType = "1";
    String sortType = "0";
    /**
     * Left out of the query when empty; set from the last saved car, from onNewIntent or by the
     * brand popup.
     */
    String brandId;
    private RelativeLayout backLayout;
    private Button mapButton;
    private Button searchButton;
    private TextView titleText;
    private RelativeLayout brandLayout,typeLayout,sortLayout;
    private LinearLayout brandClickArea,typeClickArea,sortClickArea;
    LinearLayout listContainer;
    TextView brandText,typeText,sortText;
    private ImageView angleImage;
    private ImageView arrowImage1;
    private ImageView arrowImage2;
    private ImageView arrowImage3;
    LinearLayout filterContainer1,filterContainer2,filterContainer3;
    private FrameLayout frameLayout1,frameLayout2;
    RelativeLayout noDataLayout;
    TextView noDataText;
    XListView listView;
    private ShopListAdapter shopAdapter;

    FilterPopup<String> brandPopup;
    private FilterPopup<String> typePopup;
    private FilterPopup<String> sortPopup;

    ArrayList<String> brandNames;
    private ArrayList<String> typeNames;
    private ArrayList<String> sortNames;

    ArrayList<String> selectedItems = new ArrayList<String>();

    private Handler handler;
    /**
     * 0 means no popup is open; 1, 2 and 3 stand for the brand, type and sort tabs used by
     * selectTab.
     */
    int selectedTab = 0;//已选项
    PageShopListVO pageData;
    ArrayList<ShopListVO> shopList;
    private LocationCountdownTimer countdownTimer;
    /**
     * When set, the next showShopList scrolls to savedPosition and savedOffset once and then
     * clears the flag.
     */
    boolean restorePosition = false;
    int savedPosition,savedOffset;
    CarBrand carBrand;

    private AbsListView.OnScrollListener scrollListener = new ShopListScrollListener(this);

    /**
     * 根据选择的类型显示对应的适配器或Popup
     * @param type
     */
    final void selectTab(int type,FilterPopup<String> popup,TextView clickText){
        // The pointer image can sit in only one container, so it is removed from all three before
        // it is added again.
        filterContainer1.removeAllViews();
        filterContainer2.removeAllViews();
        filterContainer3.removeAllViews();
        //再次点击已选中的项时关闭popup
        if(selectedTab ==type){
            popup.getPopupWindow().dismiss();
            selectedTab = 0;
            return ;
        }
        selectedTab = type;
        popup.showAsDropDown(clickText);
            // All three arrows are reset before only the chosen tab's arrow is shown pressed.
            arrowImage1.setBackgroundResource(R.drawable.wb_choose_arrow);
            arrowImage2.setBackgroundResource(R.drawable.wb_choose_arrow);
            arrowImage3.setBackgroundResource(R.drawable.wb_choose_arrow);
            switch (type){
            case 1:
                arrowImage1.setBackgroundResource(R.drawable.wb_choose_arrow_pressed);
                filterContainer1.addView(angleImage);
                break;

            case 2:
                arrowImage2.setBackgroundResource(R.drawable.wb_choose_arrow_pressed);
                filterContainer2.addView(angleImage);
                break;

            case 3:
                filterContainer3.addView(angleImage);
                arrowImage3.setBackgroundResource(R.drawable.wb_choose_arrow_pressed);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the query from the current filter fields; reload restarts at page 0, and the callback
     * receives the reload flag with the result.
     */
    final void loadShops(final boolean reload,boolean showProgressDialog){
        if(reload){
            page = "0";
        }
        //parseRequest ：用来解析{@link #Request}请求得到的返回结果
        ShopListQueryParser shopListQueryParser = new ShopListQueryParser();
        //封装所有请求参数到Requst里
        Request<PageShopListVO> shopListQueryRequest = new Request<PageShopListVO>();
        shopListQueryRequest.setMethod(Request.METHOD_GET);
        shopListQueryRequest.setParser(shopListQueryParser);
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("categoryCode",categoryCode);
        params.put("shopType",shopType);
        params.put("areaCode",areaCode);
        // The brandIds parameter is sent only when a brand is chosen, so no brand means no brand
        // filter.
        if(!TextUtils.isEmpty(brandId)){
            params.put("brandIds",brandId);
        }
        params.put("lng", "" + longitude);
        params.put("lat", "" + latitude);
        params.put("radius",radius);
        params.put("page",page);
        params.put("size",pageSize);
        params.put("sort",sortType);
        shopListQueryRequest.setUrl("https://api.shop-service.example/user/v1/rest/shops/query");
        shopListQueryRequest.setParams(params);
        // The list is shown and the no-data layout hidden before the answer arrives.
        listContainer.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        /*
         *repuestExecutor： 用来执行{@link #Request}请求(GET、POST)
         */
        RequestExecutor repuestExecutor = new RequestExecutor(this);
        // Background reloads such as the location-driven one run without the progress dialog.
        if(!showProgressDialog){
            repuestExecutor.setShowProgress(false);
        }
        ShopQueryCallback shopQueryCallback = new ShopQueryCallback(this,reload);
        repuestExecutor.execute(shopListQueryRequest, shopQueryCallback);
    }

    private void initData(){
        VehicleApp.getInstance().addFinishActivity(this);//添加此activity到vehicleapp中准备finish
        handler = new Handler();
        pageData = new PageShopListVO();
        shopList = new ArrayList<ShopListVO>();
        shopAdapter = new ShopListAdapter(this);
        // Counts down 10 seconds in ticks of one second while waiting for the first location fix.
        countdownTimer = new LocationCountdownTimer(WBNewListActivity.this,
                10 * 1000, 1000);
        countdownTimer.start();
    }

    private void initViews(){
        backLayout = (RelativeLayout)findViewById(R.id.btn_title_btn_back_layout);
        mapButton = (Button)findViewById(R.id.btn_top_map);
        searchButton = (Button)findViewById(R.id.btn_top_search);
        listView = (XListView)findViewById(R.id.lv_shop);
        brandLayout = (RelativeLayout)findViewById(R.id.rl_brandIds);
        typeLayout = (RelativeLayout)findViewById(R.id.rl_type);
        sortLayout = (RelativeLayout)findViewById(R.id.rl_paixu);
        brandText = (TextView)findViewById(R.id.tv_brandIds);
        typeText = (TextView)findViewById(R.id.tv_type);
        sortText = (TextView)findViewById(R.id.tv_paixu);
        brandClickArea = (LinearLayout)findViewById(R.id.ll_brandIds);
        typeClickArea = (LinearLayout)findViewById(R.id.ll_type);
        sortClickArea = (LinearLayout)findViewById(R.id.ll_paixu);
        filterContainer1 = (LinearLayout)findViewById(R.id.ll_layout1);
        filterContainer2 = (LinearLayout)findViewById(R.id.ll_layout2);
        filterContainer3 = (LinearLayout)findViewById(R.id.ll_layout3);
        listContainer = (LinearLayout)findViewById(R.id.ll_listview);
        frameLayout1 = (FrameLayout)findViewById(R.id.fl_layout1);
        frameLayout2 = (FrameLayout)findViewById(R.id.fl_layout2);
        noDataLayout = (RelativeLayout)findViewById(R.id.rl_no_data);
        noDataText = (TextView)findViewById(R.id.tv_no);
        titleText = (TextView)findViewById(R.id.tv_title_name);

        //箭头指向图片
        angleImage = new ImageView(WBNewListActivity.this);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        angleImage.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) angleImage.getLayoutParams();
        angleImage.setLayoutParams(lp2);
        angleImage.setBackgroundResource(R.drawable.wb_choose_angle);

        // Pull-to-refresh and load-more both report to this activity through onRefresh and
        // onLoadMore.
        listView.initFooter(1);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setOnScrollListener(scrollListener);
        arrowImage1 = (ImageView)findViewById(R.id.iv_choose_arrow1);
        arrowImage2 = (ImageView)findViewById(R.id.iv_choose_arrow2);
        arrowImage3 = (ImageView)findViewById(R.id.iv_choose_arrow3);
        initFilterData();
    }

    //填充筛选数据
    private void initFilterData(){
        // Starts empty, so the first brand tap fetches brands through loadBrands instead of
        // opening the popup.
        brandNames = new ArrayList<String>();
        typeNames = new ArrayList<String>();
        // The order of these three entries is the order shown in the type popup.
        typeNames.add(getResources().getString(R.string.wb_4s_shop));
        typeNames.add(getResources().getString(R.string.wb_zong_shop));
        typeNames.add(getResources().getString(R.string.wb_all_shop));

        sortNames = new ArrayList<String>();
        // Sort entries are near, sales, then score.
        sortNames.add(getResources().getString(R.string.wb_near_shop));
        sortNames.add(getResources().getString(R.string.wb_sale_shop));
        sortNames.add(getResources().getString(R.string.wb_score_shop));
        brandPopup = new FilterPopup<String>(WBNewListActivity.this);
        typePopup = new FilterPopup<String>(WBNewListActivity.this);
        sortPopup = new FilterPopup<String>(WBNewListActivity.this);
        brandPopup.setItems(brandNames);
        typePopup.setItems(typeNames);
        sortPopup.setItems(sortNames);
        //通过intent传过来画面抬头
        if(!AmountFormatter.isEmpty(getIntent().getStringExtra("categoryCode"))){
            categoryCode = getIntent().getStringExtra("categoryCode");
            if(categoryCode.equals("repair,maintain")){
                titleText.setText(getResources().getString(R.string.h_weibao));
            }else if(categoryCode.equals("beauty")){
                titleText.setText(getResources().getString(R.string.h_meirong));
            }
        }
        DbManager dm = VehicleApp.getInstance().getDatabase();
        // Without an app-wide database, one named MARACANA_DB.db is opened here before the car
        // list is read.
        if (dm == null) {
            dm = DbManager.create(this, "MARACANA_DB.db", true);
        }
        List<CarContentBean> cars = dm.findAll(CarContentBean.class);
        // The most recently stored car sets the starting brand filter and label.
        if(cars != null && cars.size() > 0){
            brandId = cars.get(cars.size()-1).getBrandId();
            brandText.setText(""+cars.get(cars.size()-1).getCarBrand());
        }
    }

    //绑定监听器
    private void bindListeners(){
        backLayout.setOnClickListener(this);
        mapButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        brandLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        brandClickArea.setOnClickListener(this);
        typeClickArea.setOnClickListener(this);
        sortClickArea.setOnClickListener(this);
        // Row taps and all three popup selections are handled by helper classes built around this
        // activity.
        listView.setOnItemClickListener(new ShopItemClickListener2(this));
        brandPopup.setOnItemSelectListener(new BrandSelectListener(this));
        typePopup.setOnItemSelectListener(new TypeSelectListener3(this));
        sortPopup.setOnItemSelectListener(new SortSelectListener3(this));
    }

    final void showShopList(){
        shopAdapter.setData(shopList);
        listView.setAdapter(shopAdapter);
        // Fewer than 15 rows means no further page, so the load-more footer is hidden.
        if(shopAdapter.getCount() <15){
            listView.setFooterVisible(false);
        }else{
            listView.setFooterVisible(true);
        }
        if(restorePosition){
            listView.setSelectionFromTop(savedPosition, savedOffset);
            restorePosition = false;
        }
        stopListLoading();
    }

    /**
     * Ends both the refresh and the load-more animations, whichever is running.
     */
    final void stopListLoading(){
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    private void loadBrands(){
        //parseRequest ：用来解析{@link #Request}请求得到的返回结果
        BrandQueryParser brandQueryParser = new BrandQueryParser();

        Request<ArrayList<CarBrand>> brandQueryRequest = new Request<ArrayList<CarBrand>>();
        brandQueryRequest.setMethod(Request.METHOD_GET);
        brandQueryRequest.setParser(brandQueryParser);
        brandQueryRequest.setUrl("https://api.shop-service.example/user/v1/rest/auto/brand");

        // Unlike the shop query, this request keeps the default progress setting.
        RequestExecutor repuestExecutor = new RequestExecutor(this);
        BrandQueryCallback brandQueryCallback = new BrandQueryCallback(this);
        repuestExecutor.execute(brandQueryRequest, brandQueryCallback);
    }

    @Override
    public void onRefresh() {
        // The refresh work is posted with no delay, so it runs on a later turn of the handler
        // instead of inside the list callback.
        handler.postDelayed(new RefreshTask4(this), 0);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new LoadMoreTask4(this), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 reloads the current page without the dialog and without resetting
        // page.
        if (resultCode == 1) {
            loadShops(false, false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.btn_title_btn_back_layout:
                finish();
                break;
            case R.id.rl_type:
            case R.id.ll_type:
                selectTab(2,typePopup,typeText);
                break;
            case R.id.rl_paixu:
            case R.id.ll_paixu:
                selectTab(3,sortPopup,sortText);
                break;
            case R.id.btn_top_search://去门店搜索界面
                Intent searchIntent = new Intent(this,WBStoreSearchActivity.class);
                searchIntent.putExtra("categoryCode",categoryCode);
                searchIntent.putExtra("brandIds",brandId);
                searchIntent.putExtra("shopType",shopType);
                this.launch(searchIntent);
                break;
            case R.id.btn_top_map://去地图界面
                // The map opens only when there is at least one shop, because it fits its camera
                // to their positions.
                if(shopList == null || shopList.size()<=0) return ;
                Intent intent = new Intent(this,WBMapActivity.class);
                // The shops go to the map as a serializable extra, with type "list" so its close
                // button stays visible.
                intent.putExtra("shopListVO",shopList);
                intent.putExtra("type","list");
                this.launch(intent);
                break;
            case R.id.rl_brandIds:
            case R.id.ll_brandIds://点击品牌
                // Once brands are loaded the popup opens; otherwise the tap only starts loading
                // them.
                if(brandNames.size()>0){
                    selectTab(1,brandPopup,brandText);
                }else{
                    loadBrands();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached position and area code are read before the views exist, so the first query can
        // use them.
        areaCode = VehicleApp.getInstance().getVehicleAreaCode();
        longitude = VehicleApp.getInstance().getVehicleLng();
        latitude = VehicleApp.getInstance().getVehicleLat();
        setContentView(R.layout.wb_list_new);
        super.initMap(savedInstanceState);
        // initData runs before initViews so the handler, adapter and countdown exist before the
        // list starts calling back.
        initData();
        initViews();
        bindListeners();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        super.onLocationChanged(location);
        countdownTimer.cancel();
        // Position and area code are taken from VehicleApp, not from location.
        longitude = VehicleApp.getInstance().getVehicleLng();
        latitude = VehicleApp.getInstance().getVehicleLat();
        areaCode = VehicleApp.getInstance().getVehicleAreaCode();
        // A fix restarts at page 0 without the progress dialog.
        loadShops(true, false);
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        brandId = intent.getStringExtra("brandId");
        String carBrandName = intent.getStringExtra("brandName");
        // With no brand name in the new Intent, the label shows the all-brands text; the list is
        // then reloaded from page 0 with the dialog.
        brandText.setText(carBrandName == null ? getString(R.string.wb_weibao_text_brand_all) : carBrandName);
        loadShops(true, true);
    }
}
