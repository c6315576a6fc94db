/*
 * Binds MallFragment's web view field and makes a tap on the refresh view call reload, with
 * repeated taps debounced. unbind clears only mWebView because the click handler is not stored in
 * a field.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MallFragment$$ViewBinder<T extends MallFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'");
    View view;
    // This view is looked up only to attach the click listener, so no field keeps it.
    view = finder.findRequiredView(source, R.id.view_refresh, "method 'reload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.reload();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
