/*
 * Lets the user type an address, shows matching places in a city, and saves the tapped place
 * through AddressEditPresenter. Typing feeds a debounced Rx stream that calls searchPois off the
 * main thread and hands each result to showPoiResult, which fills both the adapter and poiItems.
 * An item click reads poiItems at the same position and turns that place into an AddressVO. The
 * searched city is the app's current one until a city chosen in SmxcCityActivity is stored in
 * location. The presenter is attached in onCreate and detached, together with the search stream,
 * in onDestroy.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.amap.PoiItem;
import com.ralsarex.huijia.bean.amap.PoiResult;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.view.TextChangeObservable;
import com.ralsarex.huijia.ui.widget.recyclerview.DividerItemDecoration;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.bean.CityBean;
import com.ralsarex.smxc.ui.adapter.AddressItemAdapter;
import com.ralsarex.smxc.ui.presenter.AddressEditPresenter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AddAddressActivity extends HuijiaActivity implements AddressEditPresenter.AddressEditView {
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.et_address)
    EditText et_address;
    @Bind(R.id.super_recycler_view)
    SuperRecyclerView super_recycler_view;
    private AddressItemAdapter addressAdapter = new AddressItemAdapter();
    /**
     * Read from the "type" extra, 1 when absent, and copied onto every AddressVO saved here.
     */
    private int addressType;
    private AddressEditPresenter presenter = new AddressEditPresenter();
    /**
     * City picked in onActivityResult; null until then, and while null, searches use the app's
     * location.
     */
    private Location location;

    /**
     * Mirrors the adapter's items so a clicked position maps to the same place.
     */
    private ArrayList<PoiItem> poiItems=new ArrayList<>();
    private Disposable searchDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smxc_activity_add_address);
        presenter.attach(this);

        addressType = getIntent().getIntExtra("type", 1);
        tv_city.setText(HuijiaApplication.getInstance().getLocation().getCityName());
        super_recycler_view.setLoadMoreEnable(false);
        super_recycler_view.setPullToRefreshEnable(false);
        super_recycler_view.addItemDecoration(new DividerItemDecoration(this));
        super_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        super_recycler_view.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position indexes poiItems, which showPoiResult refills with the same list it
                // gives the adapter.
                PoiItem poiItem = poiItems.get(position);
                AddressVO addressVO = new AddressVO();
                addressVO.setAreaCode(poiItem.getAdcode());
                addressVO.setAddress(poiItem.getAddress());
                //获取所在的街道信息
                addressVO.setStreet(poiItem.getName());
                addressVO.setProvinceCode(poiItem.getPcode());
                //取adcode前4位代表的city
                addressVO.setAddressType(addressType);
                // City code is the first four characters of the area code plus "00": adcode
                // "440305" gives "440300".
                addressVO.setCityCode(poiItem.getAdcode().substring(0, 4) + "00");
                // The location string is read as "longitude,latitude"; see parseLatLng.
                LatLng mdPoint=parseLatLng(poiItem.getLocation());
                addressVO.setLatitude(mdPoint.latitude);
                addressVO.setLongitude(mdPoint.longitude);
                presenter.saveAddress(addressVO);
            }
        });
        // Each edit is debounced for 400 ms on the main thread, so only the text present after a
        // pause is searched, and empty text is dropped instead of searched.
        searchDisposable = Observable.create(new TextChangeObservable(et_address))
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        return charSequence.toString().length() > 0;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<CharSequence, Observable<PoiResult>>() {
                    @Override
                    public Observable<PoiResult> apply(CharSequence charSequence) throws Exception {
                        // A picked city takes precedence over the app's location.
                        Location loc = null;
                        if (location != null) {
                            loc = location;
                        } else {
                            loc = HuijiaApplication.getInstance().getLocation();
                        }
                        return searchPois(charSequence, loc);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PoiResult>() {
                    @Override
                    public void accept(PoiResult result) throws Exception {
                        showPoiResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Searches places in the city of loc. A failed search is toasted and ends without a result,
     * so the typing stream that asked goes on searching. AddAddressWithMapActivity searches the
     * same way.
     */
    static Observable<PoiResult> searchPois(CharSequence key, Location loc) {
        // observeOn comes before doOnError so the failure toast is shown on the main thread; the
        // city name of loc is sent as the search area.
        return ApiClient.getInstance().getAppApi().searchPoisByKeyAsync(key.toString(), loc.getCityName(), "all")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        AndroidUtils.showToast("搜索失败，请稍后重试");
                    }
                })
                .onErrorResumeNext(Observable.<PoiResult>empty());
    }

    /**
     * Returns false and shows a toast when address is null or empty, true otherwise.
     */
    private boolean checkAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            AndroidUtils.showToast("请输入地址信息");
            return false;
        }
        return true;
    }

    @Override
    public void showPoiResult(PoiResult result) {
        // Cleared first, and a null result empties the list, so nothing stale is clickable and the
        // toast below still fires.
        poiItems.clear();
        if(result!=null){
            ArrayList<PoiItem> pois = result.getPois();
            if(!CollectionUtils.isListEmpty(pois)){
                poiItems.addAll(pois);
            }
            // Adapter updates are skipped once the activity is finishing or, from API 17 where
            // isDestroyed exists, destroyed; poiItems is still updated.
            if(!isFinishing()){
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                    if(!isDestroyed()){
                        addressAdapter.setItems(pois);
                    }
                }else{
                    addressAdapter.setItems(pois);
                }
            }
        }else{
            addressAdapter.setItems(null);
        }
        // The toast covers both a null result and a result with no places.
        if(CollectionUtils.isListEmpty(poiItems)){
            AndroidUtils.showToast("没有找到和输入内容相关的地址");
        }
    }

    /**
     * Left empty: this screen lists search results, not saved addresses.
     */
    @Override
    public void showAddresses(ArrayList<AddressVO> addresses) {

    }

    @Override
    public void onServiceUnavailable() {

    }

    @OnClick(R.id.tv_city)
    public void toCityActivity() {
        // Request code 1 is the one onActivityResult matches.
        Intent intent = new Intent(this, SmxcCityActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result carrying data is taken, whatever resultCode is; the new Location keeps the
        // app's coordinates but takes the picked city's id and its name passed through
        // StringUtils.stripCitySuffix.
        if (requestCode == 1 && data != null) {
            CityBean cityBean = (CityBean) data.getSerializableExtra("city");
            Location myLocation = HuijiaApplication.getInstance().getLocation();
            location = new Location(StringUtils.stripCitySuffix(cityBean.getCityName()), cityBean.getCityId(), myLocation.getLatitude(), myLocation.getLongitude());
            tv_city.setText(location.getCityName());
        }
    }

    @OnClick(R.id.tv_cancel)
    public void cancel(){
        finish();
    }

    @Override
    public void onAddressChecked(AddressVO address) {
    }


    @Override
    public void onEvent(CodeEvent event) {
        // Closes the screen on the address-added code; every other code is ignored.
        switch (event.code) {
            case CodeEvent.COMMON_ADDRESS_ADD_SUCCESS:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the typing stream so no search result reaches this activity after it is
        // destroyed.
        searchDisposable.dispose();
        presenter.detach();
    }

    /**
     * Reads a "longitude,latitude" string: "113.9,22.5" gives LatLng(22.5, 113.9). Null or empty
     * input gives (0, 0).
     */
    private LatLng parseLatLng(String mapStr) {
        LatLng mdPoint;
        if (!TextUtils.isEmpty(mapStr)) {
            String[] mapPoint = mapStr.split(",");
            mdPoint = new LatLng(Double.valueOf(mapPoint[1]), Double.valueOf(mapPoint[0]));
        } else {
            mdPoint = new LatLng(0, 0);
        }

        return mdPoint;
    }
}
