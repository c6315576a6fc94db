/*
 * Saves one setting value for the current user through mainApi.modifyNickname and tells the view
 * when the server accepts it.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class UserSettingPresenter extends BasePresenter<UserSettingPresenter.UserSettingView> {

    public void saveSetting(String setting) {
        // With no current user nothing is sent and the view gets no callback, so the caller hears
        // nothing either way.
        if (HuijiaApplication.getInstance().getCurrentUser() != null) {
            String userId = HuijiaApplication.getInstance().getCurrentUser().getUserId();

            mainApi.modifyNickname(userId, setting).enqueue(new ApiCallback<Empty>(context(), false) {
                @Override
                public void onSuccess(Empty empty) {

                    if (view != null) {
                        view.onSettingSaved();
                    }

                }
            });
        }
    }

    public interface UserSettingView extends ContextProvider {


        void onSettingSaved();
    }
}
