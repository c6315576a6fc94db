/*
 * Lists a user's special entries, loads one entry's detail, cancels or completes an entry by id
 * and queries its boolean result. Each outcome goes to UserSpecialView while a view is held.
 * Completion and result checking use the same finishOrder and getOrderResult endpoints as the
 * order presenters, while cancellation calls deleteSpecial.
 */
package com.ralsarex.smxc.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.JsonHelper;
import com.ralsarex.smxc.bean.UserSpecialDetailVO;
import com.ralsarex.smxc.bean.UserSpecialVO;

import java.util.ArrayList;

import retrofit2.Call;

public class UserSpecialPresenter extends BasePresenter<UserSpecialPresenter.UserSpecialView> {

    public interface UserSpecialView extends ContextProvider {
        void showSpecialDetail(UserSpecialDetailVO userSpecialDetailVO); //展示用户专门的详情
        void showSpecials(ArrayList<UserSpecialVO> userSpecialVOs); //展示用户所有的专门方案
        void showResult(boolean result); //显示结果真还是假的
        void onSpecialCompleted(); //当用户完成专门人员特殊服务后进行的操作
        void onSpecialCancelled(); //当用户取消专门人员特殊服务后进行的操作
    }

    public void loadUserSpecials() { //加载
        Call<ArrayList<UserSpecialVO>> arrayListCall = fuserApi.getSpecialUsers();  //通过API来获取所有方案的信息
        arrayListCall.enqueue(new ApiCallback<ArrayList<UserSpecialVO>>(context()) {
            @Override
            public void onSuccess(ArrayList<UserSpecialVO> userSpecialVOs) {
                // An empty list still reaches showSpecials; only a null body is dropped.
                if (view != null && userSpecialVOs != null) {
                    view.showSpecials(userSpecialVOs);
                }
            }
        });
    }

    public void loadSpecialDetail(String id) {//通过id加载特殊方案的具体详情信息
        Call<UserSpecialDetailVO> userSpecialDetailVOCall = fuserApi.getSpecialDetail(id);  //通过id获取方案的详细信息
        userSpecialDetailVOCall.enqueue(new ApiCallback<UserSpecialDetailVO>(context()) {
            @Override
            public void onSuccess(UserSpecialDetailVO userSpecialDetailVO) {
                // A null detail is dropped and the view is not told.
                if (view != null && userSpecialDetailVO != null) {
                    view.showSpecialDetail(userSpecialDetailVO);
                }
            }
        });
    }

    public void cancelSpecial(String id) { //根据id进行取消
        Call<Empty> emptyCall = fuserApi.deleteSpecial(id);
        emptyCall.enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                // Cancellation is reported without looking at the response body.
                if (view != null) {
                    view.onSpecialCancelled();
                }
            }
        });
    }

    public void completeSpecial(String id) { //根据id进行方案完成
        // The special's id goes to the finishOrder endpoint as its order id argument.
        Call<Empty> emptyCall = fuserApi.finishOrder(id);
        emptyCall.enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                if (view != null) {
                    view.onSpecialCompleted();
                }
            }
        });
    }

    public void checkSpecialResult(String id) {
        Call<JsonObject> jsonObjectCall = fuserApi.getOrderResult(id);
        jsonObjectCall.enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                if (view != null && jsonObject != null) {
                    // Reads the result field through JsonHelper; a missing body or view skips the
                    // call.
                    boolean result = JsonHelper.getBoolean(jsonObject, "result");
                    view.showResult(result);
                }
            }
        });
    }
}
