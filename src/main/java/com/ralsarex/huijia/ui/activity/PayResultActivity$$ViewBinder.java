/*
 * Binds the payment result screen's views and its completion button. Missing ids make the required
 * lookups fail with an exception naming the field; rl_order_info stays an uncast View. unbind
 * clears the five view fields, leaving the button's listener in place.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_shop_name = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'"), R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_commodity_name = finder.castView(finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tv_commodity_name'"), R.id.tv_commodity_name, "field 'tv_commodity_name'");
    target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tv_pay_result = finder.castView(finder.findRequiredView(source, R.id.tv_pay_result, "field 'tv_pay_result'"), R.id.tv_pay_result, "field 'tv_pay_result'");
    target.rl_order_info = finder.findRequiredView(source, R.id.rl_order_info, "field 'rl_order_info'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_complete, "method 'complete'");
    // Debounced so a quick double tap does not run complete twice and navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.complete();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_shop_name = null;
    target.tv_commodity_name = null;
    target.tv_price = null;
    target.tv_pay_result = null;
    target.rl_order_info = null;
  }
}
