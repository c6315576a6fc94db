/*
 * Connects ParkNearByActivity's dropdown field to the R.id.layout_dropdown_menu view when bound,
 * failing fast if the layout lacks that view, and clears the field again on unbind.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class ParkNearByActivity$$ViewBinder<T extends ParkNearByActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_dropdown_menu, "field 'layout_dropdown_menu'");
    target.layout_dropdown_menu = finder.castView(view, R.id.layout_dropdown_menu, "field 'layout_dropdown_menu'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference on unbind keeps the activity from holding a view it no longer shows.
    target.layout_dropdown_menu = null;
  }
}
