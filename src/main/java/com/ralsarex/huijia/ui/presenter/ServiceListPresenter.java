/*
 * Fetches the service list for the current city and hands it to ServiceListView. The city code is
 * read from the application location on every call, so each load uses the latest location.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.ServiceRoot;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

public class ServiceListPresenter extends BasePresenter<ServiceListPresenter.ServiceListView> {
    public void loadServices() {
        String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
        fuserApi.getHuijiaServices("1", cityCode, "android", "v10.0.0").enqueue(new ApiCallback<ArrayList<ServiceRoot>>(context()) {
            @Override public void onSuccess(ArrayList<ServiceRoot> data) {
                // Empty results are not passed on, so the view keeps whatever it showed before.
                if(view != null && !CollectionUtils.isListEmpty(data)){
                    view.showServices(data);
                }
            }
        });
    }

    public interface ServiceListView extends ContextProvider {
        void showServices(ArrayList<ServiceRoot> roots);
    }
}
