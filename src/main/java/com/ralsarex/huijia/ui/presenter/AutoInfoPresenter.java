/*
 * Sends an AutoVO to the addCar endpoint and hands the view the string found under the response's
 * "result" key, leaving the view to decide what that string means.
 */
package com.ralsarex.huijia.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AutoVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.StringUtils;

public class AutoInfoPresenter extends BasePresenter<AutoInfoPresenter.AutoInfoView> {

    public interface AutoInfoView extends ContextProvider {
        void showSaveResult(String result);
    }

    public void saveAutoInfo(AutoVO auto) {
        appApi.addCar(auto).enqueue(new ApiCallback<JsonObject>(context(), true) {
            @Override
            public void onSuccess(JsonObject result) {
                // The value is forwarded whatever it holds; no success or failure branch is taken
                // here.
                String error = StringUtils.getJsonString(result, "result");
                view.showSaveResult(error);
            }
        });
    }
}
