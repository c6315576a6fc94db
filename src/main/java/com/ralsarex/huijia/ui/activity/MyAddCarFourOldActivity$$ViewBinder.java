/*
 * Looks up the views of MyAddCarFourOldActivity by id and stores them in its fields: the
 * brand_name wheel in wv_left, the model_name wheel in wv_right and the confirm button in
 * btn_confirm. The confirm button also gets a debouncing click listener that calls onConfirmClick,
 * and unbind nulls the same three fields.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MyAddCarFourOldActivity$$ViewBinder<T extends MyAddCarFourOldActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.brand_name, "field 'wv_left'");
    target.wv_left = finder.castView(view, R.id.brand_name, "field 'wv_left'");
    view = finder.findRequiredView(source, R.id.model_name, "field 'wv_right'");
    target.wv_right = finder.castView(view, R.id.model_name, "field 'wv_right'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'btn_confirm' and method 'onConfirmClick'");
    target.btn_confirm = finder.castView(view, R.id.confirm, "field 'btn_confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onConfirmClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.wv_left = null;
    target.wv_right = null;
    target.btn_confirm = null;
  }
}
