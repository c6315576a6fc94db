/*
 * Connects the three views of the third add-car step to the activity's fields. bind looks up each
 * view by id in the source and casts it to the field's type, and unbind clears the same three
 * fields so the activity no longer holds the views.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class MyAddCarThreeActivity$$ViewBinder<T extends MyAddCarThreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the description string in its message, when an id is absent, so
    // the inflated layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.iv_car_logo, "field 'iv_car_logo'");
    target.iv_car_logo = finder.castView(view, R.id.iv_car_logo, "field 'iv_car_logo'");
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tv_car_name'");
    target.tv_car_name = finder.castView(view, R.id.tv_car_name, "field 'tv_car_name'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.iv_car_logo = null;
    target.tv_car_name = null;
    target.listview = null;
  }
}
