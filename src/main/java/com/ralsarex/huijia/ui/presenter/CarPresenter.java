/*
 * Loads and removes the user's car for the attached view. A successful load shows the car, caches
 * it under "default_car" and announces CAR_INFO_UPDATE_SUCCESS on PubEventBus. Removal sends the
 * car to updateCar. On success it notifies the view, posts RefreshCarDetailEvent, drops the cached
 * car and reloads the same id.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AutoVO;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.RefreshCarDetailEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class CarPresenter extends BasePresenter<CarPresenter.CarView> {

    public interface CarView extends ContextProvider {
        void showCarDetail(AutoVO car);

        void onCarDeleted();
    }

    public void loadCarDetail(String automobileId) {
        appApi.getCar(automobileId).enqueue(new ApiCallback<AutoVO>(context(), true) {
            @Override
            public void onSuccess(AutoVO car) {
                // A null body or a detached view stops here, so neither the cache nor the event is
                // touched.
                if (car == null || view == null) {
                    return;
                }
                view.showCarDetail(car);
                CacheManager.getInstance().put("default_car", car);
                PubEventBus.getInstance().post(new CodeEvent(CodeEvent.CAR_INFO_UPDATE_SUCCESS));
            }
        });
    }

    public void deleteCar(final AutoVO car) {
        appApi.updateCar(car).enqueue(new ApiCallback<Empty>(context(), false) {
                                       @Override
                                       public void onSuccess(Empty result) {
                                           if (view == null) {
                                               return;
                                           }
                                           view.onCarDeleted();
                                           PubEventBus.getInstance().post(new RefreshCarDetailEvent());
                                           // The cache entry is removed before the reload, so it
                                           // is refilled only if the server still returns a car
                                           // for that id.
                                           CacheManager.getInstance().remove("default_car");
                                           loadCarDetail(car.getAutomobileId());
                                       }
                                   }
        );
    }

}
