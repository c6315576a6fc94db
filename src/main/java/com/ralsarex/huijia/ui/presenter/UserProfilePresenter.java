/*
 * Feeds a profile screen from several independent requests: the user, an avatar upload, an
 * invite-code existence check, the app menu, and the default car from fuserApi. After each
 * successful load the app menu is cached under a fixed key, and a later failed load reads it back.
 * Uploading an avatar chains into loadUser so the view receives the user again. The menu cache is
 * the only shared state; the other calls may run in any order.
 */
package com.ralsarex.huijia.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.UserAutoVO;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserProfilePresenter extends BasePresenter<UserProfilePresenter.UserProfileView> {

    public void loadUser() {
        appApi.getUser().enqueue(new ApiCallback<UserVO>(context(), false) {
            @Override
            public void onSuccess(UserVO user) {

                if (user != null) {
                    if (view != null) {
                        view.showUser(user);
                    }
                }
            }

            @Override
            protected void logout() {
                if (view != null) {
                    view.showUser(null);
                }
            }
        });
    }

    public void uploadAvatar(File file) {

        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The whole file is sent as the request body; on success loadUser runs so the view gets
        // the user again after the change.
        appApi.uploadUserPicture(requestFile).enqueue(new ApiCallback<Empty>(context(), true) {
            @Override
            public void onSuccess(Empty empty) {
                loadUser();
            }
        });


    }

    public void checkExist() {
        appApi.checkInviteCodeExist().enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                // Gson's get returns null for a missing key, so the reply must contain isExist or
                // getAsBoolean throws.
                Boolean isExist = jsonObject.get("isExist").getAsBoolean();
                if (view != null) {
                    view.showExist(isExist);
                }
            }
        });
    }

    public void loadAppMenu() {
        // Cache key for the menu; the same literal is also sent as the second argument to
        // getAppMenus.
        final String KEY_APP_MENU = "22";

        // getLocation is dereferenced directly, so a location must be set before this runs.
        Location currentLocation = HuijiaApplication.getInstance().getLocation();
        String cityCode = currentLocation.getCityCode();

        appApi.getAppMenus("v10.0.0", "22",cityCode)
                .enqueue(new ApiCallback<AppMenuVO>(context(), false) {
                    @Override
                    public void onSuccess(AppMenuVO appMenuVO) {

                        if (appMenuVO != null && view != null) {
                            view.showAppMenu(appMenuVO);
                        }

                        // put runs even when appMenuVO is null or the view is null.
                        CacheManager.getInstance().put(KEY_APP_MENU, appMenuVO);
                    }

                    @Override
                    public void handleError(String code, String msg) {
                        super.handleError(code, msg);

                        // fall back to the cached menu
                        AppMenuVO cachedMenu = (AppMenuVO) CacheManager.getInstance().get(KEY_APP_MENU);

                        if (view != null && cachedMenu != null) {
                            view.showAppMenu(cachedMenu);
                        }
                    }
                });
    }

    public void loadDefaultCar() {
        fuserApi.getUserCars().enqueue(new ApiCallback<ArrayList<UserAutoVO>>(context(), false) {
            @Override
            public void onSuccess(ArrayList<UserAutoVO> autos) {

                UserAutoVO defCar = null;

                if(!CollectionUtils.isListEmpty(autos)){
                    for (UserAutoVO auto : autos){
                        // isDefault is compared as the string "1", and the first car that matches
                        // wins. For example, cars A(0), B(1), C(1) give B.
                        if ("1".equals(auto.getIsDefault())){
                            defCar = auto;
                            break;
                        }
                    }
                    // If no car is marked default, the first car is used, so A(0), B(0) gives A.
                    // For a list that isListEmpty rejects, defCar stays null and the view is sent
                    // null.
                    if(defCar == null){
                        defCar = autos.get(0);
                    }
                }

                if (view != null){
                    view.showDefaultCar(defCar);
                }
            }
        });
    }


    public interface UserProfileView extends ContextProvider {

        void showAppMenu(AppMenuVO menuVO);

        void showUser(UserVO user);

        void showDefaultCar(UserAutoVO car);

        void showExist(Boolean exist);
    }
}
