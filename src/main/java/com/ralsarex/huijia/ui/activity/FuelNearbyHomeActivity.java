/*
 * Hosts the nearby-fuel screen: prices for three grades at the top, and the stations below on
 * either a map fragment or a list fragment that share one container. onCreate attaches an
 * OilPricePresenter and asks it for prices and for stations within 3000 m; it answers through
 * showOilPrices and showStations and is detached in onDestroy. isListMode holds the visible mode
 * and is flipped only by switchFragment. After each flip setupDropMenu rebuilds the filter menus:
 * the map menus reload stations, and the list menus refresh the list fragment with the stored
 * range and brand.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.CustomMenu;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.bean.OilPriceVO;
import com.ralsarex.huijia.bean.OilStationDetailVO;
import com.ralsarex.huijia.callback.StatusCodes;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.fragment.FuelStationListFragment;
import com.ralsarex.huijia.ui.fragment.MapFragment;
import com.ralsarex.huijia.ui.presenter.OilPricePresenter;
import com.ralsarex.huijia.ui.support.MenuCallback;
import com.ralsarex.huijia.ui.view.DropDownLayout;
import com.ralsarex.huijia.ui.view.LinearMenuLayout;
import com.ralsarex.huijia.ui.view.OilStationInfoPopup;
import com.ralsarex.huijia.ui.view.OverlayFloatWindow;
import com.ralsarex.huijia.util.HuijiaUtils;

import java.util.ArrayList;

/**
 * <p>
 * 描述：附近加油首页
 */
