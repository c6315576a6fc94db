/*
 * Binds MyCommonAddressActivity's layout_wrapper field to its required view by ID in bind, failing
 * if the ID is missing, and clears the field in unbind.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.lejia.R;

public class MyCommonAddressActivity$$ViewBinder<T extends MyCommonAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_wrapper, "field 'layout_wrapper'");
    target.layout_wrapper = finder.castView(view, R.id.layout_wrapper, "field 'layout_wrapper'");
  }

  @Override
  public void unbind(T target) {
    target.layout_wrapper = null;
  }
}
