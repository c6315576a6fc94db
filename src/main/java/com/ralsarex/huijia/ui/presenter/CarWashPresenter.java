/*
 * Supplies the car wash screen with three independent data sets: the last wash day, the car wash
 * index taken from the weather, and the wash shops around the current location. Each load method
 * can be called on its own and in any order. Every callback checks view for null before updating
 * it, so a response that arrives with no view set is dropped.
 */
package com.ralsarex.huijia.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.ShopListVO;
import com.ralsarex.huijia.bean.ShopListVoPage;
import com.ralsarex.huijia.bean.WeatherVO;
import com.ralsarex.huijia.callback.SortOptions;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.StringUtils;

import java.util.ArrayList;

public class CarWashPresenter extends BasePresenter<CarWashPresenter.CarWashView> implements
        SortOptions {
    public interface CarWashView extends ContextProvider {
        void showWashIndex(String index);

        void showShops(ArrayList<ShopListVO> shops);

        void showLastWashCar(String info);
    }

    public void loadWashInfo() {
        appApi.getLastWashCarDay().enqueue(new ApiCallback<JsonObject>(context(), false) {
            @Override
            public void onSuccess(JsonObject result) {
                // On success the view gets the "result" field of the JSON object. On any error it
                // gets null, so showLastWashCar must handle a null string.
                if (view != null) {
                    view.showLastWashCar(StringUtils.getJsonString(result, "result"));
                }
            }

            // This replaces the base error handling without calling super, so the null passed to
            // showLastWashCar is the only sign of failure.
            @Override
            public void handleError(String errorCode, String errorMsg) {
                if (view != null) {
                    view.showLastWashCar(null);
                }
            }
        });
    }

    public void loadWeather() {
        // The weather comes from the shared CommonDataRepository rather than appApi, and only
        // the car wash index from it is used.
        CommonDataRepository.getInstance().
                loadWeather(context(), new ApiCallback<WeatherVO>(context(), false) {
                    @Override
                    public void onSuccess(WeatherVO result) {
                        if (result != null && view != null) {
                            view.showWashIndex(result.getCarWashIndex());
                        }
                    }
                });
    }

    /**
     * Searches category "3" in the current city around the stored coordinates and asks for offset
     * 0 with up to 100 shops. sortType, keyword and carwashAddress are passed through unchanged.
     * The location from the application is used without a null check, so it must be set before
     * this is called. HomePresenter.loadShops puts a fixed "yknk" in the slot that carries keyword
     * here.
     */
    public void loadShops(int sortType, String keyword, String carwashAddress) {
        Location location = HuijiaApplication.getInstance().getLocation();
        appApi.searchShops("3", location.getCityCode(), location.getLongitude(),
                location.getLatitude(),
                sortType,
                keyword,
                carwashAddress,
                0, 100).
                enqueue(new ApiCallback<ShopListVoPage>(context(), true) {
                    @Override
                    public void onSuccess(ShopListVoPage result) {
                        // A null page or a page with null content leaves the shop list on screen
                        // as it was.
                        if (result != null) {
                            if (result.getContent() != null && view != null) {
                                view.showShops(result.getContent());
                            }
                        }
                    }
                });
    }
}
