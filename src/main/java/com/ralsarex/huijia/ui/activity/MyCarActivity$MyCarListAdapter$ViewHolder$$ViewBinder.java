/*
 * Fills the six view fields of a car list row's ViewHolder from its item view. bind looks up each
 * required id through the Finder and casts it to the matching field type. No listeners are
 * attached here; the row's click handlers are set per item in the adapter's bindItem. unbind sets
 * all six fields back to null.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

// Generated code from Butter Knife. Do not modify!
public class MyCarActivity$MyCarListAdapter$ViewHolder$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.MyCarActivity.MyCarListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'll_bg'");
    target.ll_bg = finder.castView(view, R.id.ll_bg, "field 'll_bg'");
    view = finder.findRequiredView(source, R.id.iv_car_photo, "field 'iv_car_photo'");
    target.iv_car_photo = finder.castView(view, R.id.iv_car_photo, "field 'iv_car_photo'");
    view = finder.findRequiredView(source, R.id.tv_car_no, "field 'tv_car_no'");
    target.tv_car_no = finder.castView(view, R.id.tv_car_no, "field 'tv_car_no'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tv_car_type'");
    target.tv_car_type = finder.castView(view, R.id.tv_car_type, "field 'tv_car_type'");
    view = finder.findRequiredView(source, R.id.tv_default, "field 'tv_default'");
    target.tv_default = finder.castView(view, R.id.tv_default, "field 'tv_default'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
  }

  @Override public void unbind(T target) {
    target.ll_bg = null;
    target.iv_car_photo = null;
    target.tv_car_no = null;
    target.tv_car_type = null;
    target.tv_default = null;
    target.tv_delete = null;
  }
}
