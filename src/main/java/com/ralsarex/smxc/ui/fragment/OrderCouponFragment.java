/*
 * Builds an order-coupon screen with three tabs labelled all, awaiting payment and paid. Each tab
 * holds an OrderCouponListFragment made with the index 0, 1 or 2. HuijiaTabFragment takes the tabs
 * from getTabMenus, and every instance of this fragment creates its own three list fragments.
 */
package com.ralsarex.smxc.ui.fragment;

import android.os.Bundle;

import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.huijia.callback.ServiceConstants;
import com.ralsarex.huijia.ui.fragment.HuijiaTabFragment;
import com.ralsarex.huijia.ui.fragment.OrderCouponListFragment;

public class OrderCouponFragment extends
        HuijiaTabFragment
        implements ServiceConstants {
    private TabMenu[] tabMenus = new TabMenu[]{
            new TabMenu("全部", OrderCouponListFragment.newInstance(0)),
            new TabMenu("待付款", OrderCouponListFragment.newInstance(1)),
            new TabMenu("已付款", OrderCouponListFragment.newInstance(2))
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected TabMenu[] getTabMenus() {
        return tabMenus;
    }
}
