/*
 * Binds the two wheel views and the confirm button of the older third add-car step. Confirm clicks
 * are routed to onConfirmClick through ButterKnife's DebouncingOnClickListener, which drops a
 * click that arrives before the previous one has been handled.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.widget.choosewheel.ChooseWheelView;

public class MyAddCarThreeOldActivity$$ViewBinder<T extends MyAddCarThreeOldActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // wv_left is bound to the brand_name id and wv_right to model_name; the description strings
    // only label error messages.
    view = finder.findRequiredView(source, R.id.brand_name, "field 'wv_left'");
    target.wv_left = finder.castView(view, R.id.brand_name, "field 'wv_left'");
    view = finder.findRequiredView(source, R.id.model_name, "field 'wv_right'");
    target.wv_right = finder.castView(view, R.id.model_name, "field 'wv_right'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'btn_confirm' and method 'onConfirmClick'");
    target.btn_confirm = finder.castView(view, R.id.confirm, "field 'btn_confirm'");
    // The listener is set on the same view object that was just stored in btn_confirm.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onConfirmClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener stays on the button.
   */
  @Override public void unbind(T target) {
    target.wv_left = null;
    target.wv_right = null;
    target.btn_confirm = null;
  }
}
