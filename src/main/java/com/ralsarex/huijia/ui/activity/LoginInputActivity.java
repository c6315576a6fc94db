/*
 * Login screen built on HuijiaTabActivity with two tabs, account login and phone quick login, each
 * backed by its own fragment. Through overrides it supplies the layout, the tab list, each tab's
 * grey-colored label view and the primary-color indicator. The register button opens
 * NewRegisterActivity.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.huijia.ui.fragment.AccountLoginFragment;
import com.ralsarex.huijia.ui.fragment.PhoneLoginFragment;
import com.ralsarex.huijia.util.HuijiaUtils;

@Deprecated
public class LoginInputActivity extends HuijiaTabActivity {

    /**
     * The fragments are created with each activity instance. Tab order follows array order, and
     * createTabView looks up its label in this array by position.
     */
    TabMenu[] tabMenus = new TabMenu[]{
            new TabMenu("账号登录", new AccountLoginFragment()), new TabMenu("手机号快捷登录", new PhoneLoginFragment())};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppBarTitle("登录");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected int getIndicatorColor() {
        return getResources().getColor(R.color.colorPrimary);
    }

    @Override
    protected View createTabView(int position) {
        return HuijiaUtils.createColoredTabView(this, getTabMenus()[position].name, R.color.car_detail_grey);
    }

    @Override
    protected TabMenu[] getTabMenus() {
        return tabMenus;
    }

    @OnClick(R.id.btn_register)
    public void register() {
        startPage(NewRegisterActivity.class);
    }
}
