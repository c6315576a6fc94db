package com.ralsarex.smxc.ui.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.StringUtils;

public class PasswordPresenter extends BasePresenter<PasswordPresenter.PasswordView> {

    /**
     * Null or empty input is rejected before any request, but whitespace-only passes. The 2 sent
     * to activateCard is the same value later reported to onPasswordSet.
     */
    public void submitPassword(String password){
        if (TextUtils.isEmpty(password)){
            view.showError("密码不能为空");
            return;
        }
        appApi.activateCard(2,"",password,"").enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject data) {
                Logger.d(data.toString());
                StringUtils.getJsonString(data,"result");
                view.onPasswordSet(2);
            }
        });
    }



    public interface PasswordView extends ContextProvider {
        void showError(String info);
        void onPasswordSet(int msg_code);

    }
}
