/*
 * Binds the evaluate menu view of OrderStatusAndDetailFragment on top of the base tab fragment's
 * bindings, and clears it again on unbind.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.fragment.HuijiaTabFragment$$ViewBinder;
import com.ralsarex.lejia.R;

public class OrderStatusAndDetailFragment$$ViewBinder<T extends OrderStatusAndDetailFragment> extends HuijiaTabFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // super.bind runs first so the base class's views are set. findRequiredView fails with the
    // given description if the view is missing, and the debounced listener drops rapid repeated
    // taps before calling onViewClick.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_menu_evaluate, "field 'tv_menu_evaluate' and method 'onViewClick'");
    target.tv_menu_evaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tv_menu_evaluate = null;
  }
}
