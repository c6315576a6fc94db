/*
 * Lets the user pick a city from a full list, a hot list, a letter index, a pinyin search or the
 * current location, and returns it to the caller. onCreate builds both adapters, loads the city
 * lists from the cache or the server, wires the views and starts a single location fix. The result
 * of that fix is handed to the list adapter as a location state. A tap on a city in either list
 * sends it back under the "city" extra with RESULT_OK and finishes. allCities and hotCities are
 * shared by loading, search and display, and the location client lives from onCreate to onDestroy.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.City;
import com.ralsarex.huijia.bean.CityVO;
import com.ralsarex.huijia.bean.ResAreaVO;
import com.ralsarex.framework.util.LogUtils;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.huijia.ui.adapter.CityAdapter;
import com.ralsarex.huijia.ui.adapter.CitySearchAdapter;
import com.ralsarex.huijia.ui.widget.letter.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

public class CityPickerActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "onLocationChanged";

    private ListView allCityList;

    private SideLetterBar sideLetterBar;
    private EditText searchEdit;
    private ImageView clearButton;
    private ViewGroup emptyView;
    private ListView searchResultList;

    private CityAdapter allCityAdapter;
    private CitySearchAdapter searchAdapter;

    public static final int REQUEST_PICK_CITY = 2333;

    public static final String EXTRA_PICKED_CITY = "picked_city";

    /**
     * Filled either from the cache keys "all_city" and "hot_city" or from the server response;
     * searchCities and the list adapter both read allCities.
     */
    private ArrayList<City> allCities;
    private ArrayList<City> hotCities;

    /**
     * Created in startLocation and reused by the relocate tap and by onDestroy.
     */
    private AMapLocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);

        allCityAdapter = new CityAdapter(this);
        // Starts with no data; searchCities results are pushed into it as the user types.
        searchAdapter = new CitySearchAdapter(this, null);

        // loadCityData runs before initViews and may call showCityList at once when the cache is
        // filled; the adapter already exists, so its data is in place when the list is attached.
        // startLocation runs last, yet locationClient is still created before any relocate tap can
        // reach onLocateClick.
        loadCityData();
        initViews();

        startLocation();
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        locationClient = new AMapLocationClient(this);

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix per startLocation call; onLocateClick calls startLocation again to get a fresh
        // fix.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);

        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null location is ignored and leaves the adapter's state unchanged; only error
                // code 0 is treated as a fix.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        String province = aMapLocation.getCity();
                        String cityStr = aMapLocation.getDistrict();
                        LogUtils.e(TAG, "city: " + province);
                        LogUtils.e(TAG, "district: " + aMapLocation.getAdCode());
                        String address = StringUtils.stripAdministrativeSuffix(province, cityStr);
                        LogUtils.e(TAG, "city: " + address);

                        String adCode = aMapLocation.getAdCode();
                        // The city code keeps the first four digits of the district code and
                        // appends "00", so "123456" becomes "123400". A null or shorter code, like
                        // a failed fix, sets state 666 with no city.
                        if (adCode != null && adCode.length() >= 4) {
                            allCityAdapter.setLocationState(888,
                                    new City(address, adCode.substring(0, 4) + "00"));
                        } else {
                            allCityAdapter.setLocationState(666, null);
                        }
                    } else {
                        allCityAdapter.setLocationState(666, null);
                    }
                }
            }
        });
        locationClient.startLocation();
    }

    /**
     * 加载城市列表数据
     */
    private void loadCityData() {
        // Unchecked casts: the cache returns whatever was stored under these keys, and this class
        // stores an ArrayList<City> there.
        allCities = (ArrayList<City>) CacheManager.getInstance().get("all_city");
        hotCities = (ArrayList<City>) CacheManager.getInstance().get("hot_city");

        // Only the full list decides whether to fetch, so a cached full list is shown without
        // fetching even when the hot list is missing.
        if (allCities == null || allCities.size() <= 0) {
            ApiClient.getInstance().getAppApi().getCities()
                    .enqueue(new ApiCallback<ArrayList<CityVO>>(this) {
                        @Override
                        public void onSuccess(ArrayList<CityVO> citys) {
                            if (citys != null && citys.size() > 0) {
                                // Fresh lists replace any cached ones; 100 and 10 are only
                                // starting capacities.
                                allCities = new ArrayList<>(100);
                                hotCities = new ArrayList<>(10);
                                // 将城市信息分离到allCities,hotCities
                                for (int i = 0; i < citys.size(); i++) {
                                    CityVO cityVO = citys.get(i);
                                    // A group whose initial is "hotCity" goes to hotCities without
                                    // an initial. Every other group's cities go to allCities,
                                    // tagged with that group's initial. Groups with a null or
                                    // empty city array are skipped.
                                    String cityTitle = cityVO.getInitial();
                                    if (cityVO.getCityList() != null && cityVO.getCityList().length > 0) {
                                        ResAreaVO[] cities = cityVO.getCityList();
                                        if ("hotCity".equals(cityTitle)) {
                                            for (int j = 0; j < cities.length; j++) {
                                                City city = new City(cities[j].getAreaName(),
                                                        cities[j].getGovernmentCode());
                                                hotCities.add(city);
                                            }
                                        } else {
                                            for (int j = 0; j < cities.length; j++) {
                                                City city = new City(cities[j].getAreaName(),
                                                        cities[j].getGovernmentCode(), cityTitle);
                                                allCities.add(city);
                                            }
                                        }
                                    }
                                }
                            }

                            // The cache is written only when the full list is non-empty, so an
                            // empty response is fetched again on the next visit.
                            if (allCities != null && allCities.size() > 0) {
                                CacheManager.getInstance().put("all_city",
                                        allCities);
                                CacheManager.getInstance().put("hot_city",
                                        hotCities);
                            }

                            // Runs after every successful response, even a null or empty one, and
                            // shows whatever lists are held.
                            showCityList();
                        }
                    });
        } else {
            showCityList();
        }
    }

    private void showCityList() {
        // The click listener is set again on each call, replacing the previous one.
        allCityAdapter.setData(allCities, hotCities);
        allCityAdapter.setOnCityClickListener(new CityAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(City city) {
                returnResult(city);
            }

            @Override
            public void onLocateClick() {
                LogUtils.e("onLocateClick", "重新定位...");
                // State 111 is set before relocating; the listener in startLocation later replaces
                // it with 888 or 666 once a non-null result arrives.
                allCityAdapter.setLocationState(111, null);

                locationClient.startLocation();
            }
        });
    }

    /**
     * 初始化View
     */
    private void initViews() {
        allCityList = (ListView) findViewById(R.id.listview_all_city);
        allCityList.setAdapter(allCityAdapter);

        TextView letterOverlay = (TextView) findViewById(R.id.tv_letter_overlay);
        sideLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        sideLetterBar.setOverlay(letterOverlay);
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Scrolls the full list to the row the adapter maps to the touched letter.
                int position = allCityAdapter.getPositionForSection(letter);
                allCityList.setSelection(position);
            }
        });

        searchEdit = (EditText) findViewById(R.id.et_search);
        // clearButton, emptyView and searchResultList are assigned further down in initViews; this
        // watcher only reads them on text changes, which come after initViews returns.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // Empty text hides the clear button, the empty view and the result list.
                if (TextUtils.isEmpty(keyword)) {
                    clearButton.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    searchResultList.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    // The result list is shown first and is hidden again below when nothing
                    // matches.
                    searchResultList.setVisibility(View.VISIBLE);

                    List<City> result = searchCities(keyword);
                    // With no match the empty view is shown and the previous results are hidden.
                    if (result == null || result.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        searchResultList.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        searchAdapter.setData(result);
                    }
                }
            }
        });

        emptyView = (ViewGroup) findViewById(R.id.empty_view);
        searchResultList = (ListView) findViewById(R.id.listview_search_result);
        searchResultList.setAdapter(searchAdapter);
        searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                City city = searchAdapter.getCity(position);
                returnResult(city);
            }
        });

        clearButton = (ImageView) findViewById(R.id.iv_search_clear);
        clearButton.setOnClickListener(this);
    }

    /**
     * 模糊查询
     */
    private ArrayList<City> searchCities(String keyword) {
        // Returns a new list that is empty, not null, when nothing matches or allCities is not
        // loaded.
        ArrayList<City> data = new ArrayList<>();
        if (allCities != null && allCities.size() > 0) {
            for (int index = 0; index < allCities.size(); index++) {
                String pinyin = allCities.get(index).getPinyin();

                // A city matches when the lowercased keyword begins with its whole lowercased
                // pinyin: keyword "abcd" matches pinyin "abc", but keyword "ab" does not. Cities
                // with null pinyin are skipped.
                if (pinyin != null
                        && keyword.toLowerCase().startsWith(pinyin.toLowerCase())) {
                    data.add(allCities.get(index));
                }
            }
        }
        return data;
    }

    /**
     * Returns the chosen city under the "city" extra with RESULT_OK and closes the picker.
     */
    private void returnResult(City city) {
        Intent data = new Intent();
        data.putExtra("city", city);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_clear:
                // Setting empty text also fires afterTextChanged, which hides the same three
                // views.
                searchEdit.setText("");
                clearButton.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                searchResultList.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Stops and destroys the location client started in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.stopLocation();
        locationClient.onDestroy();
    }
}
