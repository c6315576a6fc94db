/*
 * Wires the tv_my_car view, which must exist in the bound layout, to HomeCarInfoView.gotoMyCar
 * through a debouncing click listener; unbind has nothing to release because no view is kept.
 */
package com.ralsarex.huijia.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class HomeCarInfoView$$ViewBinder<T extends com.ralsarex.huijia.ui.view.HomeCarInfoView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_car, "method 'gotoMyCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.gotoMyCar();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
