/*
 * Loads every page of the user's cars, one request at a time, and queries violations for a chosen
 * car. Car pages arrive in order because the next page is requested only from the previous page's
 * success callback. A violation query calls onLoadFinished on both success and error, so the page
 * hears that the query ended either way.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AutoVO;
import com.ralsarex.huijia.bean.AutoVoPage;
import com.ralsarex.huijia.bean.VehicleViolation;
import com.ralsarex.huijia.bean.VehicleViolationPage;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

/**
 * 违章查询：逐页加载用户车辆，按车辆查询违章记录。
 */
public class ViolationPresenter extends BasePresenter<ViolationPresenter.ViolationCallback> {

    private static final int PAGE_SIZE = 20;

    public void loadCars() {
        loadCarPage(0);
    }

    // 第一页替换车辆列表，之后各页追加，直到最后一页
    private void loadCarPage(final int page) {
        appApi.getCars(page, PAGE_SIZE).enqueue(new ApiCallback<AutoVoPage>(context(), false) {
            @Override
            public void onSuccess(AutoVoPage result) {
                if (view == null || result == null) {
                    return;
                }
                // Page 0 replaces the view's list, so a repeated loadCars starts fresh; later
                // pages are appended.
                if (page == 0) {
                    view.showCars(result.getContent());
                } else {
                    view.appendCars(result.getContent());
                }
                // Example: totalPages 3 loads pages 0, 1 and 2 and stops after page 2, while
                // totalPages 0 or 1 stops after page 0. A failed page ends the chain and leaves
                // the cars already shown.
                if (page < result.getTotalPages() - 1) {
                    loadCarPage(page + 1);
                }
            }
        });
    }

    public void loadViolations(long carId, String engineNo, String frameNo) {
        appApi.getViolations(carId, engineNo, frameNo).enqueue(new ApiCallback<VehicleViolationPage>(context()) {
            @Override
            public void onSuccess(VehicleViolationPage result) {
                if (view != null) {
                    view.onLoadFinished();
                    if (result != null) {
                        // The violation count string goes to the view's accountString parameter.
                        view.showViolations(result.getViolationEntrys(), result.getWzCount());
                    } else {
                        // A null body is still reported, as a null list and a null count.
                        view.showViolations(null, null);
                    }
                }
            }

            @Override
            public void handleError(String code, String message) {
                super.handleError(code, message);
                if (view != null) {
                    view.onLoadFinished();
                }
            }
        });
    }

    public interface ViolationCallback extends ContextProvider {
        void showViolations(ArrayList<VehicleViolation> list, String accountString);

        void showCars(ArrayList<AutoVO> list);

        void appendCars(ArrayList<AutoVO> list);

        void onLoadFinished();
    }
}
