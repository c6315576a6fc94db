/*
 * Sends plate data to the server through mainApi in two ways and reports either outcome through
 * the same onPlateBound callback. bindPlate adds the current user's id from the application
 * singleton. verifyPlate sends plate, engine number and color without a user id.
 */
package com.ralsarex.huijia.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

/**
 * 车牌绑定 Presenter
 */
public class PlateBindPresenter extends BasePresenter<PlateBindPresenter.PlateBindView> {

    /**
     * 绑定车牌
     */
    public void bindPlate(final String plateNumber, String engineNo) {
        // getCurrentUser is dereferenced with no check, so a current user must exist before this
        // is called.
        String userId = HuijiaApplication.getInstance().getCurrentUser().getUserId();
        // Binding goes through mainApi, not appApi, and sends the user id with plate and
        // engine number.
        mainApi.modifyPassword(userId, plateNumber, engineNo).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty o) {
                view.onPlateBound();
            }
        });
    }

    public void verifyPlate(final String plateNumber, final String engineNo,  String color) {
        mainApi.resetPasswordByCode(plateNumber, engineNo,color).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {

                // Of the two methods, only this success path checks the view for null.
                if (view != null) {
                    view.onPlateBound();
                }
            }

            @Override
            public void handleError(String code, String msg) {
                // The override only delegates, so errors are handled as in bindPlate.
                super.handleError(code, msg);
            }
        });
    }

    public interface PlateBindView extends ContextProvider {

        void onPlateBound();

    }
}
