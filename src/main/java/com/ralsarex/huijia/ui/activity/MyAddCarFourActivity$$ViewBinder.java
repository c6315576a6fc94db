/*
 * Looks up the logo, name, step label and list views of the production-year screen by their
 * required ids and assigns them to the activity's fields. Unlike the other binder, it sets no
 * click listeners. unbind clears the same four fields, and a missing id makes bind throw.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

// Generated code from Butter Knife. Do not modify!
public class MyAddCarFourActivity$$ViewBinder<T extends MyAddCarFourActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.iv_car_logo = finder.castView((View) finder.findRequiredView(source, R.id.iv_car_logo, "field 'iv_car_logo'"), R.id.iv_car_logo, "field 'iv_car_logo'");
    target.tv_car_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_name, "field 'tv_car_name'"), R.id.tv_car_name, "field 'tv_car_name'");
    target.tv_step = finder.castView((View) finder.findRequiredView(source, R.id.tv_step, "field 'tv_step'"), R.id.tv_step, "field 'tv_step'");
    target.listview = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
  }

  /**
   * Only the field references are dropped; the list keeps whatever adapter it was given.
   */
  @Override public void unbind(T target) {
    target.iv_car_logo = null;
    target.tv_car_name = null;
    target.tv_step = null;
    target.listview = null;
  }
}
