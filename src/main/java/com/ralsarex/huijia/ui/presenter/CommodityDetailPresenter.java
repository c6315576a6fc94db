/*
 * Loads one commodity's details for the detail view and keeps the loaded object in the public
 * commodity field for later use. It also sends add and remove favorite requests, whose responses
 * are ignored.
 */
package com.ralsarex.huijia.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.CommodityVO;
import com.ralsarex.huijia.bean.CreateOrderRequestVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class CommodityDetailPresenter extends BasePresenter<CommodityDetailPresenter.CommodityDetailView> {

    public interface CommodityDetailView extends ContextProvider {
        void showCommodity(CommodityVO commodityDetail);
    }

    /**
     * Set only when a non-null result arrives while a view is set. A failed load leaves the
     * previous value in place.
     */
    public CommodityVO commodity;

    public void loadCommodity(String commodityId) {
        appApi.getCommodityDetail(commodityId).enqueue(new ApiCallback<CommodityVO>(context()) {
            @Override
            public void onSuccess(CommodityVO result) {
                if (result != null && view != null) {
                    commodity = result;
                    view.showCommodity(result);
                }
            }

            // After the base error handling, the view gets null. showCommodity must therefore
            // treat null as the failure case.
            @Override
            public void handleError(String errorCode, String errorMsg) {
                super.handleError(errorCode, errorMsg);
                if (view != null) {
                    view.showCommodity(null);
                }
            }
        });
    }

    /**
     * The empty onSuccess means that neither favorite call tells the view anything, whether it
     * succeeds or fails.
     */
    public void addFavorite(String commodityId) {
        appApi.addFavoriteCommodity(commodityId).enqueue(new ApiCallback<JsonObject>(context(), false) {
            @Override
            public void onSuccess(JsonObject result) {
            }
        });
    }

    public void removeFavorite(String commodityId) {
        appApi.removeFavoriteCommodity(commodityId).enqueue(new ApiCallback<JsonObject>(context(), false) {
            @Override
            public void onSuccess(JsonObject result) {
            }
        });
    }

    public void submitOrder() {
        CreateOrderRequestVO req = new CreateOrderRequestVO();
        appApi.createOrder(req);
    }
}