public class FuelNearbyHomeActivity extends HuijiaActivity implements
        StatusCodes , OilPricePresenter.OilPriceView {


    @Bind(R.id.ib_map_list)
    ImageButton ib_map_list;
    @Bind(R.id.tv_price_92)
    TextView tv_price_92;
    @Bind(R.id.tv_price_95)
    TextView tv_price_95;
    @Bind(R.id.tv_price_0)
    TextView tv_price_0;
    @Bind(R.id.layout_menu)
    LinearMenuLayout layout_menu;
    @Bind(R.id.layout_drop_menu)
    DropDownLayout layout_drop_menu;
    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * Created and attached in onCreate and detached in onDestroy; it delivers its results back
     * through the OilPriceView methods.
     */
    private OilPricePresenter presenter;
    private View contentView;
    /**
     * Both fragments exist from construction. The map one is added in onCreate and the list one on
     * the first switch; after that they are only hidden and shown.
     */
    private MapFragment mapFragment = new MapFragment();
    private FuelStationListFragment listFragment = new FuelStationListFragment();

    /**
     * Meters; passed to the map fragment as an int and to loadStations as the string "3000".
     */
    private int searchRadius = 3000; //查询半径
    /**
     * The last range and brand picked in list mode. They stay empty until a choice is made and are
     * cleared on every map/list switch.
     */
    private String rangeValue = "";
    private String brandValue = "";

    private static final int MODE_MAP = 1;
    private static final int MODE_LIST = 2;
    /**
     * Starts false and is flipped only in switchFragment; the MODE_ constants serve only as
     * arguments to setupDropMenu.
     */
    private boolean isListMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_fuel_nearby_home, null);
        setContentView(contentView);

        OverlayFloatWindow.create(this, "jy_oil").show();

        presenter = new OilPricePresenter();
        presenter.attach(this);
        presenter.loadOilPrices();
        mapFragment.setRadius(searchRadius);

        initData();
        // isListMode is still false here, so the map menus are built, then replaced at once by the
        // simulated click below.
        if (isListMode) {
            setupDropMenu(MODE_LIST);
        } else {
            setupDropMenu(MODE_MAP);
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_map_or_list, mapFragment).commit();
        presenter.loadStations(searchRadius+"");// 默认为3000米

        // Runs switchButtonClick through the bound listener: the map is hidden, the list fragment
        // is added and isListMode becomes true, so the screen opens in list mode with the list
        // menus.
        findViewById(R.id.ib_map_list).performClick();
        tv_title.setText(getString(R.string.fuel_nearby));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @OnClick(R.id.ib_map_list)
    public void switchButtonClick() {
        // The icon is picked before the flip, so it shows the mode the next tap leads to: starting
        // from the map (false), the map icon appears while the list is visible.
        ib_map_list.setImageResource(isListMode ? R.drawable.list_icon_white : R.drawable.map_icon_white);
        // Clears the list query's range and brand on every switch, together with rangeValue and
        // brandValue, so the next drop-down choice matches the freshly built menus.
        rangeValue = "";
        brandValue = "";
        listFragment.setLocation("", "");
        switchFragment();
        // switchFragment has already flipped isListMode, so the menus built here match the
        // fragment now shown.
        if (isListMode) {
            setupDropMenu(MODE_LIST);
        } else {
            setupDropMenu(MODE_MAP);
        }
    }

    @OnClick(R.id.ib_instruction)
    public void openInstruction() {
        CommonDataRepository.getInstance().openWebPage(this, "jy_oil");
    }

    @OnClick({R.id.btn_fuel_card_record, R.id.btn_get_fuel_card})
    public void onMenuClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_fuel_card:
                // Fetches the URL for the "jy_mflk" key and, only on success, opens it in
                // SynCookieWebActivity through the "url" extra.
                CommonDataRepository.getInstance().loadUrl(this, "jy_mflk", new ApiCallback<String>(this, false) {
                    @Override
                    public void onSuccess(String url) {
                        Intent intent = new Intent(FuelNearbyHomeActivity.this, SynCookieWebActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.btn_fuel_card_record:
                // Card records need a signed-in user; otherwise the login screen opens instead.
                if (HuijiaApplication.getInstance().isLoggedIn()) {
                    startPage(FuelCardActivity.class);
                } else {
                    HuijiaUtils.startLoginActivity((Context) this);
                }
                break;

        }
    }

    private void initData() {
    }

    private void setupDropMenu(int mode) {
        // Clearing first keeps repeated calls from stacking the new menus on top of the previous
        // mode's ones.
        layout_drop_menu.removeAllViews();
        if (mode == MODE_MAP) {
            layout_drop_menu.addDropDown("范围",
                    new CustomMenu[]{new CustomMenu("1000米", "1000"),
                            new CustomMenu("2000米", "2000"),
                            new CustomMenu("3000米", "3000")}, new MenuCallback() {
                        @Override
                        public void onMenuSelected(CustomMenu param) {
                            // Picking "2000米" gives the value "2000": the map radius becomes 2000
                            // and stations are reloaded with the same string.
                            mapFragment.setRadius(Integer.valueOf(param.value));
                            presenter.loadStations(param.value);
                        }
                    });
        } else if (mode == MODE_LIST) {
            layout_drop_menu.addDropDown("范围",
                    new CustomMenu[]{new CustomMenu("1000米", "1000"),
                            new CustomMenu("2000米", "2000"),
                            new CustomMenu("3000米", "3000")}, new MenuCallback() {
                        @Override
                        public void onMenuSelected(CustomMenu param) {
                            // Range and brand are sent together, so choosing 2000 after brand "1"
                            // calls setLocation("2000", "1") before the list refreshes.
                            rangeValue = param.value;
                            listFragment.setLocation(rangeValue, brandValue);
                            listFragment.onRefresh();
                        }
                    });
            layout_drop_menu.addDropDown("品牌",
                    new CustomMenu[]{new CustomMenu("中石油", "1"),
                            new CustomMenu("中石化", "2"),
                            new CustomMenu("其他", "3")}, new MenuCallback() {
                        @Override
                        public void onMenuSelected(CustomMenu param) {
                            // Keeps the stored range, so each filter choice narrows the list by
                            // both menus at once.
                            brandValue = param.value;
                            listFragment.setLocation(rangeValue, brandValue);
                            listFragment.onRefresh();
                        }
                    });
        }
    }

    private void switchFragment() {
        FragmentTransaction transation = getSupportFragmentManager().beginTransaction();
        // The defaults describe a map-to-list switch; the branch reverses them and updates
        // isListMode before the transaction runs.
        Fragment target = listFragment;
        HuijiaFragment from = mapFragment;
        if (isListMode) {
            target = mapFragment;
            from = listFragment;
            isListMode = false;
        } else {
            isListMode = true;
        }
        // The target is added only the first time; later switches hide and show, so each fragment
        // instance and its views are kept.
        if (!target.isAdded()) {
            transation.hide(from).add(R.id.fl_map_or_list, target).commit();
        } else {
            transation.hide(from).show(target).commit();
        }
    }

    @Override
    public void showOilPrices(ArrayList<OilPriceVO> oilPrices) {
        for (OilPriceVO oilPrice : oilPrices) {
            String type = oilPrice.getOilType();
            // Only the types "92", "95" and "0" update a label. Any other grade is ignored, and a
            // label keeps its old text if its grade is absent.
            switch (type) {
                case "92":
                    tv_price_92.setText(NumberUtils.formatCentsFixed(oilPrice.getOilPrice()));
                    break;
                case "95":
                    tv_price_95.setText(NumberUtils.formatCentsFixed(oilPrice.getOilPrice()));
                    break;
                case "0":
                    tv_price_0.setText(NumberUtils.formatCentsFixed(oilPrice.getOilPrice()));
                    break;
            }
        }
    }

    @Override
    public void showStations(ArrayList<OilStationDetailVO> stations) {
        ArrayList<MapMarker> markers = new ArrayList<>();
        for (OilStationDetailVO marker : stations) {
            // Each station becomes a marker at its latitude and longitude and is carried as the
            // marker's object, so a tap can find the station again.
            LatLng latLng = new LatLng(marker.getLat(), marker.getLng());
            markers.add(new MapMarker(latLng, marker));
        }
        // One popup serves every marker from this batch; each call replaces both the markers and
        // the select listener.
        final OilStationInfoPopup popup = new OilStationInfoPopup(this);
        mapFragment.setMarkers(markers);
        mapFragment.setOnMarkerSelectListener(new MapFragment.OnMarkerSelectListener() {
            @Override
            public void onMarkerSelected(MapMarker selected) {
                Object tag = selected.object;
                // Only markers that hold a station open the popup, which is anchored to the
                // activity's root view.
                if (tag != null && tag instanceof OilStationDetailVO) {
                    OilStationDetailVO oilStation = (OilStationDetailVO) tag;
                    popup.show(contentView, oilStation);
                }
            }
        });

    }
}
