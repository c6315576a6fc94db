/*
 * Shows a two-entry menu, each entry opening one of the order list screens.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

public class OrderMenuActivity extends HuijiaActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_menu);
  }

  /**
   * Takes a View, the signature Android needs for a handler named in a layout's onClick attribute.
   */
  public void toOrderCommodityActivity(View view) {
    startPage(OrderCommodityActivity.class);
  }

  public void toOrderCouponActivity(View view) {
    startPage(OrderCouponActivity.class);
  }
}
