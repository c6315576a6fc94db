/*
 * Drives the refuel card screen: a card banner, a row of up to three current oil prices, an ad
 * carousel and a pull-to-refresh list of nearby stations. onCreate sets the layout, registers with
 * EventBus, calls initMap and then builds each section, and most sections start their own
 * asynchronous request whose callback object is handed this activity. Fields such as oilPrices and
 * stations hold the loaded data that updateOilPriceView, the adapters and the outgoing intents
 * read. Location fixes trigger station and price reloads, and returning from card activation sets
 * needsReload so onResume fetches card info again.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.framework.util.DrawableUtils;
import com.ralsarex.framework.view.viewflow.CircleFlowIndicator;
import com.ralsarex.framework.view.viewflow.ViewFlow;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;
import com.ralsarex.lejia.bean.home.responsebean.OilCardVO;
import com.ralsarex.huijia.bean.OilPriceVO;
import com.ralsarex.huijia.bean.OilStationDetailVO;
import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.home.ui.activity.dataparser.ActivitiesParser;
import com.ralsarex.lejia.my.adapter.StationAdapter;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyRefuelCardActivity extends VehicleActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {

    ViewFlow adFlow;

    View adDivider;

    FrameLayout adLayout;

    AdPagerAdapter adAdapter;

    ArrayList<ActivitiesItemVO> adItems;

    CircleFlowIndicator adIndicator;

    ViewFlow bannerFlow;

    CircleFlowIndicator bannerIndicator;

    OilCardPagerAdapter bannerAdapter;

    TextView locationText;

    PullToRefreshListView stationList;

    StationAdapter stationAdapter;

    /*
     * 加油站
     */
    ArrayList<OilStationDetailVO> stations;

    /*
     * 页面返回之后需要刷新油卡信息
     */
    private boolean needsReload;

    OilCardVO oilCard;

    /**
     * A null value makes updateOilPriceView hide the whole price row. Otherwise its first three
     * entries fill the left, middle and right slots, and onClick passes the list on to the station
     * list screen.
     */
    List<OilPriceVO> oilPrices;

    boolean adsLoaded, stationsLoaded;

    /**
     * Reads the whole areas.json asset into one string, joining lines with no separator. It then
     * returns the six characters right after the exact text "name": "<city>","code": ". For an
     * entry written as "name": "X","code": "123456" the result is 123456. The match needs that
     * exact spacing and quoting. If there is no match, the asset is empty or reading fails, an
     * empty string comes back.
     */
    private String getAreaCode(String cityName) {
        String code = "";
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(getAssets().open("areas.json")));
            StringBuffer areaBuffer = new StringBuffer();

            String line = "";
            while ( (line = br.readLine()) != null) {
                areaBuffer.append(line);
            }
            br.close();
            if (!TextUtils.isEmpty(areaBuffer.toString())) {
                String tempStr = "\"name\": \"" + cityName + "\",\"code\": \"";
                int startIndex = areaBuffer.toString().indexOf(tempStr);
                if (startIndex >= 0) {
                    code = areaBuffer.toString().substring(startIndex + tempStr.length(), startIndex + tempStr.length() + 6);
                }
            }

        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Order follows the screen from top to bottom. The banner, price and ad steps also start their
     * section's network load, the banner one only for a logged-in user.
     */
    private void initViews() {
        setupTitleBar();
        setupBanner();
        initOilPrice();
        setupAds();
        setupStationList();
    }

    /**
     * isLoading decides both whether a loading indicator shows and whether the user can cancel it.
     * Both calls here pass true: one from setupBanner for a logged-in user and one from onResume
     * after needsReload.
     */
    private void loadOilCardInfo(boolean isLoading) {
        Request req = new Request<OilCardVO>();
        req.setMethod(Request.METHOD_GET);
        req.setUrl("https://api.carservice.example/user/v1/rest/oil/getMyOilCardInfo");
        OilCardInfoParser dataParse = new OilCardInfoParser(this);
        req.setParser(dataParse);
        RequestExecutor reqExec = new RequestExecutor(this);
        reqExec.setShowLoading(isLoading);
        reqExec.setCancelable(isLoading);
        reqExec.execute(req, new OilCardInfoCallback(this));
    }

    /**
     * Makes the inherited title bar transparent with white text and a 32dp-wide back icon; -2 is
     * ViewGroup.LayoutParams.WRAP_CONTENT. The right button is styled and labelled but left GONE,
     * while onClick still routes its id to card activation.
     */
    private void setupTitleBar() {
        super.initTop();
        super.setTitle(R.string.h_refuel_card);
        findViewById(R.id.rl_title).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.v_title_bottom_line).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_title_name)).setTextColor(Color.WHITE);

        ImageView backBtn = (ImageView) findViewById(R.id.back);
        backBtn.setImageResource(R.drawable.hxz_selector_top_back);
        backBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backBtn.getLayoutParams();
        params.width = DensityUtils.dipToPx(this, 32);
        params.height = -2;
        backBtn.requestLayout();

        btn_top_right.setVisibility(View.GONE);
        btn_top_right.setTextColor(Color.WHITE);
        // 激活油卡
        btn_top_right.setText(R.string.pay);
        btn_top_right.setBackgroundColor(Color.TRANSPARENT);

        params = (RelativeLayout.LayoutParams) btn_top_right.getLayoutParams();
        params.width = -2;
        params.height = -2;
        btn_top_right.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        btn_top_right.requestLayout();
    }

    /**
     * Card info is requested only when a user is logged in, so a logged-out visit leaves the
     * banner with whatever OilCardPagerAdapter shows on its own. The page indicator starts hidden.
     */
    private void setupBanner() {
        bannerFlow = (ViewFlow) findViewById(R.id.vf_pager);
        bannerAdapter = new OilCardPagerAdapter(this, this);
        bannerFlow.setAdapter(bannerAdapter);

        bannerIndicator = (CircleFlowIndicator) findViewById(R.id.cfi_pager);
        bannerIndicator.setVisibility(View.GONE);
        if (VehicleApp.getInstance().getLoginUser() != null) {
            loadOilCardInfo(true);
        }
    }

    private void initOilPrice() {
        loadCurrentOilPrice();
    }

    /**
     * The ad container, divider and indicator all start GONE, so the ad area takes no space unless
     * something later makes it visible. The adapter gets an empty list before loadAds runs.
     */
    private void setupAds() {
        adLayout = (FrameLayout) findViewById(R.id.fl_ads);
        adDivider = findViewById(R.id.v_ads_divider);
        adLayout.setVisibility(View.GONE);
        adDivider.setVisibility(View.GONE);
        adFlow = (ViewFlow) findViewById(R.id.vf_ad);
        adIndicator = (CircleFlowIndicator) findViewById(R.id.cfi_ad);
        adIndicator.setVisibility(View.GONE);

        adAdapter = new AdPagerAdapter(this, this);
        adItems = new ArrayList<>();
        adAdapter.setData(adItems);
        adFlow.setAdapter(adAdapter);
        loadAds();
    }

    /**
     * Pull-to-refresh is allowed only from the top, and its listener is this activity, so a pull
     * calls loadNearbyStations. A StationRefreshTask is posted to run 5 seconds later on a Handler
     * created here, which binds to the main thread's looper because onCreate runs there.
     */
    private void setupStationList() {
        locationText = (TextView) findViewById(R.id.tv_location);
        stationList = (PullToRefreshListView) findViewById(R.id.plv_list);
        stationList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        stationList.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));

        stationAdapter = new StationAdapter(this);
        stations = new ArrayList<>();
        stationAdapter.setData(stations);
        stationList.setAdapter(stationAdapter);
        stationList.setOnRefreshListener(this);
        stationList.setOnItemClickListener(this);
        new Handler().postDelayed(new StationRefreshTask(this), 5000);

        findViewById(R.id.tv_more).setOnClickListener(this);
    }

    /**
     * Fills up to three price slots from oilPrices in order: index 0 goes left, 1 middle and 2
     * right, each with its own colour. A status of "1" shows the up icon, "0" the down icon, and
     * any other value hides the icon. With two prices, only the left and middle slots are set and
     * the right slot keeps its earlier state. A null list hides the row, while an empty list
     * leaves it as it was.
     */
    final void updateOilPriceView() {
        if (oilPrices != null) {
            if (oilPrices.size() > 0) {
                findViewById(R.id.ll_type).setVisibility(View.VISIBLE);
                OilPriceVO price = oilPrices.get(0);
                findViewById(R.id.ll_left).setVisibility(View.VISIBLE);
                TextView quality = (TextView) findViewById(R.id.tv_left_quality);
                quality.setText(price.getOilType() + "#");
                quality.setTextColor(getResources().getColor(R.color.transact_color));
                quality.setBackgroundDrawable(DrawableUtils.createShapeDrawable(getResources().getColor(R.color.transact_color), 4, getResources()
                        .getColor(android.R.color.transparent), 10, 10));
                ((TextView) findViewById(R.id.tv_left_price)).setText(AmountFormatter.formatPrice(price.getOilPrice()));
                if ("1".equals(price.getOilPriceStatus())) {
                    findViewById(R.id.iv_left_discount).setVisibility(View.VISIBLE);
                    ((ImageView) findViewById(R.id.iv_left_discount)).setImageResource(R.drawable.icon_price_up);
                } else if ("0".equals(price.getOilPriceStatus())) {
                    findViewById(R.id.iv_left_discount).setVisibility(View.VISIBLE);
                    ((ImageView) findViewById(R.id.iv_left_discount)).setImageResource(R.drawable.icon_price_down);
                } else {
                    findViewById(R.id.iv_left_discount).setVisibility(View.GONE);
                }
            }
            if (oilPrices.size() > 1) {
                OilPriceVO price = oilPrices.get(1);
                findViewById(R.id.ll_middle).setVisibility(View.VISIBLE);
                TextView quality = (TextView) findViewById(R.id.tv_middle_quality);
                quality.setText(price.getOilType() + "#");
                quality.setTextColor(getResources().getColor(R.color.subduction_color));
                quality.setBackgroundDrawable(DrawableUtils.createShapeDrawable(getResources().getColor(R.color.subduction_color), 4, getResources()
                        .getColor(android.R.color.transparent), 10, 10));
                ((TextView) findViewById(R.id.tv_middle_price)).setText(AmountFormatter.formatPrice(price.getOilPrice()));
                if ("1".equals(price.getOilPriceStatus())) {
                    findViewById(R.id.iv_middle_discount).setVisibility(View.VISIBLE);
                    ((ImageView) findViewById(R.id.iv_middle_discount)).setImageResource(R.drawable.icon_price_up);
                } else if ("0".equals(price.getOilPriceStatus())) {
                    findViewById(R.id.iv_middle_discount).setVisibility(View.VISIBLE);
                    ((ImageView) findViewById(R.id.iv_middle_discount)).setImageResource(R.drawable.icon_price_down);
                } else {
                    findViewById(R.id.iv_middle_discount).setVisibility(View.GONE);
                }
            }
            if (oilPrices.size() > 2) {
                OilPriceVO price = oilPrices.get(2);
                findViewById(R.id.ll_right).setVisibility(View.VISIBLE);
                TextView quality = (TextView) findViewById(R.id.tv_right_quality);
                quality.setText(price.getOilType() + "#");
                quality.setTextColor(getResources().getColor(R.color.pay_color));
                quality.setBackgroundDrawable(DrawableUtils.createShapeDrawable(getResources().getColor(R.color.pay_color), 4, getResources()
                        .getColor(android.R.color.transparent), 10, 10));
                ((TextView) findViewById(R.id.tv_right_price)).setText(AmountFormatter.formatPrice(price.getOilPrice()));
                if ("1".equals(price.getOilPriceStatus())) {
                    findViewById(R.id.iv_right_discount).setVisibility(View.VISIBLE);
                    ((ImageView) findViewById(R.id.iv_right_discount)).setImageResource(R.drawable.icon_price_up);
                } else if ("0".equals(price.getOilPriceStatus())) {
                    findViewById(R.id.iv_right_discount).setVisibility(View.VISIBLE);
                    ((ImageView) findViewById(R.id.iv_right_discount)).setImageResource(R.drawable.icon_price_down);
                } else {
                    findViewById(R.id.iv_right_discount).setVisibility(View.GONE);
                }
            }
        } else {
            findViewById(R.id.ll_type).setVisibility(View.GONE);
        }
    }

    /**
     * 搜索附近加油站
     */
    private void loadNearbyStations() {

        // Without a stored fix, the spinner started by a pull still has to be stopped, or the list
        // would stay in its refreshing state.
        if (aMapLocation == null) {
            stationList.onRefreshComplete();
            return;
        }
        Request req = new Request<List<OilStationDetailVO>>();
        // Asks for page 0 with 3 stations within radius 200000 around the current fix. The same
        // coordinates are sent as both the current and the slide position.
        req.setUrl("https://api.carservice.example/user/v1/rest/oilResource/slideOilStationList?page=" + 0 +
                "&size=" + 3 + "&currentlnt=" + aMapLocation.getLongitude() + "&currentlat=" + aMapLocation.getLatitude() + "&radius="
                + 200000 + "&slidelnt=" + aMapLocation.getLongitude() + "&slidelat=" + aMapLocation.getLatitude());
        req.setMethod(Request.METHOD_GET);
        req.setParser(new OilStationListParser(this));
        RequestExecutor reqExec = new RequestExecutor(this);
        reqExec.setShowLoading(false);
        reqExec.setCancelable(false);
        reqExec.execute(req, new OilStationListCallback(this));
    }

    /**
     * Installs the empty view only once; later calls find it already set and do nothing.
     */
    final void showEmptyView() {
        if (stationList.getEmptyView() == null) {
            View empty = View.inflate(this, R.layout.empty, null);
            ((TextView) empty.findViewById(R.id.tv_no)).setText(R.string.no_refuel_station);
            stationList.setEmptyView(empty);
        }
    }

    /**
     * 加载当前油价数据
     */
    private void loadCurrentOilPrice() {
        // An area code stored in the app takes priority. Only when it is empty and a located city
        // is known does the areas.json lookup supply one.
        String areaCode = VehicleApp.getInstance().getVehicleAreaCode();
        if (TextUtils.isEmpty(areaCode) && aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getCity())) {
            areaCode = getAreaCode(aMapLocation.getCity());
        }
        Request req = new Request<List<OilPriceVO>>();
        req.setMethod(Request.METHOD_GET);
        req.setUrl("https://api.carservice.example/user/v1/rest/oilResource/currentOilPrice?areaCode=" + areaCode);
        CurrentOilPriceParser dataParse = new CurrentOilPriceParser(this);
        req.setParser(dataParse);
        RequestExecutor reqExec = new RequestExecutor(this);
        reqExec.setShowLoading(false);
        reqExec.setCancelable(false);
        reqExec.execute(req, new CurrentOilPriceCallback(this));

    }

    private void loadAds() {
        Request req = new Request<ArrayList<ActivitiesItemVO>>();
        req.setMethod(Request.METHOD_GET);
        req.setUrl("https://api.carservice.example/user/v1/rest/pictures?sign=2&type=1005");
        ActivitiesParser dataParse = new ActivitiesParser();
        req.setParser(dataParse);
        RequestExecutor reqExec = new RequestExecutor(this);
        reqExec.setShowLoading(false);
        reqExec.setCancelable(false);
        reqExec.execute(req, new AdsCallback(this));

    }

    /**
     * Pull-down is the only refresh path in use. onPullUpToRefresh stays empty because the mode
     * set in setupStationList allows pulling from the start only.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadNearbyStations();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 1 or 2 flags a reload; code 2 is the card
        // activation screen started from onClick. The reload itself waits for onResume, which
        // Android runs after this callback when the user returns.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
            case 1:
            case 2:
                needsReload = true;
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.btn_top_right:
            startActivityForResult(new Intent(this, OilCardActiveActivity.class), 2);
            break;
        case R.id.tv_more:
            Intent intent = new Intent(this, OilStationListActivity.class);
            // Passes the current fix, which is null before any good location, along with the price
            // list, to the full station list.
            intent.putExtra("pre_location", aMapLocation);
            intent.putExtra("oil_type", (Serializable) oilPrices);
            launch(intent);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuel_card);
        // Registration here pairs with unregister in onDestroy, and onEvent receives MessageEvent
        // posts only between the two.
        EventBus.getDefault().register(this);
        // 创建地图
        initMap(savedInstanceState);
        // Runs after initMap. The price request started inside it reads aMapLocation, which may
        // still be null at this point, so the first request relies on the app's stored area code.
        initViews();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(MessageEvent msg) {

        // Only this code is handled. The banner redraws from its adapter's current data, and no
        // request is made.
        if (2002 == msg.code) { // 更新油卡信息

            bannerAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, OilStationDetailActivity.class);
        // position is shifted down by one before indexing stations, so list row 1 maps to
        // stations[0].
        intent.putExtra("oil_station_bean", stations.get(position - 1));
        launch(intent);
    }

    /**
     * 定位的SDK的回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // A failed fix leaves aMapLocation unset, and loadNearbyStations needs it.
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        // True when the previous fix lies less than 500 m from the new one. For example, fixes 300
        // m apart count as similar and skip the station refresh, while fixes 800 m apart trigger
        // it. With no previous fix it stays false, so the first good fix always refreshes.
        boolean similiar = false;
        if (aMapLocation != null) {
            similiar =
                    AMapUtils.calculateLineDistance(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()),
                            new LatLng(location.getLatitude(), location.getLongitude())) < 500;
        }
        // The distance above is measured against the stored fix from before the new one is passed
        // to the superclass.
        super.onLocationChanged(location);
        locationText.setVisibility(View.GONE);

        if (!similiar) {
            // setRefreshing shows the spinner and, through the refresh listener set in
            // setupStationList, leads to loadNearbyStations.
            stationList.setRefreshing();
        }
        // Prices reload whenever the located city differs from the app's stored vehicle city, even
        // if the fix is close to the last one.
        if (!VehicleApp.getInstance().getVehicleCity().equals(location.getCity())) {
            loadCurrentOilPrice();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the reload, so each flagged return triggers exactly one
        // request, with the loading indicator shown.
        if (needsReload) {
            // 更新油卡信息
            needsReload = false;
            loadOilCardInfo(true);
        }
    }
}
