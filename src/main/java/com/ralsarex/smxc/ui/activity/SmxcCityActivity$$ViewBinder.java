/*
 * Binds SmxcCityActivity's GPS city label and city list into its fields, with no click listeners;
 * unbind clears both.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.lejia.R;

public class SmxcCityActivity$$ViewBinder<T extends SmxcCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if either id is absent from the layout being bound.
    view = finder.findRequiredView(source, R.id.tv_gps_city, "field 'tv_gps_city'");
    target.tv_gps_city = finder.castView(view, R.id.tv_gps_city, "field 'tv_gps_city'");
    view = finder.findRequiredView(source, R.id.lv_city, "field 'lv_city'");
    target.lv_city = finder.castView(view, R.id.lv_city, "field 'lv_city'");
  }

  @Override public void unbind(T target) {
    target.tv_gps_city = null;
    target.lv_city = null;
  }
}
