/*
 * Wires the web screen's views to its fields and click handlers. The web view and favourite button
 * are cast to their field types, the app bar is kept as a plain View, and the share, refresh and
 * back views call share(), refresh() and toBack().
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class SynCookieWebActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.SynCookieWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'");
    target.ib_collection = finder.castView(finder.findRequiredView(source, R.id.ib_collection, "field 'ib_collection'"), R.id.ib_collection, "field 'ib_collection'");
    target.appBar = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    // tv_share is both stored in a field and made clickable. The view_refresh and back views are
    // only looked up to attach their click handlers.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'share'");
    target.tv_share = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.view_refresh, "method 'refresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.refresh();
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'toBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.toBack();
      }
    });
  }

  /**
   * Only the stored fields are cleared here. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.ib_collection = null;
    target.appBar = null;
    target.tv_share = null;
  }
}
