/*
 * Extends the parent fragment's binder. bind lets the parent bind its fields first, then stores
 * the refresh button and sends its clicks to refreshWebView. unbind clears the parent's fields and
 * then the button. The super calls must stay so the inherited views are bound and cleared too.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class OrderRescueFragment$$ViewBinder<T extends OrderRescueFragment>
    extends SynCookieWebFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'refreshWebView'");
    target.btn_refresh = finder.castView(view, R.id.btn_refresh, "field 'btn_refresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.refreshWebView();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.btn_refresh = null;
  }
}
