/*
 * Fetches the app's service menu and the user's invite code and passes each result to the attached
 * MenuView. The city code is read once in the constructor and reused for every menu request, so a
 * later change of location is not used until a new presenter is built.
 */
package com.ralsarex.huijia.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.MenuCell;
import com.ralsarex.huijia.bean.MenuRow;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MenuPresenter extends BasePresenter<MenuPresenter.MenuView> {
    private String cityCode;

    public MenuPresenter() {
        cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
    }

    public void loadServiceMenu() {

        // Only the first row's cells are shown. A null body, null rows or an empty row array
        // leaves the view untouched.
        appApi.getAppMenus("v10.0.0", "21", cityCode).enqueue(new ApiCallback<AppMenuVO>(context(),true) {
            @Override
            public void onSuccess(AppMenuVO data) {
                Logger.log("success");

                 if (data != null && data.getRows() != null) {

                     MenuRow[] rows = data.getRows();
                     if(rows.length==0){
                         return;
                     }
                        // Copied into an ArrayList because Arrays.asList gives a fixed-size list
                        // backed by the array, while showMenu takes an ArrayList.
                        List<MenuCell> cells = Arrays.asList(rows[0].getCells());
                     ArrayList<MenuCell> menuCells=new ArrayList<>();
                     menuCells.addAll(cells);

                     view.showMenu(menuCells);


                }
            }
        });

    }


    public void loadInviteCode() {
        appApi.getInviteCodeStatus().enqueue(new ApiCallback<JsonObject>(context(), true) {
            @Override public void onSuccess(JsonObject data) {
                String inviteCode = StringUtils.getJsonString(data, "inviteCode");
                view.showInviteCode(inviteCode);
            }
        });
    }

    public interface MenuView extends ContextProvider {
        void showMenu(ArrayList<MenuCell> cells);

        void showInviteCode(String inviteCode);

    }
}
