/*
 * Loads saved addresses, adds a user's car and saves an address. It makes the same list request as
 * AddressEditPresenter and reports each result to the AddressView only while one is attached.
 */
package com.ralsarex.smxc.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.AddUserAutoVO;
import com.ralsarex.smxc.bean.AddressVO;

import java.util.ArrayList;

public class AddressPresenter extends BasePresenter<AddressPresenter.AddressView> {

    public void loadAddresses(){
        fuserApi.getAddressList("0").enqueue(new ApiCallback<ArrayList<AddressVO>>(context()) {
            @Override
            public void onSuccess(ArrayList<AddressVO> data) {
                if (view != null){
                    view.showAddresses(data);
                }
            }
        });
    }

    /**
     * On success the cached "default_car" entry is removed before the view check, so it is cleared
     * even if the screen has gone. Whatever reads that key then does not get the value from before
     * the add.
     */
    public void addUserAuto(AddUserAutoVO addUserAutoVO){
        fuserApi.addUserCar(addUserAutoVO).enqueue(new ApiCallback<Empty>(context(),false) {
            @Override
            public void onSuccess(Empty data) {
                CacheManager.getInstance().remove("default_car");
                if (view != null){
                    view.onAutoSaved();
                }
            }
        });
    }

    /**
     * Unlike AddressEditPresenter.saveAddress, success here goes straight to the view and no bus
     * event is posted, so only this screen learns of it.
     */
    public void saveAddress(AddressVO addressVO){
        fuserApi.addAddress(addressVO).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject data) {
                if (view != null){
                    view.onAddressSaved();
                }
            }
        });
    }

    public interface AddressView extends ContextProvider {
        void showAddresses(ArrayList<AddressVO> addresses);

        void onAutoSaved();

        void onAddressSaved();
    }
}
