/*
 * Binds OrderSmxcDetailFragment's step list view to easyLineView and routes clicks on the pay
 * button to pay() through a debouncing listener. unbind clears only the field; the click listener
 * stays on the button.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class OrderSmxcDetailFragment$$ViewBinder<T extends OrderSmxcDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used to name the field if the id is not found in the layout.
    view = finder.findRequiredView(source, R.id.el_order_detail, "field 'easyLineView'");
    target.easyLineView = finder.castView(view, R.id.el_order_detail, "field 'easyLineView'");
    view = finder.findRequiredView(source, R.id.btn_pay_order, "method 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.easyLineView = null;
  }
}
