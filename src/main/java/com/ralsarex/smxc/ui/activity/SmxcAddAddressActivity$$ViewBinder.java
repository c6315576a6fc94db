/*
 * Adds two click bindings on top of the inherited EditCarActivity bindings: tapping the tab_input
 * view calls setHomeAddress and tapping iv_tab_input calls setCompanyAddress. Both use debouncing
 * listeners, so a quick repeat tap is dropped. Unbinding holds no extra fields here and just calls
 * the superclass.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.activity.EditCarActivity$$ViewBinder;
import com.ralsarex.lejia.R;

public class SmxcAddAddressActivity$$ViewBinder<T extends SmxcAddAddressActivity> extends EditCarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds the inherited views first, so the parent activity's fields and
    // listeners exist as well.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, naming the method in its message, if the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.tab_input, "method 'setHomeAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setHomeAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tab_input, "method 'setCompanyAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setCompanyAddress();
      }
    });
  }

  @Override public void unbind(T target) {
    // Nothing extra to clear, because the listeners above are not kept in fields.
    super.unbind(target);

  }
}
