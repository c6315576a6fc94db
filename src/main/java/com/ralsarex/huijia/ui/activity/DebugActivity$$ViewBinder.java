/*
 * Binds the debug screen. It stores the required GPS text view in tv_test_gps and attaches
 * debounced click handlers, so the set-GPS row calls setGpsLocation and the reset button calls
 * reset. unbind clears only tv_test_gps, the one stored field.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class DebugActivity$$ViewBinder<T extends DebugActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tv_test_gps = finder.castView(finder.findRequiredView(source, R.id.tv_test_gps, "field 'tv_test_gps'"), R.id.tv_test_gps, "field 'tv_test_gps'");
    // The row is needed only for its click, so it is not stored.
    view = finder.findRequiredView(source, R.id.ll_set_gps, "method 'setGpsLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setGpsLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset, "method 'reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reset();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_test_gps = null;
  }
}
