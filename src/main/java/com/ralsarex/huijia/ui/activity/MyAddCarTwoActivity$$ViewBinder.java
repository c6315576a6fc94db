/*
 * Butter Knife binder for MyAddCarTwoActivity. bind looks up the logo image, name text, expandable
 * list and plain list by id in the source, casts each one to its field type and stores it on the
 * target. unbind sets the same four fields back to null so the activity no longer holds those
 * views.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

// Generated code from Butter Knife. Do not modify!
public class MyAddCarTwoActivity$$ViewBinder<T extends MyAddCarTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so the layout
    // must contain all four ids.
    view = finder.findRequiredView(source, R.id.iv_car_logo, "field 'iv_car_logo'");
    target.iv_car_logo = (ImageView) finder.castView(view, R.id.iv_car_logo, "field 'iv_car_logo'");
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tv_car_name'");
    target.tv_car_name = (TextView) finder.castView(view, R.id.tv_car_name, "field 'tv_car_name'");
    view = finder.findRequiredView(source, R.id.e_listview, "field 'e_listview'");
    target.e_listview = (ExpandableListView) finder.castView(view, R.id.e_listview, "field 'e_listview'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.iv_car_logo = null;
    target.tv_car_name = null;
    target.e_listview = null;
    target.listview = null;
  }
}
