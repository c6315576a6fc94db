/*
 * Base class for activities whose screen is a fixed row of tabs over one fragment container.
 * Subclasses supply the TabMenu entries; onCreate adds one custom tab view per entry, selects
 * selectedIndex and puts that entry's fragment into the container. Later selections go through
 * selectTab and switchTab, which hide the current fragment and then add or show the new one, so
 * every visited fragment stays attached. selectedIndex is the shared state that tells switchTab
 * which fragment to hide.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.Bind;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.util.HuijiaUtils;

public abstract class HuijiaTabActivity extends HuijiaActivity implements TabLayout.OnTabSelectedListener {

    @Bind(R.id.tab_menu)TabLayout tab_menu;
    @Bind(R.id.content)View content;




    /**
     * Index of the tab whose fragment is showing; switchTab updates it before committing its
     * transaction.
     */
    protected int selectedIndex = 0;
    int tabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        tab_menu.setTabMode(TabLayout.MODE_FIXED);
        tab_menu.setOnTabSelectedListener(this);
        tab_menu.setSelectedTabIndicatorColor(getIndicatorColor());
        // Tab positions index into the TabMenu array, so the tabs must be added in array order.
        for (int i = 0; i < getTabMenus().length; i++) {
            tab_menu.addTab(tab_menu.newTab().setCustomView(createTabView(i)));
        }
        // Here the index already equals selectedIndex, so switchTab does nothing; the replace
        // below is what actually shows the first fragment.
        selectTab(selectedIndex);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, getTabMenus()[selectedIndex].fragment)
                .commit();

    }

    protected void setContentBackground(@ColorInt int color) {
        this.content.setBackgroundColor(color);
    }

    @ColorInt
    protected int getIndicatorColor() {
        return getResources().getColor(R.color.colorPrimary);
    }

    protected int getLayoutId() {
        return R.layout.activity_huijia_tab;
    }

    protected abstract TabMenu[] getTabMenus();

    protected View createTabView(int position) {
        return HuijiaUtils.createTabView(this, getTabMenus()[position].name);
    }

    public View getSelectedTabView() {
        // Relies on the tab at selectedIndex having a custom view, which holds for tabs built in
        // onCreate.
        return tab_menu.getTabAt(selectedIndex).getCustomView();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * 切换fragment
     */
    private void switchTab(int index) {
        // The guard stops duplicate transactions. Going from tab 0 to tab 2, select() fires
        // onTabSelected, which re-enters selectTab and then this method, setting selectedIndex to
        // 2. When the outer call arrives, 2 equals 2, so it returns.
        if (index != selectedIndex) {
            FragmentTransaction trans = getSupportFragmentManager()
                    .beginTransaction();
            Fragment fragment = getTabMenus()[index].fragment;
            HuijiaFragment fragmentToHide = getTabMenus()[selectedIndex].fragment;
            selectedIndex = index;
            // A fragment is added on its first visit and only shown on later visits, so its view
            // and state survive switching. Going 0→1 adds fragment 1 and hides 0; going back 1→0
            // shows 0 and hides 1.
            if (!fragment.isAdded()) {
                trans
                        .hide(fragmentToHide)
                        .add(R.id.content, fragment)
                        .commit();
            } else {
                trans.hide(fragmentToHide)
                        .show(fragment)
                        .commit();
            }
        }
    }

    /**
     * 切换选择项
     */
    public void selectTab(int index) {
        // Selecting the tab fires onTabSelected, which calls back into selectTab; the guard in
        // switchTab makes the second switch do nothing.
        tab_menu.getTabAt(index).select();
        switchTab(index);
    }
}
