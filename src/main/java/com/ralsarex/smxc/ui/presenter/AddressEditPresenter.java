/*
 * Drives an address screen: it fetches saved addresses, deletes one and reloads, searches map POIs
 * by keyword in a city, checks whether an address is in the service range, and saves a new
 * address. Each request is asynchronous. Results reach the AddressEditView only if a view is still
 * attached when the reply arrives. saveAddress instead broadcasts a CodeEvent on PubEventBus, so
 * other screens can react too.
 */
package com.ralsarex.smxc.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.amap.PoiResult;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.AddressVO;

import java.util.ArrayList;

public class AddressEditPresenter extends BasePresenter<AddressEditPresenter.AddressEditView> {

    public void loadAddresses(){
        fuserApi.getAddressList("0").enqueue(new ApiCallback<ArrayList<AddressVO>>(context(),false) {
            @Override
            public void onSuccess(ArrayList<AddressVO> data) {
                if (view != null){
                    view.showAddresses(data);
                }
            }
        });
    }

    /**
     * After a successful delete the list is fetched again from the server, not edited locally. The
     * toast shows even if the view has detached, but the reload runs only while a view is
     * attached.
     */
    public void deleteAddress(String addressID){
        fuserApi.deleteAddress(addressID).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty data) {
                AndroidUtils.showToast("删除成功");
                if (view != null){
                    loadAddresses();
                }
            }
        });
    }

    public void searchPoi(String cityCode,String tips){
        // The API takes the keyword first and the city second, the reverse of this method's
        // parameters, and "all" is passed as the third argument.
        appApi.searchPoisByKey(tips,cityCode,"all").enqueue(new ApiCallback<PoiResult>(context()) {
            @Override
            public void onSuccess(PoiResult data) {
                if (view != null){
                    view.showPoiResult(data);
                }
            }
        });
    }

    /**
     * The address must be non-null, since its city, area and coordinates are read before the
     * request. It is final because the callback hands the same object back to onAddressChecked.
     */
    public void checkServiceArea(final AddressVO address){
        fuserApi.checkOrderRange(null,address.getCityCode(),address.getAreaCode(),address.getLatitude(),address.getLongitude()).enqueue(new ApiCallback<Empty>(context(),false) {
            @Override
            public void onSuccess(Empty data) {
                if (view != null){
                    view.onAddressChecked(address);
                }
            }

            @Override
            public void handleError(String msgCode, String msgInfo) {
                // The toast shows only for code "8102002" or a message containing "未开通服务". Other
                // errors show nothing here, yet onServiceUnavailable below still runs for every
                // error, so the view treats every failure as unavailable.
                if ("8102002".equals(msgCode) || (msgInfo != null && msgInfo.contains("未开通服务"))){
                    AndroidUtils.showToast("您选择的地点暂未开通服务");
                }
                if (view != null){
                    view.onServiceUnavailable();
                }
            }
        });
    }


    /**
     * The JSON reply is ignored, and success is posted on the event bus whether or not a view is
     * attached. No view method is called.
     */
    public void saveAddress(AddressVO addressVO){
        fuserApi.addAddress(addressVO).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject data) {
                PubEventBus.getInstance().post(new CodeEvent(CodeEvent.COMMON_ADDRESS_ADD_SUCCESS));
            }
        });
    }

    /**
     * The screen side of this presenter; each method receives the result of one request described
     * above.
     */
    public interface AddressEditView extends ContextProvider {
        void showAddresses(ArrayList<AddressVO> addresses);

        void showPoiResult(PoiResult poiResult);

        void onAddressChecked(AddressVO addressVO);

        void onServiceUnavailable();
    }
}
