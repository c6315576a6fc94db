/*
 * Binds SmxcCarPayFragment's views by id: the pay price, the original price, the catalog list and
 * the banner image, each cast to its field type. It also routes clicks on the pay button to
 * onPay() through a debouncing listener. unbind nulls the four fields, while the click listener
 * stays on the button.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class SmxcCarPayFragment$$ViewBinder<T extends SmxcCarPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field if the id is not found in the layout.
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'");
    target.tv_pay_price = finder.castView(view, R.id.tv_pay_price, "field 'tv_pay_price'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tv_original_price'");
    target.tv_original_price = finder.castView(view, R.id.tv_original_price, "field 'tv_original_price'");
    view = finder.findRequiredView(source, R.id.el_pay, "field 'lineView'");
    target.lineView = finder.castView(view, R.id.el_pay, "field 'lineView'");
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'iv_banner'");
    target.iv_banner = finder.castView(view, R.id.iv_banner, "field 'iv_banner'");
    // The pay button is bound only for its click; there is no field for it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn_pay_order, "method 'onPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_pay_price = null;
    target.tv_original_price = null;
    target.lineView = null;
    target.iv_banner = null;
  }
}
