/*
 * Wires the fragment's layout views to its fields and click handlers. bind looks up each required
 * view by id on the given source, casts it to the field's type and stores it on the target, then
 * attaches debounced click listeners that call the target's share, refresh and back methods.
 * unbind later clears the stored view fields.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.framework.widget.webview.HuijiaWebView;
import com.ralsarex.lejia.R;

public class SynCookieWebFragment$$ViewBinder<T extends SynCookieWebFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method in the error raised when the required view
    // is absent from the layout.
    view = (View) finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = (HuijiaWebView) finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = (View) finder.findRequiredView(source, R.id.ib_collection, "field 'ib_collection'");
    target.ib_collection = (ImageButton) finder.castView(view, R.id.ib_collection, "field 'ib_collection'");
    view = (View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    // appBar is declared as a plain View, so no cast step is needed.
    target.appBar = view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'share'");
    target.tv_share = (TextView) finder.castView(view, R.id.tv_share, "field 'tv_share'");
    // The view found for tv_share serves both the field and the share click, so one lookup covers
    // both bindings.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.view_refresh, "method 'onRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRefresh();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.back, "method 'toBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toBack();
      }
    });
  }

  /**
   * Only the five view fields are cleared; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.ib_collection = null;
    target.appBar = null;
    target.tv_title = null;
    target.tv_share = null;
  }
}
