/*
 * Binds the required tab_menu view from the inflated layout into a MainActivity on bind, failing
 * if the view is missing or cannot be cast, and clears that reference again on unbind.
 */
package com.ralsarex.huijia.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_menu, "field 'tab_menu'");
    target.tab_menu = finder.castView(view, R.id.tab_menu, "field 'tab_menu'");
  }

  @Override public void unbind(T target) {
    target.tab_menu = null;
  }
}
