/*
 * Binds the six views of one coupon row to the ViewHolder's fields by id. It uses
 * findRequiredView, so a layout that lacks any of them fails here at bind time rather than later
 * in onBindItem. Five views are cast to TextView; the wrapper stays a plain View because only its
 * background is changed. unbind sets all six fields back to null, so a released holder keeps none
 * of the row's views.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.lejia.R;

public class SmxcCouponFragment$CouponAdapter$ViewHolder$$ViewBinder<T extends SmxcCouponFragment.CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dead_time, "field 'tv_dead_time'");
    target.tv_dead_time = finder.<TextView>castView(view, R.id.tv_dead_time, "field 'tv_dead_time'");
    view = finder.findRequiredView(source, R.id.tv_coupon_money, "field 'tv_coupon_money'");
    target.tv_coupon_money = finder.<TextView>castView(view, R.id.tv_coupon_money, "field 'tv_coupon_money'");
    view = finder.findRequiredView(source, R.id.tv_coupon_unit, "field 'tv_coupon_unit'");
    target.tv_coupon_unit = finder.<TextView>castView(view, R.id.tv_coupon_unit, "field 'tv_coupon_unit'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    target.tv_coupon_name = finder.<TextView>castView(view, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    view = finder.findRequiredView(source, R.id.tv_use_rule, "field 'tv_use_rule'");
    target.tv_use_rule = finder.<TextView>castView(view, R.id.tv_use_rule, "field 'tv_use_rule'");
    view = finder.findRequiredView(source, R.id.ll_coupon_wrapper, "field 'll_coupon_wrapper'");
    target.ll_coupon_wrapper = view;
  }

  @Override public void unbind(T target) {
    target.tv_dead_time = null;
    target.tv_coupon_money = null;
    target.tv_coupon_unit = null;
    target.tv_coupon_name = null;
    target.tv_use_rule = null;
    target.ll_coupon_wrapper = null;
  }
}
