/*
 * Binds RecommendPersonInputActivity's et_input and btn_inputok fields from the layout. It routes
 * debounced clicks on btn_inputok to onOkClick, and nulls both fields on unbind.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class RecommendPersonInputActivity$$ViewBinder<T extends RecommendPersonInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
    target.et_input = finder.castView(view, R.id.et_input, "field 'et_input'");
    // One lookup serves both the field and the click handler, so a missing btn_inputok fails the
    // whole bind.
    view = finder.findRequiredView(source, R.id.btn_inputok, "field 'btn_inputok' and method 'onOkClick'");
    target.btn_inputok = finder.castView(view, R.id.btn_inputok, "field 'btn_inputok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_input = null;
    target.btn_inputok = null;
  }
}
