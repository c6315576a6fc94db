/*
 * Binds OrderStatusFragment's progress layout and its pay, evaluate and cancel buttons, and wires
 * each button to its handler through a debounced click listener. On unbind it sets all four fields
 * back to null. It implements ViewBinder directly, so no superclass binding runs first.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class OrderStatusFragment$$ViewBinder<T extends OrderStatusFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.node_layout, "field 'node_layout'");
    target.node_layout = finder.castView(view, R.id.node_layout, "field 'node_layout'");
    // castView checks the found view against the field's declared type. A missing view fails with
    // the given description before any listener is set.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'gotoPay'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPay();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_evaluate, "field 'btn_evaluate' and method 'gotoEvaluate'");
    target.btn_evaluate = finder.castView(view, R.id.btn_evaluate, "field 'btn_evaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoEvaluate();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel_order, "field 'btn_cancel_order' and method 'cancelOrder'");
    target.btn_cancel_order = finder.castView(view, R.id.btn_cancel_order, "field 'btn_cancel_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.node_layout = null;
    target.btn_pay = null;
    target.btn_evaluate = null;
    target.btn_cancel_order = null;
  }
}
