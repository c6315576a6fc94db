/*
 * Binds a tab activity's tab strip and content container by id, and clears both fields in unbind;
 * content is stored as a plain View, so it is assigned without a cast.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class HuijiaTabActivity$$ViewBinder<T extends HuijiaTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_menu, "field 'tab_menu'");
    target.tab_menu = finder.castView(view, R.id.tab_menu, "field 'tab_menu'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = view;
  }

  @Override
  public void unbind(T target) {
    target.tab_menu = null;
    target.content = null;
  }
}
