/*
 * Shows a searchable city picker: a list of cities sorted by a pinyin comparator, with a hot-city
 * grid as its header, a letter side bar, a filter box and a location area. initViews builds the
 * list at once from the cached city JSON, then requests the list from the server with the cached
 * version number, and CityListCallback receives the reply. Parallel lists of names, government
 * codes and initials are zipped into items by buildCityItems, and filterCities narrows those items
 * for a query. Each onStart checks the GPS provider and switches the location area between its
 * normal and failed states.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.huijia.ui.widget.SideBar;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.city.responsebean.City;
import com.ralsarex.lejia.bean.city.responsebean.CityBean;
import com.ralsarex.lejia.bean.city.responsebean.CityContentBean;
import com.ralsarex.lejia.home.ui.activity.dataparser.CitysQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CacheUtils;
import com.ralsarex.lejia.pub.widget.ClearEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityActivity extends VehicleActivity {
    private SideBar sideBar;
    private TextView dialogText;
    private ClearEditText filterEdit;
    private LinearLayout locationLayout;

    /**
     * Parsed city groups, with the hot-city group kept apart from the lettered groups.
     */
    City city;
    CityAdapter cityAdapter;

    String lastQuery;
    /**
     * Names flattened from all lettered groups, where index i lines up with governmentCodes and
     * initials at index i.
     */
    String[] cityNames;

    ListView cityListView;
    ArrayList<String> governmentCodes = new ArrayList<String>();
    ArrayList<String> initials = new ArrayList<String>();
    /**
     * All city items, sorted. filterCities does nothing while this is null, which holds until a
     * non-empty cache has been loaded.
     */
    List<BrandItem> cityItems;
    PinyinComparator pinyinComparator;

    HotCityAdapter hotCityAdapter;
    GridView hotCityGrid;
    TextView noDataText;
    TextView cityNameText;
    ArrayList<BrandItem> hotCities;
    LinearLayout initLayout;
    LinearLayout locationFailedLayout;
    String locatedCity;
    /**
     * The last location-off dialog, kept so onStart can dismiss it before showing a new one.
     */
    Dialog gpsDialog;

    /**
     * Zips the three lists by index, so initials and governmentCodes need at least cities.length
     * entries. An initial is kept only when it is exactly one capital letter A to Z; anything
     * else, such as "a" or "AB", files the city under "#".
     */
    final List<BrandItem> buildCityItems(String[] cities, ArrayList<String> initials,
            ArrayList<String> governmentCodes) {
        List<BrandItem> cityItems = new ArrayList<BrandItem>();
        for (int i = 0; i < cities.length; i++) {
            BrandItem bi = new BrandItem();
            bi.setName(cities[i]);
            String initial = initials.get(i);
            if (initial.matches("[A-Z]")) {
                bi.setInitial(initial.toUpperCase());
            } else {
                bi.setInitial("#");
            }
            bi.setGovernmentCode(governmentCodes.get(i));
            cityItems.add(bi);
        }
        return cityItems;
    }

    /**
     * The hot-city layout is added as a list header with isSelectable false. loadCityList shows
     * cached data first, and the server request comes last, after every view and adapter it
     * touches exists.
     */
    private void initViews() {
        cityNameText = (TextView) findViewById(R.id.city_name);
        initLayout = (LinearLayout) findViewById(R.id.init_layout);
        locationFailedLayout = (LinearLayout) findViewById(R.id.loc_layout);
        locationLayout = (LinearLayout) findViewById(R.id.location_layout);
        locationLayout.setOnClickListener(new LocationClickListener(this));

        pinyinComparator = new PinyinComparator();
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialogText = (TextView) findViewById(R.id.dialog);
        // The side bar shows the touched letter in dialogText, and SideBarTouchListener handles
        // letter changes.
        sideBar.setTextView(dialogText);
        sideBar.setOnTouchingLetterChangedListener(new SideBarTouchListener(this));
        PullToRefreshListView listView = (PullToRefreshListView) findViewById(R.id.plv_country);
        cityListView = listView.getRefreshableView();
        View view = LayoutInflater.from(this).inflate(R.layout.hot_city, cityListView, false);
        noDataText = (TextView) view.findViewById(R.id.tv_no_data);
        hotCityGrid = (GridView) view.findViewById(R.id.gv_hot_city);
        hotCityAdapter = new HotCityAdapter(this, this);
        hotCities = new ArrayList<BrandItem>();
        hotCityAdapter.setData(hotCities);
        hotCityGrid.setAdapter(hotCityAdapter);
        hotCityGrid.setOnItemClickListener(new HotCityItemClickListener(this));
        cityListView.addHeaderView(view, null, false);

        cityListView.setOnItemClickListener(new CityItemClickListener(this));
        filterEdit = (ClearEditText) findViewById(R.id.filter_edit);
        filterEdit.addTextChangedListener(new FilterTextWatcher(this));
        cityListView.setOnTouchListener(new ListTouchListener(this));
        loadCityList();
        requestCityList();
    }

    /**
     * A city matches if its name contains the query, or if the upper-cased query starts with the
     * city's initial. For example, "bj" becomes "BJ", which starts with "B", so every city under B
     * is kept, while a query in Chinese characters matches by name only. An empty query reuses
     * cityItems itself, so the sort below reorders that list in place.
     */
    final void filterCities(String query) {
        if (cityItems != null) {
            List<BrandItem> filterCities = new ArrayList<BrandItem>();
            if (!TextUtils.isEmpty(query)) {
                filterCities.clear();
                for (BrandItem bi : cityItems) {
                    if (bi.getName().indexOf(query.toString()) != -1
                            || query.toString().toUpperCase().startsWith(bi.getInitial())) {
                        filterCities.add(bi);
                    }
                }
            } else {
                filterCities = cityItems;
            }
            Collections.sort(filterCities, pinyinComparator);
            cityAdapter.setData(filterCities);
        }
    }

    /**
     * Builds everything from the "new_city_list" cache only; with an empty cache the list gets no
     * adapter. The group whose initial is "hotCity" supplies the hot cities. All other groups are
     * flattened into three parallel lists of name, government code and group initial.
     * governmentCodes and initials are appended to and never cleared here.
     */
    void loadCityList() {
        String cityCache = CacheUtils.getString("new_city_list");
        if (!TextUtils.isEmpty(cityCache)) {
            city = new City();
            List<CityBean> cityBeans = JSON.parseArray(cityCache, CityBean.class);
            List<CityBean> allCityBeans = new ArrayList<CityBean>();
            for (CityBean currentBean : cityBeans) {
                // The hot-city group feeds only the hot grid and never the lettered list.
                if ("hotCity".equals(currentBean.getInitial())) {
                    city.setHotCitys(currentBean.getCityList());
                } else if (!"hotCity".equals(currentBean.getInitial())) {
                    allCityBeans.add(currentBean);
                }
            }
            city.setCb(allCityBeans);
            if (city != null) {
                int size2 = city.getCb().size();// 集合的大小
                ArrayList<String> cityNamearrayList = new ArrayList<String>();
                for (int j = 0; j < size2; j++) {
                    ArrayList<CityContentBean> list1 = (ArrayList<CityContentBean>) city.getCb().get(j)
                            .getCityList();

                    // Each city carries its group's initial, so a group "B" with three cities
                    // appends "B" three times to initials.
                    for (int m = 0; m < list1.size(); m++) {
                        cityNamearrayList.add(list1.get(m).getAreaName());
                        governmentCodes.add(list1.get(m).getGovernmentCode());
                        initials.add(city.getCb().get(j).getInitial());
                    }
                }
                cityNames = cityNamearrayList.toArray(new String[cityNamearrayList.size()]);
                cityItems = buildCityItems(cityNames, initials, governmentCodes);
                Collections.sort(cityItems, pinyinComparator);
                cityAdapter = new CityAdapter(this, cityItems);
                cityListView.setAdapter(cityAdapter);
                // Hot cities are rebuilt from scratch on each load and get a name and a code but
                // no initial.
                hotCities.clear();
                // With no hot cities, the grid is hidden and the no-data text is shown in its
                // place.
                if (city == null || city.getHotCitys() == null || city.getHotCitys().size() <= 0) {
                    hotCityGrid.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                } else {
                    hotCityGrid.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    BrandItem mybrandItem;
                    List<CityContentBean> list = city.getHotCitys();

                    for (CityContentBean bean : list) {
                        mybrandItem = new BrandItem();
                        mybrandItem.setName(bean.getAreaName());
                        mybrandItem.setGovernmentCode(bean.getGovernmentCode());
                        hotCities.add(mybrandItem);
                    }
                }
                hotCityAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetInvalidated();
            }
        }
    }

    /**
     * Sends a GET with the version last stored under "city_version", or -1 when none is stored,
     * and the reply goes to CityListCallback.
     */
    private void requestCityList() {
        Request request = new Request();
        request.setRequestType(Request.METHOD_GET);
        request.setParser(new CitysQueryParser());
        request.setUrl("https://app.example/user/v1/rest/area/cityList?version="
                + CacheUtils.getInt("city_version", -1));
        RequestExecutor requestExecutor = new RequestExecutor(this);
        requestExecutor.execute(request, new CityListCallback(this));
    }

    /**
     * Shows the location-off dialog and also switches the location area to its failed state, so
     * the screen looks the same as when locating fails. GpsSettingsListener and GpsCancelListener
     * handle the two buttons.
     */
    private void showLocationDisabledDialog() {
        View convertView = LayoutInflater.from(this).inflate(R.layout.cancel_dialog_tip, null, false);
        gpsDialog = new Dialog(this, R.style.dialog_tip);
        gpsDialog.setCanceledOnTouchOutside(true);
        gpsDialog.setContentView(convertView);
        gpsDialog.show();
        TextView dialogTitle = (TextView) convertView.findViewById(R.id.dialog_title);
        TextView cancelContent = (TextView) convertView.findViewById(R.id.cancel_content);
        TextView settingBtn = (TextView) convertView.findViewById(R.id.commit_btn);
        TextView cancelBtn = (TextView) convertView.findViewById(R.id.cancel_btn);
        dialogTitle.setText("定位未开启");
        cancelContent.setText(getResources().getString(R.string.hxz_dialog_tip));
        cancelBtn.setText("取消");
        settingBtn.setText("设置");

        // 定位失败等同于不可用
        initLayout.setVisibility(View.GONE);
        locationFailedLayout.setVisibility(View.VISIBLE);
        cityNameText.setText("无法定位当前城市，请稍后再试");
        cityNameText.setTextColor(getResources().getColor(R.color.black));
        settingBtn.setOnClickListener(new GpsSettingsListener(this));
        cancelBtn.setOnClickListener(new GpsCancelListener(this));
    }

    /**
     * Only the GPS provider is checked, so network-based location does not count as enabled here.
     */
    private boolean isGpsEnabled() {
        LocationManager locationManager = ((LocationManager) getSystemService(Context.LOCATION_SERVICE));
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_main);
        // The base class's map and title bar are set up before initViews, which reads the cache
        // and sends the request.
        super.initMap(savedInstanceState);
        super.initTop();
        setTitle(R.string.h_xuanzhechengshi);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the screen, for example after coming back from settings,
        // so GPS is checked again each time. A dialog that is still showing is dismissed first so
        // that dialogs do not stack.
        if (!isGpsEnabled()) {
            if (gpsDialog != null && gpsDialog.isShowing()) {
                gpsDialog.dismiss();
            }
            showLocationDisabledDialog();
        } else {
            initLayout.setVisibility(View.VISIBLE);
            locationFailedLayout.setVisibility(View.GONE);
        }
        // A new LocationFinishListener is set on each start.
        setOnLocationFinishListener(new LocationFinishListener(this));
    }
}
