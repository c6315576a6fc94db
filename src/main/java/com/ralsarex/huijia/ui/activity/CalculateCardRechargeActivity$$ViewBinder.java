/*
 * Binds the card password field of CalculateCardRechargeActivity and routes confirm-button taps to
 * rechargeByCard.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class CalculateCardRechargeActivity$$ViewBinder<T extends CalculateCardRechargeActivity> implements ButterKnife.ViewBinder<T> {
  public CalculateCardRechargeActivity$$ViewBinder() {
  }

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.et_card_password, "field \'et_card_password\'");
    target.et_card_password = (EditText)finder.castView(view, R.id.et_card_password, "field \'et_card_password\'");
    // btn_ok is looked up only for its click handler, so no field holds it and unbind has nothing
    // to clear for it.
    view = (View)finder.findRequiredView(source, R.id.btn_ok, "method \'rechargeByCard\'");
    // Debouncing ignores a tap that follows another too closely, so one press submits the card
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargeByCard();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.et_card_password = null;
  }
}
