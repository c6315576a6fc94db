/*
 * Wires the share button of ShareAppActivity to its shareApp method through a debouncing click
 * listener; no views are kept in fields.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import com.ralsarex.huijia.R;

public class ShareAppActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.ShareAppActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_share_app, "method 'shareApp'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.shareApp();
      }
    });
  }

  /**
   * Empty, because bind stores no fields that would need clearing.
   */
  @Override public void unbind(T target) {
  }
}
