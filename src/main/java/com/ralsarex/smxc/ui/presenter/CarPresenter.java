/*
 * Sends add-car and edit-car requests. On success, either path posts a CAR_INFO_UPDATE_SUCCESS
 * CodeEvent on PubEventBus and shows a toast before notifying CarView, so listeners on the bus are
 * told even when no view is held.
 */
package com.ralsarex.smxc.ui.presenter;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.AddUserAutoVO;
import com.ralsarex.smxc.bean.UserAutoVO;

public class CarPresenter extends BasePresenter<CarPresenter.CarView> {

    public interface CarView extends ContextProvider {
        void onCarAdded();
        void onCarEdited();
    }

    public void addCar(AddUserAutoVO addUserAutoVO) {
        fuserApi.addUserCar(addUserAutoVO).enqueue(new ApiCallback<Empty>(context(), false) {
            @Override
            public void onSuccess(Empty empty) {
                // Posted before the view null check, so listeners get the update even after this
                // screen's view is gone.
                PubEventBus.getInstance().post(new CodeEvent(CodeEvent.CAR_INFO_UPDATE_SUCCESS));
                AndroidUtils.showToast("添加车辆成功");
                // Only the add path drops the cached default_car entry; editing a car leaves that
                // entry in place.
                CacheManager.getInstance().remove("default_car");
                if (view != null) {
                    view.onCarAdded();
                }
            }
        });
    }

    public void editCar(UserAutoVO userAutoVO) {
        fuserApi.modifyUserCar(userAutoVO).enqueue(new ApiCallback<Empty>(context(), false) {
            @Override
            public void onSuccess(Empty empty) {
                PubEventBus.getInstance().post(new CodeEvent(CodeEvent.CAR_INFO_UPDATE_SUCCESS));
                AndroidUtils.showToast("编辑车辆成功");
                if (view != null) {
                    view.onCarEdited();
                }
            }
        });
    }
}
