/*
 * Finds SearchActivity's keyword input, tab layout and SuperRecyclerView in source, stores them in
 * the activity's fields, and routes btn_search clicks to search; unbind nulls the three fields.
 * The search button is held in no field, so only its listener is set.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.view.AccentTabLayout;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;

@SuppressWarnings("all")
public class SearchActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_key_word, "field 'et_key_word'");
    target.et_key_word = finder.castView(view, R.id.et_key_word, "field 'et_key_word'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    view = finder.findRequiredView(source, R.id.super_recycler_view, "field 'super_recycler_view'");
    target.super_recycler_view = finder.castView(view, R.id.super_recycler_view, "field 'super_recycler_view'");
    view = finder.findRequiredView(source, R.id.btn_search, "method 'search'");
    // Clicks that DebouncingOnClickListener lets through call search, which checks the keyword
    // again before querying.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.et_key_word = null;
    target.tab_layout = null;
    target.super_recycler_view = null;
  }
}
