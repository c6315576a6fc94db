/*
 * Binds SimplePayActivity's payment-list container, into which the activity adds its pay items,
 * and sends debounced clicks on the close button to target.close.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class SimplePayActivity$$ViewBinder<T extends SimplePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_pay_wrapper, "field 'll_pay_wrapper'");
    target.ll_pay_wrapper = finder.castView(view, R.id.ll_pay_wrapper, "field 'll_pay_wrapper'");
    view = finder.findRequiredView(source, R.id.btn_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
  }

  /**
   * Only ll_pay_wrapper is cleared, because btn_close was never stored in a field.
   */
  @Override public void unbind(T target) {
    target.ll_pay_wrapper = null;
  }
}
