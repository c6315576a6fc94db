/*
 * Wires MyAccountActivity's layout: it binds the tv_amount and super_recycler_view fields and
 * attaches click listeners so that btn_recharge calls recharge and view_xiaohui calls
 * openHelperDialog. Each lookup fails at bind time if its view is absent or has the wrong type.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;

public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
    view = finder.findRequiredView(source, R.id.super_recycler_view, "field 'super_recycler_view'");
    target.super_recycler_view = finder.castView(view, R.id.super_recycler_view, "field 'super_recycler_view'");
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'recharge'");
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself on
    // the main thread, so a quick double tap calls recharge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.recharge();
      }
    });
    view = finder.findRequiredView(source, R.id.view_xiaohui, "method 'openHelperDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.openHelperDialog();
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listeners stay set on their views.
   */
  @Override public void unbind(T target) {
    target.tv_amount = null;
    target.super_recycler_view = null;
  }
}
