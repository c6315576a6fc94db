/*
 * Wires the coupon list screen's views. bind looks up the list and the empty-state view by id in
 * the given source and stores them on the target. unbind clears both fields.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralsarex.lejia.R;

public class CouponOrderCanUseActivity$$ViewBinder<T extends com.ralsarex.smxc.ui.activity.CouponOrderCanUseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found view to the ListView field type. The quoted text names the field
    // in the error ButterKnife raises when the id is missing.
    target.lv_coupon_list = finder.castView((View) finder.findRequiredView(source, R.id.lv_coupon_list, "field 'lv_coupon_list'"), R.id.lv_coupon_list, "field 'lv_coupon_list'");
    target.layout_empty = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
  }

  @Override
  public void unbind(T target) {
    target.lv_coupon_list = null;
    target.layout_empty = null;
  }
}
