/*
 * Loads one shop's detail for the view and sends favorite and unfavorite requests for a shop id. A
 * successfully loaded shop is kept in the public shop field. The favorite calls ignore their
 * responses and leave that field alone.
 */
package com.ralsarex.huijia.ui.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.ShopVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class ShopPresenter extends BasePresenter<ShopPresenter.ShopView> {

    /**
     * Null until a load delivers a non-null shop while a view is attached. After that it holds the
     * last such shop.
     */
    public ShopVO shop;

    public void loadShop(String shopId) {
        // A null or empty id sends no request and leaves both the view and the shop field
        // unchanged.
        if (!TextUtils.isEmpty(shopId)) {
            appApi.getShopDetail(shopId).enqueue(new ApiCallback<ShopVO>(context()) {
                @Override
                public void onSuccess(ShopVO shop) {
                    if (shop != null && view != null) {
                        view.showShop(shop);
                        // This is assigned after the view callback, so during showShop the
                        // field still holds the previous shop.
                        ShopPresenter.this.shop = shop;
                    }
                }
            });
        }
    }

    public void favoriteShop(String shopId) {
        // Neither the view nor the shop field learns the outcome; only the base callback's
        // handling applies.
        appApi.addFavoriteShop(shopId).enqueue(new ApiCallback<JsonObject>(context(), false) {
            @Override
            public void onSuccess(JsonObject data) {
                // response is ignored
            }
        });
    }

    public void unfavoriteShop(String shopId) {
        appApi.removeFavoriteShop(shopId).enqueue(new ApiCallback<JsonObject>(context(), false) {
            @Override
            public void onSuccess(JsonObject data) {
                // response is ignored
            }
        });
    }

    public interface ShopView extends ContextProvider {
        void showShop(ShopVO shop);
    }
}
