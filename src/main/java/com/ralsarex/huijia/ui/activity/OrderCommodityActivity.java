/*
 * Shows the product-order list as four tabs, one list fragment per tab, with the tab UI itself
 * handled by HuijiaTabActivity.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;

import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.huijia.callback.ServiceConstants;
import com.ralsarex.huijia.ui.fragment.OrderCommodityListFragment;

public class OrderCommodityActivity extends HuijiaTabActivity implements ServiceConstants {
  /**
   * Tab order follows array order. Each fragment is built with its tab's index, 0 to 3, when the
   * activity object is created, before onCreate runs.
   */
  private TabMenu[] tabMenus = {
      new TabMenu("全部", OrderCommodityListFragment.newInstance(0)),
      new TabMenu("待付款", OrderCommodityListFragment.newInstance(1)),
      new TabMenu("待发货", OrderCommodityListFragment.newInstance(2)),
      new TabMenu("待收货", OrderCommodityListFragment.newInstance(3)),
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setAppBarTitle("商品订单");
  }

  @Override protected TabMenu[] getTabMenus() {
    return tabMenus;
  }
}
