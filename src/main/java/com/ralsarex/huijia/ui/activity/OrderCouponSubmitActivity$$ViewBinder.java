/*
 * Connects the coupon order screen's fields and click handlers to its inflated views. bind looks
 * up each required view by id, casts it to the field's declared type and stores it on the target.
 * It then attaches listeners that forward taps on the coupon row and the confirm button to
 * chooseCoupon and submitOrder. unbind clears only the view fields, so the target stops holding
 * views after the screen goes away; the listeners stay on the views themselves.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class OrderCouponSubmitActivity$$ViewBinder<T extends OrderCouponSubmitActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an exception naming the field when the layout lacks the id, so
    // every id used here must exist in the screen's layout.
    target.tv_shop_name = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'"), R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_commodity_name = finder.castView(finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tv_commodity_name'"), R.id.tv_commodity_name, "field 'tv_commodity_name'");
    target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tv_real_pay_amount = finder.castView(finder.findRequiredView(source, R.id.tv_real_pay_amount, "field 'tv_real_pay_amount'"), R.id.tv_real_pay_amount, "field 'tv_real_pay_amount'");
    target.tv_usable_coupon = finder.castView(finder.findRequiredView(source, R.id.tv_usable_coupon, "field 'tv_usable_coupon'"), R.id.tv_usable_coupon, "field 'tv_usable_coupon'");
    target.switch_huijiabi = finder.castView(finder.findRequiredView(source, R.id.switch_huijiabi, "field 'switch_huijiabi'"), R.id.switch_huijiabi, "field 'switch_huijiabi'");
    target.tv_usable_huijiabi = finder.castView(finder.findRequiredView(source, R.id.tv_usable_huijiabi, "field 'tv_usable_huijiabi'"), R.id.tv_usable_huijiabi, "field 'tv_usable_huijiabi'");
    View view;
    view = finder.findRequiredView(source, R.id.fl_coupon, "method 'chooseCoupon'");
    // The debouncing listener drops rapid repeated taps, so a double tap does not open the coupon
    // chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'submitOrder'");
    // Debouncing here keeps a quick double tap from submitting the same order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitOrder();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_shop_name = null;
    target.tv_commodity_name = null;
    target.tv_price = null;
    target.tv_real_pay_amount = null;
    target.tv_usable_coupon = null;
    target.switch_huijiabi = null;
    target.tv_usable_huijiabi = null;
  }
}
