/*
 * Backs the red packet page: it loads red packet templates for the current city and user, claims a
 * red packet by id, and loads the app menu for the current city. Each call queues one request and
 * reports to RedPacketView while a view is held; loadAppMenu also stores the menu in CacheManager.
 */
package com.ralsarex.smxc.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.RedPacketTplVO;
import com.ralsarex.smxc.bean.RedPacketTplVOPage;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 红包页
 */
public class RedPacketPresenter extends BasePresenter<RedPacketPresenter.RedPacketView> {

    public interface RedPacketView extends ContextProvider {
        void showRedPacketTemplates(ArrayList<RedPacketTplVO> tplVOS); //展示红包界面的接口方法
        void onRedPacketReceived(); //收到红包的接口方法
        void showAppMenu(AppMenuVO menuVO); //菜单内容appmenu
    }

    public void loadRedPacketTemplates(){  //加载红包模板
        // The city code is read from the application's current location on every call, so a
        // changed location affects the next query.
        String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();  //获取当前位置城市码，并赋给cityCode
        User user = HuijiaApplication.getInstance().getCurrentUser();  //获取当前用户，并赋给user
        // Without a logged-in user the request still goes out, with an empty user id in place of
        // null.
        String userId = (user == null ? "" : user.getUserId());  //当前user为空时赋空字符串给userId，否则赋user的id值
        // The paging arguments 0 and 40 are fixed, so repeated calls request the same slice and
        // nothing here loads further pages.
        Call<RedPacketTplVOPage> page = fuserApi.getDealerPacketsNoLogin(cityCode, userId, 0, 40);  //按当前城市、当前用户、页码、页大小查询
        page.enqueue(new ApiCallback<RedPacketTplVOPage>(context(), false) {  //将请求加入队列
            @Override
            public void onSuccess(RedPacketTplVOPage page) {   //成功时
                if (page == null) {   //当存在分页为空时
                    return;           //返回
                }
                if (view == null) {  //当展示视图为空时
                    return;           //返回
                }
                view.showRedPacketTemplates(page.getContent());  //展示当前分页内容
            }
        });
    }

    public void receiveRedPacket(String redPacketId){  //领取红包
        Call<JsonObject> jsonObjectCall = fuserApi.getPackets(redPacketId);
        jsonObjectCall.enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                //领取成功
                if (jsonObject != null && view != null) {
                    // Reached only with a non-null body, so an empty response is not treated as a
                    // claim.
                    view.onRedPacketReceived();
                }
            }
        });
    }

    public void loadAppMenu() {
        String appVersion = "v10.0.0";
        String appCode = "91";
        String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();

        Call<AppMenuVO> appMenuVOCall = appApi.getAppMenus(appVersion, appCode, cityCode);
        appMenuVOCall.enqueue(new ApiCallback<AppMenuVO>(context(), false) {

            @Override
            public void onSuccess(AppMenuVO appMenuVO) {
                if (view != null) {
                    view.showAppMenu(appMenuVO);
                }
                // The menu is cached under appCode, the string "91", even with no view held and
                // even when it is null, so readers of the cache must use that key.
                CacheManager.getInstance().put(appCode, appMenuVO);
            }

            // Left empty, so errors from the menu request get no reaction in this callback.
            @Override
            public void handleError(String errorCode, String errorText) {

            }
        });
    }
}
