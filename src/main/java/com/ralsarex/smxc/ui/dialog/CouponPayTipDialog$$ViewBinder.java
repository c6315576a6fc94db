/*
 * Connects CouponPayTipDialog to its two buttons. bind stores tbtn_confirm and tbtn_cancel in the
 * dialog's fields and sends their clicks to confirmUnionPay() and otherPay(). Each click goes
 * through a debouncing listener that drops a repeat arriving before the previous click is handled.
 * unbind clears both fields.
 */
package com.ralsarex.smxc.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.view.TintedButton;
import com.ralsarex.lejia.R;

public class CouponPayTipDialog$$ViewBinder<T extends CouponPayTipDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each button is looked up once and that one view serves both the field and the click
    // listener.
    view = finder.findRequiredView(source, R.id.tbtn_confirm, "field 'tbtn_confirm' and method 'confirmUnionPay'");
    target.tbtn_confirm = finder.castView(view, R.id.tbtn_confirm, "field 'tbtn_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirmUnionPay();
      }
    });
    view = finder.findRequiredView(source, R.id.tbtn_cancel, "field 'tbtn_cancel' and method 'otherPay'");
    target.tbtn_cancel = finder.castView(view, R.id.tbtn_cancel, "field 'tbtn_cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.otherPay();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tbtn_confirm = null;
    target.tbtn_cancel = null;
  }
}
