/*
 * Binds the tab fragment's add-coupon button after the parent tab binder has bound its own views,
 * which must happen first. Clicks go through a debouncing listener to addCoupon. unbind only
 * delegates to the parent, because no field is bound here.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.fragment.HuijiaTabFragment$$ViewBinder;
import com.ralsarex.lejia.R;

public class SmxcCouponTabFragment$$ViewBinder<T extends SmxcCouponTabFragment> extends HuijiaTabFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_add_coupon, "method 'addCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addCoupon();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
