/*
 * Extends the SynCookieWebFragment binder so it also binds QaFragment's refresh button, whose
 * debounced click calls refreshWebView. bind and unbind call super first, so the inherited views
 * are bound and cleared together with btn_refresh.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;
import com.ralsarex.smxc.ui.fragment.SynCookieWebFragment$$ViewBinder;

public class QaFragment$$ViewBinder<T extends QaFragment> extends SynCookieWebFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'refreshWebView'");
    target.btn_refresh = finder.castView(view, R.id.btn_refresh, "field 'btn_refresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshWebView();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.btn_refresh = null;
  }
}
