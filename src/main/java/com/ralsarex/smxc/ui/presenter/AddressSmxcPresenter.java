/*
 * Saves a home or work address and shows it once the server accepts it. A failure calls nothing on
 * the view here.
 */
package com.ralsarex.smxc.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.AddressVO;

import java.util.ArrayList;

/**
 * 保存家庭、公司地址
 */
public class AddressSmxcPresenter extends BasePresenter<AddressSmxcPresenter.AddressView> {

    public interface AddressView extends ContextProvider {
        void showAddress(AddressVO vo);

        void showAddresses(ArrayList<AddressVO> data);
    }

    //保存成功后显示该地址
    public void saveAddress(final AddressVO vo) {
        fuserApi.addAddress(vo).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject result) {
                if (view != null) {
                    // Shows the object that was sent; the JsonObject reply is not read, so no
                    // server-side id is copied into vo here.
                    view.showAddress(vo);
                }
            }
        });
    }
}
