/*
 * Connects CouponPackageGotDialog to its layout by finding the OK image by id and sending its
 * clicks to close() through a debouncing listener. unbind has nothing to clear, because no view is
 * kept in a field.
 */
package com.ralsarex.smxc.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class CouponPackageGotDialog$$ViewBinder<T extends CouponPackageGotDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_ok, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
