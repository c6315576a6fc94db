/*
 * Loads the user's favourite shops around the app's current location and passes the page's content
 * to the view.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.ShopListVO;
import com.ralsarex.huijia.bean.ShopListVoPage;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

/**
 * 收藏的商户，一次取全部用于地图标注。
 */
public class MyFavShopPresenter extends BasePresenter<MyFavShopPresenter.MyFavShopView> {

    public void loadData() {
        Location location = HuijiaApplication.getInstance().getLocation();
        // Page 0 with size Integer.MAX_VALUE asks for every favourite in a single page. The
        // location is read from HuijiaApplication on each call, so if getLocation() returns null
        // this line throws before any request is sent.
        appApi.getFavoriteShops(location.getLongitude(), location.getLatitude(), 0, Integer.MAX_VALUE)
                .enqueue(new ApiCallback<ShopListVoPage>(context(), false) {
                    @Override
                    public void onSuccess(ShopListVoPage page) {
                        // A missing page or content list is dropped without telling the view, so
                        // the view keeps whatever shops it already shows.
                        if (view != null && page != null && page.getContent() != null) {
                            view.showShops(page.getContent());
                        }
                    }
                });
    }

    public interface MyFavShopView extends ContextProvider {
        void showShops(ArrayList<ShopListVO> shops);
    }
}
