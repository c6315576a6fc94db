/*
 * Binds the two-tab title bar of MyWashCarWalletActivity to its title_tab field by id, failing if
 * it is missing, and clears the field in unbind.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.view.TitleTabLayout;

public class MyWashCarWalletActivity$$ViewBinder<T extends MyWashCarWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tab, "field 'title_tab'");
    target.title_tab = finder.castView(view, R.id.title_tab, "field 'title_tab'");
  }

  @Override public void unbind(T target) {
    target.title_tab = null;
  }
}
