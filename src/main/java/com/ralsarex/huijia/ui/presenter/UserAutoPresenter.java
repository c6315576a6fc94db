/*
 * Manages the user's car list through fuserApi: loading it, marking a car as default, deleting
 * one, and a code-based call that reloads the list afterwards. Loading fetches the whole list in
 * one request whatever page is asked for, so refresh and loadNextPage both end in the same full
 * reload. Setting a default car also removes the cached default_car entry and posts
 * CAR_INFO_UPDATE_SUCCESS on PubEventBus for subscribers elsewhere.
 */
package com.ralsarex.huijia.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.UserAutoVO;

import java.util.ArrayList;

public class UserAutoPresenter extends BasePresenter<UserAutoPresenter.UserAutoView> {

    private final int pageLimit = Integer.MAX_VALUE;

    /**
     * Advanced by loadNextPage; refresh passes 0 directly and leaves this field as it is.
     */
    private int pageIndex = 0;


    /**
     * The pageIndex argument is not sent; each call returns the full car list.
     */
    public void loadPage(int pageIndex) {
        fuserApi.getUserCars().enqueue(new ApiCallback<ArrayList<UserAutoVO>>(context()) {
            @Override
            public void onSuccess(ArrayList<UserAutoVO> userAutoVOs) {
                if (view != null) {
                    view.showUserAutos(userAutoVOs);

                }
            }
        });
    }

    public void refresh() {
        loadPage(0);
    }

    public void loadNextPage() {
        loadPage (++pageIndex);
    }

    public void setDefaultCar(final UserAutoVO car) {
        fuserApi.modifyUserCar(car).enqueue(new ApiCallback<Empty>(context(), true) {
            @Override
            public void onSuccess(Empty empty) {
                // The cached default car is removed so the next reader fetches it again instead of
                // using the old entry.
                CacheManager.getInstance().remove("default_car");
                PubEventBus.getInstance().post(new CodeEvent(CodeEvent.CAR_INFO_UPDATE_SUCCESS));
                if (view != null) {
                    view.showDefaultCar(car);
                }

            }
        });

    }

    public void deleteCar(final  UserAutoVO car) {
        // Deletion is by auto id; the view receives the same object that was passed in.
        fuserApi.deleteCar(car.getAutoId()).enqueue(new ApiCallback<Empty>(context(), true) {
            @Override
            public void onSuccess(Empty empty) {
                if(view != null){
                    view.showCarDeleted(car);
                }


            }
        });
    }

    public void removeCarByCode(String code){
        // Calls fuserApi.setDefaultCar with the code and, on success, reloads the list from page 0
        // if the view is still set.
        fuserApi.setDefaultCar(code).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                if(view != null){
                    loadPage(0);
                }

            }
        });
    }

    public interface UserAutoView extends ContextProvider {

        void showUserAutos(ArrayList<UserAutoVO> userAutoVOs);

        void showDefaultCar(UserAutoVO car);

        void showCarDeleted(UserAutoVO car);
    }
}
