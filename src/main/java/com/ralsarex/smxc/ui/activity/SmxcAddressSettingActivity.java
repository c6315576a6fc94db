/*
 * Lets the user pick a saved home or company address, or search for one, and returns the result to
 * the caller as the "data_object" extra. Saved addresses first arrive as intent extras and are
 * later updated through showAddresses. Typing in et_address runs a debounced POI keyword search on
 * an io thread, and its results fill both rv_address_list and the poiItems list. Tapping a result
 * builds an AddressVO and passes it to the presenter's service-area check, which ends in
 * onAddressChecked or onServiceUnavailable. onDestroy releases the search subscription and the
 * presenter.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.amap.api.maps2d.model.LatLng;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.City;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.amap.PoiItem;
import com.ralsarex.huijia.bean.amap.PoiResult;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.ui.activity.CityPickerActivity;
import com.ralsarex.huijia.ui.view.TextChangeOnSubscribe;
import com.ralsarex.huijia.ui.widget.recyclerview.DividerItemDecoration;
import com.ralsarex.huijia.ui.widget.recyclerview.ItemClickListener;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.ui.presenter.AddressEditPresenter;
import com.ralsarex.smxc.ui.adapter.AddressItemAdapter;
import com.ralsarex.smxc.ui.dialog.SmxcAlertDialog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class SmxcAddressSettingActivity extends SmxcActivity implements AddressEditPresenter.AddressEditView {

    @Bind(R.id.tv_city)
    TextView       tv_city;
    @Bind(R.id.et_address)
    EditText       et_address;
    @Bind(R.id.tv_home_address)
    TextView       tv_home_address;
    @Bind(R.id.tv_company_address)
    TextView       tv_company_address;
    @Bind(R.id.rv_address_list)
    RecyclerView   rv_address_list;

    /**
     * Address type read from the "type" extra (0 if absent) and stamped onto every AddressVO built
     * from a tapped search result.
     */
    private int    addressType;
    /**
     * City chosen in CityPickerActivity; while it is null, searches use the application's current
     * location instead.
     */
    private Location            selectedCity;
    private AddressItemAdapter  addressAdapter = new AddressItemAdapter();
    private AddressEditPresenter presenter      =new AddressEditPresenter();
    /**
     * Mirrors the list shown by addressAdapter and is indexed by the adapter position in the item
     * click handler, so showPoiResult must replace it together with the adapter data.
     */
    private ArrayList<PoiItem>  poiItems       = new ArrayList<>();
    private AddressVO           homeAddress, companyAddress;
    /**
     * These flags decide what a tap on the home or company row does: return the saved address, or
     * open AddAddressActivity to create one.
     */
    private boolean hasHomeAddress    = false;
    private boolean hasCompanyAddress = false;
    /**
     * Kept so onDestroy can stop the text-change search stream.
     */
    private Subscription searchSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smxc_address_setting);
        presenter.attach(this);
        addressType = getIntent().getIntExtra("type", 0);
        homeAddress = (AddressVO) getIntent().getSerializableExtra("home_address");
        companyAddress = (AddressVO) getIntent().getSerializableExtra("company_address");
        if(homeAddress==null) {
            tv_home_address.setText("设置家庭地址");
            hasCompanyAddress = false;
        } else{
            tv_home_address.setText(homeAddress.getStreet());
            hasHomeAddress = true;
        }
        if(companyAddress==null) {
            tv_company_address.setText("设置公司地址");
            hasCompanyAddress = false;
        } else{
            tv_company_address.setText(companyAddress.getStreet());
            hasCompanyAddress = true;
        }
        // The city label starts from the application's located city, with its suffix removed by
        // StringUtils.stripCitySuffix; if no location is known the label keeps its layout text.
        Location location = HuijiaApplication.getInstance().getLocation();
        if(location!=null){
            tv_city.setText(StringUtils.stripCitySuffix(location.getCityName()));
        }

        rv_address_list.setLayoutManager(new LinearLayoutManager(this));
        rv_address_list.addItemDecoration(new DividerItemDecoration(this));
        rv_address_list.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes poiItems, which showPoiResult keeps in step with the adapter.
                PoiItem item   = poiItems.get(position);
                AddressVO address  = new AddressVO();
                address.setAreaCode(item.getAdcode());
                address.setAddress(item.getAddress());
                address.setStreet(item.getName());
                address.setProvinceCode(item.getPcode());
                address.setAddressType(addressType);
                // The city code is the first four digits of the area code followed by "00", e.g.
                // adcode "310115" gives "310100".
                address.setCityCode(item.getAdcode().substring(0, 4) + "00");
                LatLng latLng = parseLatLng(item.getLocation());
                address.setLatitude(latLng.latitude);
                address.setLongitude(latLng.longitude);
                // The address is not returned yet; the presenter's check ends in onAddressChecked
                // or onServiceUnavailable.
                presenter.checkServiceArea(address);
            }
        });
        // Each text change in et_address is debounced for 400 ms on the main thread, so only the
        // text present after the user pauses is searched.
        searchSubscription = Observable.create(new TextChangeOnSubscribe(et_address)).debounce(400L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).filter(new Func1() {
            @Override
            public Object call(Object keyword) {
                // Empty input is dropped, so clearing the field keeps the previous results on
                // screen.
                return keyword.toString().length() > 0;
            }
        }).observeOn(Schedulers.io()).flatMap(new Func1() {
            @Override
            public Object call(Object keyword) {
                Location location;
                // A city picked through tv_city takes precedence over the application's location.
                if (selectedCity != null) {
                    location = selectedCity;
                } else {
                    location = HuijiaApplication.getInstance().getLocation();
                }
                try {
                    // blockingFirst waits for the API result, which is acceptable here because
                    // this step runs on the io scheduler.
                    return Observable.just(ApiClient.getInstance().getAppApi()
                            .searchPoisByKeyAsync(keyword.toString(), location.getCityName(), "all").blockingFirst());
                } catch (Exception e) {
                    // Failures are emitted as ordinary items rather than errors, because an
                    // onError would end the stream and further typing would no longer search.
                    return Observable.just(e);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object outcome) {
                // Items are either a Throwable from the catch above or a PoiResult.
                if (outcome instanceof Throwable) {
                    ((Throwable) outcome).printStackTrace();
                    ToastUtils.show("搜索失败，请稍后重试");
                    return;
                }
                showPoiResult((PoiResult) outcome);
            }
        }, new Action1() {
            // Errors reaching here are only printed, and the list keeps its previous contents.
            @Override
            public void call(Object throwable) {
                ((Throwable) throwable).printStackTrace();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops pending debounced searches from delivering results to the views of a
        // destroyed activity.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        presenter.detach();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_city, R.id.ll_home_address, R.id.ll_company_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_city:
                // Request code 1 is the one matched in onActivityResult.
                startActivityForResult(new Intent(this, CityPickerActivity.class), 1);
                break;
            case R.id.ll_home_address:
                // With a saved home address, the tap returns it at once with an extra "name" set
                // to true. Otherwise AddAddressActivity is opened with type 2, and the rows reload
                // when onEvent receives COMMON_ADDRESS_ADD_SUCCESS.
                if(hasHomeAddress){
                    Intent dataIntent = new Intent();
                    dataIntent.putExtra("data_object", homeAddress);
                    dataIntent.putExtra("name",true);
                    setResult(RESULT_OK, dataIntent);
                    finish();
                } else {
                    Intent homeIntent = new Intent(SmxcAddressSettingActivity.this,AddAddressActivity.class);
                    homeIntent.putExtra("type",2);//home=2
                    startActivity(homeIntent);
                }
                break;
            case R.id.ll_company_address:
                // Same rule as the home row, but AddAddressActivity gets type 1 for a company
                // address.
                if(hasCompanyAddress){
                    Intent dataIntent = new Intent();
                    dataIntent.putExtra("data_object", companyAddress);
                    dataIntent.putExtra("name",true);
                    setResult(RESULT_OK, dataIntent);
                    finish();
                } else {
                    Intent companyIntent = new Intent(SmxcAddressSettingActivity.this,AddAddressActivity.class);
                    companyIntent.putExtra("type",1);//company=1
                    startActivity(companyIntent);
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 with data is handled. The new Location takes the picked city's stripped
        // name and its code, but keeps the latitude and longitude of the application's current
        // location.
        if (requestCode == 1 && data != null) {
            City city = (City) data.getSerializableExtra("city");
            Location old = HuijiaApplication.getInstance().getLocation();
            Location location = new Location(StringUtils.stripCitySuffix(city.getName()), city.getCode(),
                                             old.getLatitude(), old.getLongitude());
            this.selectedCity = location;
            tv_city.setText(selectedCity.getCityName());
        }
    }

    @Override
    public void showAddresses(ArrayList<AddressVO> addressArrayList) {
        // Throughout this method type 1 means company and type 2 means home; an empty list puts
        // both rows back to their prompt text and clears both flags.
        if (CollectionUtils.isListEmpty(addressArrayList)) {
            tv_home_address.setText("设置家庭地址");
            tv_company_address.setText("设置公司地址");
            hasHomeAddress =false;
            hasCompanyAddress =false;
        } else {
            int size = addressArrayList.size();
            // With one address, the slot of the other type is reset to its prompt; an address of
            // any other type changes nothing.
            if(size==1){
                AddressVO vo = addressArrayList.get(0);
                if(vo.getAddressType()==1){
                    tv_home_address.setText("设置家庭地址");
                    tv_company_address.setText(vo.getStreet());
                    hasHomeAddress = false;
                    hasCompanyAddress = true;
                    companyAddress = vo;
                }else if(vo.getAddressType()==2){
                    tv_home_address.setText(vo.getStreet());
                    tv_company_address.setText("设置公司地址");
                    hasHomeAddress = true;
                    hasCompanyAddress =false;
                    homeAddress = vo;
                }
            }else if(size> 1){
                for(AddressVO vo :addressArrayList){
                    if(vo.getAddressType()==2){
                        tv_home_address.setText(vo.getStreet());
                        hasHomeAddress = true;
                        homeAddress = vo;
                    }else if(vo.getAddressType()==1){
                        tv_company_address.setText(vo.getStreet());
                        hasCompanyAddress = true;
                        companyAddress = vo;
                    }
                }
            }

        }
    }

    @Override
    public void showPoiResult(PoiResult result) {
        // poiItems is cleared first so it never holds items from an earlier search; a null result
        // also empties the adapter.
        poiItems.clear();
        if (result != null) {
            ArrayList<PoiItem> items = result.getPois();
            if (!CollectionUtils.isListEmpty(items)) {
                poiItems.addAll(items);
            }
            addressAdapter.setData(items);
        } else {
            addressAdapter.setData(null);
        }
        // The toast appears both for a null result and for a result with no POIs.
        if (CollectionUtils.isListEmpty(poiItems)) {
            ToastUtils.show("没有找到和输入内容相关的地址");
        }
    }

    @Override
    public void onServiceUnavailable() {
        // The cancel button opens PickOpenAreaActivity to show where service is offered; both
        // buttons dismiss the dialog.
        final SmxcAlertDialog dialog = new SmxcAlertDialog(this);
        dialog.showMessage("抱歉您输入的地址不在服务范围内");
        dialog.setCancelButton("查看服务范围", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(PickOpenAreaActivity.class);
                dialog.dismiss();
            }
        });
        dialog.setConfirmButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onAddressChecked(AddressVO address) {
        // Unlike the saved-address path in onClick, no "name" extra is added here.
        Intent dataIntent = new Intent();
        dataIntent.putExtra("data_object", address);
        setResult(RESULT_OK, dataIntent);
        finish();
    }

    // The location string is "longitude,latitude"
    private LatLng parseLatLng(String latLngStr) {
        LatLng latLng;
        if (!TextUtils.isEmpty(latLngStr)) {
            // Example: "121.47,31.23" splits into "121.47" and "31.23", giving latitude 31.23 and
            // longitude 121.47.
            String[] latLngArray = latLngStr.split(",");
            latLng = new LatLng(Double.valueOf(latLngArray[1]), Double.valueOf(latLngArray[0]));
        } else {
            latLng = new LatLng(0.0, 0.0);
        }
        return latLng;
    }

    @Override
    @Subscribe
    public void onEvent(CodeEvent codeEvent) {
        // Adding an address elsewhere makes the presenter reload the saved addresses, so the home
        // and company rows can change.
        if (codeEvent.code == CodeEvent.COMMON_ADDRESS_ADD_SUCCESS) {
            presenter.loadAddresses();
        }
    }
}
