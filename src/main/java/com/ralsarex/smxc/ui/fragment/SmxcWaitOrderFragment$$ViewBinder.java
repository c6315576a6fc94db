/*
 * Wires a SmxcWaitOrderFragment to its inflated layout. bind looks up four views by id, stores
 * them in the fragment's fields, and attaches debounced click handlers that call resendOrder and
 * cancelOrder. unbind clears the stored view references.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.view.OrderAnimButton;
import com.ralsarex.lejia.R;

public class SmxcWaitOrderFragment$$ViewBinder<T extends SmxcWaitOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // views fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_time_count, "field 'tv_time_count'");
    target.tv_time_count = finder.castView(view, R.id.tv_time_count, "field 'tv_time_count'");
    // A single lookup serves both the countBg field and the resend click handler.
    view = finder.findRequiredView(source, R.id.layout_count_bg, "field 'countBg' and method 'resendOrder'");
    target.countBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.resendOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
    target.tv_order_status = finder.castView(view, R.id.tv_order_status, "field 'tv_order_status'");
    view = finder.findRequiredView(source, R.id.oa_btn, "field 'oa_btn'");
    target.oa_btn = finder.castView(view, R.id.oa_btn, "field 'oa_btn'");
    view = finder.findRequiredView(source, R.id.cancel_order, "method 'cancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelOrder();
      }
    });
  }

  /**
   * Only the four view fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tv_time_count = null;
    target.countBg = null;
    target.tv_order_status = null;
    target.oa_btn = null;
  }
}
