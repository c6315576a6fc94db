/*
 * Fills a BaseWebActivity's web view field from the required view with id web_view, and sets that
 * field back to null on unbind.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.framework.widget.webview.HuijiaWebView;
import com.ralsarex.huijia.R;

public class BaseWebActivity$$ViewBinder<T extends BaseWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mWebView = (HuijiaWebView) finder.castView((View) finder.findRequiredView(source, R.id.web_view,
        "field 'mWebView'"), R.id.web_view, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
  }
}
