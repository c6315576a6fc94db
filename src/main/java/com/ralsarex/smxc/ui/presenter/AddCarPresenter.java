/*
 * Loads the user's addresses, adds a car and saves a new address for the car-and-address form.
 * Each method fires one request and answers on its callback. The view is checked for null before
 * it is used, and a saved address is announced through the app event bus instead of the view.
 */
package com.ralsarex.smxc.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.AddUserAutoVO;
import com.ralsarex.smxc.bean.AddressVO;

import java.util.ArrayList;

/**
 * 完善车辆和洗车地址
 */
public class AddCarPresenter extends BasePresenter<AddCarPresenter.AddCarView> {

    public interface AddCarView extends ContextProvider {
        void showAddressList(ArrayList<AddressVO> list);

        void onAddSuccess();

        void onAddFailure();
    }

    public void loadAddressList() {
        // Passes false as the second argument to ApiCallback, where addUserAuto and saveAddress
        // pass only the context.
        fuserApi.getAddressList("0").enqueue(new ApiCallback<ArrayList<AddressVO>>(context(), false) {
            @Override
            public void onSuccess(ArrayList<AddressVO> list) {
                // A null list produces no call to the view, so the view keeps whatever it showed
                // before.
                if (view != null && list != null) {
                    view.showAddressList(list);
                }
            }
        });
    }

    public void addUserAuto(AddUserAutoVO autoVO) {
        fuserApi.addUserCar(autoVO).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                if (view != null) {
                    view.onAddSuccess();
                }
            }

            @Override
            public void handleError(String code, String message) {
                // The base error handling runs first, and only then is the view told that the add
                // failed.
                super.handleError(code, message);
                if (view != null) {
                    view.onAddFailure();
                }
            }
        });
    }

    //保存地址后以2001事件通知刷新地址
    public void saveAddress(AddressVO addressVO) {
        fuserApi.addAddress(addressVO).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject result) {
                // Does not touch the view, so the event is posted even when the view is already
                // null.
                PubEventBus.getInstance().post(new CodeEvent(CodeEvent.COMMON_ADDRESS_ADD_SUCCESS));
            }
        });
    }
}
