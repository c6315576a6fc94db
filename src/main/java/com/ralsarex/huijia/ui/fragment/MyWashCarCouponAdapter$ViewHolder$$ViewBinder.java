/*
 * Butter Knife binder for the wash car coupon row holder. bind looks up six views by id in the row
 * and stores them in the holder, and unbind nulls them again.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;

import com.ralsarex.huijia.R;

// Generated code from Butter Knife. Do not modify!
public class MyWashCarCouponAdapter$ViewHolder$$ViewBinder<T extends MyWashCarCouponAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id stops binding with an error naming the field.
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    target.tv_coupon_name = finder.castView(view, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    view = finder.findRequiredView(source, R.id.tv_coupon_num, "field 'tv_coupon_num'");
    target.tv_coupon_num = finder.castView(view, R.id.tv_coupon_num, "field 'tv_coupon_num'");
    view = finder.findRequiredView(source, R.id.tv_coupon_deadline, "field 'tv_coupon_deadline'");
    target.tv_coupon_deadline = finder.castView(view, R.id.tv_coupon_deadline, "field 'tv_coupon_deadline'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'iv_qr_code'");
    target.iv_qr_code = finder.castView(view, R.id.iv_qr_code, "field 'iv_qr_code'");
    // view_wrapper is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_wrapper, "field 'view_wrapper'");
    target.view_wrapper = view;
    view = finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
    target.iv_status = finder.castView(view, R.id.iv_status, "field 'iv_status'");
  }

  @Override public void unbind(T target) {
    target.tv_coupon_name = null;
    target.tv_coupon_num = null;
    target.tv_coupon_deadline = null;
    target.iv_qr_code = null;
    target.view_wrapper = null;
    target.iv_status = null;
  }
}
