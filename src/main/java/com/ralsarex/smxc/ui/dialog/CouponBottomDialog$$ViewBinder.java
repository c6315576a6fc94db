/*
 * Connects CouponBottomDialog to its inflated views. bind finds the coupon container and the close
 * button by id, stores the container in the dialog's ll_coupon_wrapper field and sends
 * close-button clicks to close(). unbind clears that field again.
 */
package com.ralsarex.smxc.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class CouponBottomDialog$$ViewBinder<T extends CouponBottomDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_coupon_wrapper, "field 'll_coupon_wrapper'");
    target.ll_coupon_wrapper = finder.castView(view, R.id.ll_coupon_wrapper, "field 'll_coupon_wrapper'");
    view = finder.findRequiredView(source, R.id.ib_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
  }

  /**
   * Only the container field is cleared here; the click listener stays attached to the close
   * button.
   */
  @Override public void unbind(T target) {
    target.ll_coupon_wrapper = null;
  }
}
