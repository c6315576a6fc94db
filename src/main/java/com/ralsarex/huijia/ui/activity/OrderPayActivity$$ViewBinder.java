/*
 * Binds the payment screen's views and its pay button. Each required lookup fails with an
 * exception naming the field if the layout lacks the id; rl_order_info is kept as a plain View, so
 * no cast is applied. unbind clears the five view fields but leaves the listener on the button.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_shop_name = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'"), R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_commodity_name = finder.castView(finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tv_commodity_name'"), R.id.tv_commodity_name, "field 'tv_commodity_name'");
    target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.ll_pay_wrapper = finder.castView(finder.findRequiredView(source, R.id.ll_pay_wrapper, "field 'll_pay_wrapper'"), R.id.ll_pay_wrapper, "field 'll_pay_wrapper'");
    target.rl_order_info = finder.findRequiredView(source, R.id.rl_order_info, "field 'rl_order_info'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'confirmPay'");
    // Debounced so a quick double tap does not start two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirmPay();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_shop_name = null;
    target.tv_commodity_name = null;
    target.tv_price = null;
    target.ll_pay_wrapper = null;
    target.rl_order_info = null;
  }
}
