/*
 * Base for screens that show a row of fixed tabs above a content area, with one child fragment per
 * tab placed in R.id.content. Subclasses supply the tabs through getTabMenus. onViewCreated builds
 * one custom tab view per entry, registers this fragment as the tab listener and shows the
 * fragment at selectedTab. A child fragment is added the first time its tab is shown; after that,
 * switching only hides the old fragment and shows the new one, so each child keeps its state.
 * selectedTab is the single record of which tab's fragment is visible.
 */
package com.ralsarex.huijia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.util.HuijiaUtils;

public abstract class HuijiaTabFragment extends HuijiaFragment implements TabLayout.OnTabSelectedListener {

    @Bind(R.id.tab_menu)
    TabLayout tab_menu;

    /**
     * Index of the tab whose fragment is showing; a subclass may set it before onViewCreated to
     * open on another tab.
     */
    protected int selectedTab = 0;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected int getLayoutId() {
        return R.layout.fragment_huijia_tab;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tab_menu.setTabMode(TabLayout.MODE_FIXED);
        tab_menu.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        for (int i=0;i<getTabMenus().length;i++) {
            tab_menu.addTab(tab_menu.newTab().setCustomView(createTabView(i)));
        }
        tab_menu.setOnTabSelectedListener(this);
        // switchTab does nothing when the position equals selectedTab, so the first fragment has
        // to be added separately below if it is not added yet.
        selectTab(selectedTab);
        if (!getTabMenus()[selectedTab].fragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.content, getTabMenus()[selectedTab].fragment).
                    commit();
        }
    }

    protected View createTabView(int position) {
        return HuijiaUtils.createColoredTabView(getActivity(), getTabMenus()[position].name,
                getResources().getColor(R.color.black));
    }

    public View getSelectedTabView() {
        return tab_menu.getTabAt(selectedTab).getCustomView();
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


    private void switchTab(int newPosition) {
        if (newPosition != selectedTab) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            Fragment presentFrag = getTabMenus()[newPosition].fragment;
            HuijiaFragment lastFrag = getTabMenus()[selectedTab].fragment;
            selectedTab = newPosition;
            // add the fragment the first time, afterwards only hide/show
            if (!presentFrag.isAdded()) {
                transaction.hide(lastFrag).add(R.id.content, presentFrag).
                        commit();
            } else {
                transaction.hide(lastFrag).show(presentFrag).commit();
            }
        }
    }

    /**
     * Must return the same fragment instances on every call, because isAdded, hide and show act on
     * whatever instances it returns.
     */
    protected abstract TabMenu[] getTabMenus();

    /**
     * If the tab is not yet selected, select() fires onTabSelected, which re-enters this method;
     * that inner call does the swap, and the outer switchTab then finds the position unchanged and
     * does nothing.
     */
    public void selectTab(int position) {
        tab_menu.getTabAt(position).select();
        switchTab(position);
    }

}
