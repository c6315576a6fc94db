/*
 * Loads the current oil prices for the last known city and up to 20 nearby stations filtered by
 * keyword. If the application has no last location, both methods show a toast and return. In that
 * case no request is sent and the view receives nothing.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.OilPriceVO;
import com.ralsarex.huijia.bean.OilStationDetailVO;
import com.ralsarex.huijia.bean.OilStationDetailVOPage;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

public class OilPricePresenter extends BasePresenter<OilPricePresenter.OilPriceView> {
    public interface OilPriceView extends ContextProvider {
        void showOilPrices(ArrayList<OilPriceVO> oilPrices);

        void showStations(ArrayList<OilStationDetailVO> stations);
    }

    public void loadOilPrices() {
        Location location = HuijiaApplication.getInstance().getLastLocation();
        if (location == null) {
            AndroidUtils.showToast("未获取到您的定位地址");
            return;
        }
        // The price list is passed to the view without checking it, so showOilPrices may receive
        // null.
        appApi.getCurrentOilPrice(location.getCityCode()).enqueue(new ApiCallback<ArrayList<OilPriceVO>>(context(), true) {
            @Override
            public void onSuccess(ArrayList<OilPriceVO> result) {
                if (view != null) {
                    view.showOilPrices(result);
                }
            }
        });
    }

    public void loadStations(String keyword) {
        Location location = HuijiaApplication.getInstance().getLastLocation();
        if (location == null) {
            AndroidUtils.showToast("未获取到您的定位地址");
            return;
        }
        // The same longitude and latitude are passed twice, as two coordinate pairs. The empty
        // strings, the four false flags and offset 0 with size 20 fix the other filters, so each
        // call gets only the first 20 stations.
        appApi.getSlideOilStations(location.getLongitude(),
                location.getLatitude(),
                location.getLongitude(),
                location.getLatitude(),
                "",
                false,
                false,
                false,
                false,
                keyword,
                "",
                0,
                20).enqueue(new ApiCallback<OilStationDetailVOPage>(context(), true) {
            @Override
            public void onSuccess(OilStationDetailVOPage result) {
                // A null page or null content leaves the station list on screen as it was.
                if (result != null) {
                    if (result.getContent() != null && view != null) {
                        view.showStations(result.getContent());
                    }
                }
            }
        });
    }
}
