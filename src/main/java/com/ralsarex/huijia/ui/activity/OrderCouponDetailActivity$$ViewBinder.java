/*
 * Connects OrderCouponDetailActivity's ten view fields to views found by id and wires two click
 * handlers. Each field is stored after a required lookup and a cast. btn_pay is both stored and
 * given a listener that calls pay, while layout_coupon only gets a listener that calls
 * gotoCouponDetail. unbind nulls the ten fields and leaves the listeners on their views.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.view.TintedButton;

public class OrderCouponDetailActivity$$ViewBinder<T extends OrderCouponDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_coupon, "field 'iv_coupon'");
    target.iv_coupon = finder.castView(view, R.id.iv_coupon, "field 'iv_coupon'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'");
    target.tv_order_id = finder.castView(view, R.id.tv_order_id, "field 'tv_order_id'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time'");
    target.tv_order_time = finder.castView(view, R.id.tv_order_time, "field 'tv_order_time'");
    view = finder.findRequiredView(source, R.id.tv_coupon_deadline, "field 'tv_coupon_deadline'");
    target.tv_coupon_deadline = finder.castView(view, R.id.tv_coupon_deadline, "field 'tv_coupon_deadline'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    target.tv_coupon_name = finder.castView(view, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    view = finder.findRequiredView(source, R.id.tv_coupon_num, "field 'tv_coupon_num'");
    target.tv_coupon_num = finder.castView(view, R.id.tv_coupon_num, "field 'tv_coupon_num'");
    view = finder.findRequiredView(source, R.id.tv_sum_price, "field 'tv_sum_price'");
    target.tv_sum_price = finder.castView(view, R.id.tv_sum_price, "field 'tv_sum_price'");
    view = finder.findRequiredView(source, R.id.tv_coupon_status, "field 'tv_coupon_status'");
    target.tv_coupon_status = finder.castView(view, R.id.tv_coupon_status, "field 'tv_coupon_status'");
    view = finder.findRequiredView(source, R.id.ll_order_coupon_wrapper, "field 'll_order_coupon_wrapper'");
    target.ll_order_coupon_wrapper = finder.castView(view, R.id.ll_order_coupon_wrapper, "field 'll_order_coupon_wrapper'");
    // The description names both the field and the method because this single lookup serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'pay'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
    // ButterKnife's DebouncingOnClickListener routes an accepted click to doClick, which forwards
    // it to the target's pay method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.pay();
      }
    });
    // No field holds this view, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_coupon, "method 'gotoCouponDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.gotoCouponDetail();
      }
    });
  }

  /**
   * Only field references are cleared. The click listeners set in bind still capture the target.
   */
  @Override public void unbind(T target) {
    target.iv_coupon = null;
    target.tv_order_id = null;
    target.tv_order_time = null;
    target.tv_coupon_deadline = null;
    target.tv_coupon_name = null;
    target.tv_coupon_num = null;
    target.tv_sum_price = null;
    target.tv_coupon_status = null;
    target.ll_order_coupon_wrapper = null;
    target.btn_pay = null;
  }
}
