/*
 * Lets the user pick an address from a map fragment or from a list showing typed-search results,
 * button-search results or addresses from the presenter, then returns, saves or checks it
 * depending on the intent_source extra. Places from every source become AddressVO through
 * toAddressVO and go through selectAddress, except SELECT_CART events, which are saved directly.
 * Touching the search field hides the map and loads addresses; back brings the map back before it
 * leaves the screen. A checked address arrives in onAddressChecked and is returned as the activity
 * result.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.amap.PoiItem;
import com.ralsarex.huijia.bean.amap.PoiResult;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.OnAddressSelectedEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.AlertDialog;
import com.ralsarex.huijia.ui.view.TextChangeObservable;
import com.ralsarex.huijia.ui.widget.recyclerview.DividerItemDecoration;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.ui.adapter.AddressItemAdapter;
import com.ralsarex.smxc.ui.fragment.AddressMapFragment;
import com.ralsarex.smxc.ui.presenter.AddressEditPresenter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class AddAddressWithMapActivity extends HuijiaActivity implements AddressEditPresenter.AddressEditView {
    @Bind(R.id.rv_his_address_list)
    RecyclerView rv_his_address_list;
    @Bind(R.id.et_search_key)
    EditText           et_search_key;
    /**
     * Holds PoiItems for every list source, so one click handler covers them all.
     */
    private AddressItemAdapter addressAdapter = new AddressItemAdapter();
    /**
     * From the "type" extra, 0 when absent; copied onto each AddressVO built here.
     */
    private int addressType;
    private AddressEditPresenter presenter = new AddressEditPresenter();
    /**
     * Added to fl_container in onCreate and then only shown or hidden, never replaced, so the same
     * instance stays in place.
     */
    private AddressMapFragment mapFragment = new AddressMapFragment();
    /**
     * From the "intent_source" extra and compared with the SELECT_ constants; 0 when absent, which
     * is SELECT_RETURN.
     */
    private int intentSource;
    private Disposable searchDisposable;

    /**
     * Used both as intent_source values and as OnAddressSelectedEvent codes.
     */
    public static final int SELECT_RETURN  = 0;
    public static final int SELECT_CART    = 1;
    public static final int SELECT_CONFIRM = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_with_map);
        presenter.attach(this);
        addressType = getIntent().getIntExtra("type", 0);
        intentSource = getIntent().getIntExtra("intent_source", 0);
        initHistoryList();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fl_container, mapFragment);
        ft.commit();
    }

    private void initHistoryList() {
        rv_his_address_list.setLayoutManager(new LinearLayoutManager(this));
        rv_his_address_list.addItemDecoration(new DividerItemDecoration(this));
        rv_his_address_list.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Reads the adapter's own list, so the position is valid whichever source filled
                // it.
                PoiItem poiItem = addressAdapter.getItems().get(position);
                AddressVO addressVO = toAddressVO(poiItem);
                selectAddress(addressVO);
            }
        });

        // Typed text is searched after 200 ms without change, and empty text is skipped.
        // searchPois turns a failed search into an empty result, so one failure does not end the
        // stream.
        searchDisposable = Observable.create(new TextChangeObservable(et_search_key))
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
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
                    public Observable<PoiResult> apply(CharSequence charSequence) {
                        // Searches always use the city of the app's current location.
                        Location loc = HuijiaApplication.getInstance().getLocation();
                        return AddAddressActivity.searchPois(charSequence, loc);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PoiResult>() {
                    @Override
                    public void accept(PoiResult result) {
                        showPoiResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Handles OnAddressSelectedEvent delivered through EventBus. A poiItem wins over an addressVO
     * when both are set; null events and unknown codes are ignored.
     */
    @Subscribe
    public void onMapFragmentSelectAddress(OnAddressSelectedEvent event) {
        if (event == null) {
            return;
        }
        // Return and confirm codes go through selectAddress, which applies the intentSource rules;
        // the cart code saves at once, skipping the city and service-area checks.
        if (event.code == SELECT_RETURN || event.code == SELECT_CONFIRM) {
            if (event.poiItem != null) {
                selectAddress(toAddressVO(event.poiItem));
            } else if (event.addressVO != null) {
                selectAddress(event.addressVO);
            }
        } else if (event.code == SELECT_CART) {
            if (event.poiItem != null) {
                presenter.saveAddress(toAddressVO(event.poiItem));
            } else if (event.addressVO != null) {
                presenter.saveAddress(event.addressVO);
            }
        }
    }


    @Override
    public void onEvent(CodeEvent event) {
        switch (event.code) {
            case CodeEvent.COMMON_ADDRESS_ADD_SUCCESS:
                // With a SELECT_CART source the screen stays open after a save.
                if (intentSource == SELECT_CONFIRM || intentSource == SELECT_RETURN) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Derives codes from the area code: for adcode "440305" with no pcode, the province code is
     * "440000" and the city code "440300". A non-empty pcode is used as given.
     */
    private AddressVO toAddressVO(PoiItem poiItem) {
        AddressVO addressVO = new AddressVO();
        addressVO.setAddressType(addressType);
        addressVO.setAreaCode(poiItem.getAdcode());
        addressVO.setAddress(poiItem.getAddress());
        //获取所在的街道信息
        addressVO.setStreet(poiItem.getName());
        if (!TextUtils.isEmpty(poiItem.getPcode())) {
            addressVO.setProvinceCode(poiItem.getPcode());
        } else {
            addressVO.setProvinceCode(poiItem.getAdcode().substring(0, 2) + "0000");
        }
        addressVO.setCityCode(poiItem.getAdcode().substring(0, 4) + "00");
        // Location is parsed by StringUtils.parseLatLng; showAddresses writes it as
        // "longitude,latitude".
        LatLng mdPoint = StringUtils.parseLatLng(poiItem.getLocation());
        addressVO.setLatitude(mdPoint.latitude);
        addressVO.setLongitude(mdPoint.longitude);
        addressVO.setTownCode(poiItem.getTownCode());
        return addressVO;
    }

    /**
     * SELECT_RETURN saves without checks. Any other source needs the address's city code to equal
     * the app's current one; a mismatch only shows a buttonless dialog and nothing else happens,
     * while a match asks the presenter to check the service area.
     */
    private void selectAddress(AddressVO addressVO) {
        if (intentSource == SELECT_RETURN) {
            presenter.saveAddress(addressVO);
        } else if (!HuijiaApplication.getInstance().getLocation().getCityCode().equals(addressVO.getCityCode())) {
            AlertDialog alertDialog = new AlertDialog(this);
            alertDialog.hideButtons();
            alertDialog.showMessage("抱歉，您选择的下单地址与所选城市不一致，请重新选择下单地址或返回首页重新选择城市！");
        } else {
            presenter.checkServiceArea(addressVO);
        }
    }

    @Override
    public void showPoiResult(PoiResult result) {
        // Null, missing or empty results clear the list and show a toast.
        if (result == null || CollectionUtils.isListEmpty(result.getPois())) {
            addressAdapter.setItems((ArrayList<PoiItem>) null);
            AndroidUtils.showToast("没有找到和输入内容相关的地址");
        } else {
            ArrayList<PoiItem> pois = result.getPois();
            // Nothing is shown once the activity is finishing or, from API 17 where isDestroyed
            // exists, destroyed.
            if (isFinishing()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!isDestroyed()) {
                    addressAdapter.setItems(pois);
                }
            } else {
                addressAdapter.setItems(pois);
            }
        }
    }

    /**
     * Runs only while the list is hidden, so repeated taps neither reload nor re-hide.
     */
    @OnClick(R.id.et_search_key)
    public void hideMap() {
        if (!rv_his_address_list.isShown()) {
            rv_his_address_list.setVisibility(View.VISIBLE);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(mapFragment);
            ft.commit();
            presenter.loadAddresses();
        }
    }

    @OnClick(R.id.back)
    public void onBackViewClick() {
        AndroidUtils.hideSoftInput(this);
        onBackPressed();
    }


    /**
     * While the map is hidden, back hides the list and shows the map again; only with the map
     * visible does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (!mapFragment.isVisible()) {
            rv_his_address_list.setVisibility(View.GONE);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.show(mapFragment);
            ft.commit();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.btn_search)
    public void searchAddress() {
        // A one-off search for the whole field, separate from the debounced stream, in the app's
        // current city.
        String keyword = et_search_key.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            AndroidUtils.showToast("请输入搜索关键字");
            return;
        }
        String cityName = HuijiaApplication.getInstance().getLocation().getCityName();
        ApiClient.getInstance().getAppApi().searchPoisByKey(keyword, cityName, "all")
                .enqueue(new ApiCallback<PoiResult>(this) {
                    @Override
                    public void onSuccess(PoiResult result) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (!AddAddressWithMapActivity.this.isDestroyed()) {
                                // An empty result only shows a toast and leaves the current list
                                // untouched, unlike showPoiResult, which clears it.
                                if (result == null || CollectionUtils.isListEmpty(result.getPois())) {
                                    AndroidUtils.showToast("未搜索到相关地址");
                                } else {
                                    addressAdapter.setItems(result.getPois());
                                }
                            }
                        } else {
                            if (result == null || CollectionUtils.isListEmpty(result.getPois())) {
                                AndroidUtils.showToast("未搜索到相关地址");
                            } else {
                                addressAdapter.setItems(result.getPois());
                            }
                        }

                    }
                });
    }

    @Override
    public void showAddresses(ArrayList<AddressVO> addresses) {
        // An empty or null list, or a finishing activity, leaves the list as it is.
        if (!CollectionUtils.isListEmpty(addresses) && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!isDestroyed()) {
                    // Addresses are turned into PoiItems so the shared adapter and click path
                    // handle them; only area code, location, name, address and province code are
                    // carried, so toAddressVO recomputes the city code from the area code.
                    ArrayList<PoiItem> poiItems = new ArrayList<>();
                    for (AddressVO addressVO : addresses) {
                        PoiItem poiItem = new PoiItem();
                        poiItem.setAdcode(addressVO.getAreaCode());
                        poiItem.setLocation(addressVO.getLongitude() + "," + addressVO.getLatitude());
                        poiItem.setName(addressVO.getStreet());
                        poiItem.setAddress(addressVO.getAddress());
                        poiItem.setPcode(addressVO.getProvinceCode());
                        poiItems.add(poiItem);
                    }
                    addressAdapter.setItems(poiItems);
                }

            } else {
                // Same conversion for devices below API 17, which lack isDestroyed.
                ArrayList<PoiItem> poiItems = new ArrayList<>();
                for (AddressVO addressVO : addresses) {
                    PoiItem poiItem = new PoiItem();
                    poiItem.setAdcode(addressVO.getAreaCode());
                    poiItem.setLocation(addressVO.getLongitude() + "," + addressVO.getLatitude());
                    poiItem.setName(addressVO.getStreet());
                    poiItem.setAddress(addressVO.getAddress());
                    poiItem.setPcode(addressVO.getProvinceCode());
                    poiItems.add(poiItem);
                }
                addressAdapter.setItems(poiItems);
            }

        }
    }

    @Override
    public void onServiceUnavailable() {

    }

    /**
     * Returns the checked address as a "data_object" extra with RESULT_OK and closes.
     */
    @Override
    public void onAddressChecked(AddressVO address) {
        Intent intent = new Intent();
        intent.putExtra("data_object", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // searchDisposable is assigned in initHistoryList, which onCreate calls; the check covers
        // a destroy before that point.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        presenter.detach();
    }

}
