/*
 * Binds WashCarCouponActivity's search and map/list buttons to their fields and routes their
 * clicks to search and switchButtonClick through debouncing listeners. unbind clears both fields.
 * A missing id fails at bind time, and the quoted description names the field and method in the
 * error.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class WashCarCouponActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.WashCarCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The search button is bound as a field and also wired to the activity's search method.
    view = finder.findRequiredView(source, R.id.ib_search, "field 'ib_search' and method 'search'");
    target.ib_search = finder.castView(view, R.id.ib_search, "field 'ib_search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.search();
        }
      });
    // The map/list button follows the same pattern and triggers switchButtonClick.
    view = finder.findRequiredView(source, R.id.ib_map_list, "field 'ib_map_list' and method 'switchButtonClick'");
    target.ib_map_list = finder.castView(view, R.id.ib_map_list, "field 'ib_map_list'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.switchButtonClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.ib_search = null;
    target.ib_map_list = null;
  }
}
