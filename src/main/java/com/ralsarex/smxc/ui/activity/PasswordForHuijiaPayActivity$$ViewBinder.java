/*
 * Binds PasswordForHuijiaPayActivity's views for ButterKnife. bind looks up the amount text and
 * the password grid by id and stores them in the activity's fields, then wires the pay button to
 * confirmPay. unbind clears the two fields.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.widget.GridPasswordView;
import com.ralsarex.lejia.R;

public class PasswordForHuijiaPayActivity$$ViewBinder<T extends PasswordForHuijiaPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given field when the layout lacks the id, so
    // a renamed or removed id breaks at bind time.
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tv_order_amount'");
    target.tv_order_amount = finder.castView(view, R.id.tv_order_amount, "field 'tv_order_amount'");
    view = finder.findRequiredView(source, R.id.grid_password, "field 'grid_password'");
    target.grid_password = finder.castView(view, R.id.grid_password, "field 'grid_password'");
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'confirmPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPay();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_order_amount = null;
    target.grid_password = null;
  }
}
