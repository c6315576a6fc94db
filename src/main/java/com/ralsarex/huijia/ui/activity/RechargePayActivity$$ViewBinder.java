/*
 * Binds RechargePayActivity to its layout: it looks up and stores the pay-option container and the
 * close button. It also gives the close button a debounced listener that calls close. unbind
 * clears both fields but leaves the listener on the button.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class RechargePayActivity$$ViewBinder<T extends RechargePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_pay_wrapper, "field 'll_pay_wrapper'");
    target.ll_pay_wrapper = finder.castView(view, R.id.ll_pay_wrapper, "field 'll_pay_wrapper'");
    // A single lookup serves both the field and the click method, so the description names both
    // for any failure message.
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'close'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ll_pay_wrapper = null;
    target.btnClose = null;
  }
}
