/*
 * Binds RecommendPersonScanResultActivity's et_input and btn_scanok fields from the layout. It
 * sends debounced clicks on btn_scanok to onOkClick, and nulls both fields on unbind.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class RecommendPersonScanResultActivity$$ViewBinder<T extends RecommendPersonScanResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
    target.et_input = finder.castView(view, R.id.et_input, "field 'et_input'");
    // A single required lookup feeds both the field and the listener, so a missing btn_scanok
    // stops the bind.
    view = finder.findRequiredView(source, R.id.btn_scanok, "field 'btn_scanok' and method 'onOkClick'");
    target.btn_scanok = finder.castView(view, R.id.btn_scanok, "field 'btn_scanok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Both view references are dropped here. The button's listener stays attached to the view.
    target.et_input = null;
    target.btn_scanok = null;
  }
}
