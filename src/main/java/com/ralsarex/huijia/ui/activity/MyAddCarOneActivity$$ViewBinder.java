/*
 * Looks up the five views of MyAddCarOneActivity by id, assigns them to its fields and wires the
 * hide_search view through a debouncing listener to OnShowEdit. For two fields the id and the name
 * differ: lv_brand goes to sortListView and sb_side to sideBar. unbind nulls every bound field.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MyAddCarOneActivity$$ViewBinder<T extends MyAddCarOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings only name the field in the error raised when a required view is
    // absent.
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.lv_brand, "field 'sortListView'");
    target.sortListView = finder.castView(view, R.id.lv_brand, "field 'sortListView'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.sb_side, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sb_side, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.hide_search, "field 'hide_search' and method 'OnShowEdit'");
    // No cast is needed here, since the field is a plain View.
    target.hide_search = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnShowEdit();
        }
      });
  }

  @Override public void unbind(T target) {
    target.et_search = null;
    target.sortListView = null;
    target.dialog = null;
    target.sideBar = null;
    target.hide_search = null;
  }
}
