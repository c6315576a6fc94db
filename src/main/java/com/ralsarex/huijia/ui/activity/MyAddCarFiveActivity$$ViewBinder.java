/*
 * Binds the sale-name screen's views to its fields. bind finds the brand logo, car name, the two
 * step labels and the list view by id in the source, casts each to its widget type and stores it
 * on the target activity. No listeners are attached here. unbind sets all five fields back to
 * null.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class MyAddCarFiveActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.MyAddCarFiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids makes bind fail before the
    // activity can use the views.
    view = finder.findRequiredView(source, R.id.iv_car_logo, "field 'iv_car_logo'");
    target.iv_car_logo = (ImageView) finder.castView(view, R.id.iv_car_logo, "field 'iv_car_logo'");
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tv_car_name'");
    target.tv_car_name = (TextView) finder.castView(view, R.id.tv_car_name, "field 'tv_car_name'");
    view = finder.findRequiredView(source, R.id.tv_step, "field 'tv_step'");
    target.tv_step = (TextView) finder.castView(view, R.id.tv_step, "field 'tv_step'");
    view = finder.findRequiredView(source, R.id.tv_step2, "field 'tv_step2'");
    target.tv_step2 = (TextView) finder.castView(view, R.id.tv_step2, "field 'tv_step2'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.iv_car_logo = null;
    target.tv_car_name = null;
    target.tv_step = null;
    target.tv_step2 = null;
    target.listview = null;
  }
}
