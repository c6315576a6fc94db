/*
 * Binds the splash ad image and countdown button found in the view hierarchy onto the target's
 * fields, failing if either view is missing. unbind clears both fields so the views can be
 * released.
 */
package com.ralsarex.huijia.ui.activity;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class SplashActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.iv_ad = finder.castView(finder.findRequiredView(source, R.id.iv_ad, "field 'iv_ad'"), R.id.iv_ad, "field 'iv_ad'");
    target.btn_count_down = finder.castView(finder.findRequiredView(source, R.id.btn_count_down, "field 'btn_count_down'"), R.id.btn_count_down, "field 'btn_count_down'");
  }

  @Override public void unbind(T target) {
    target.iv_ad = null;
    target.btn_count_down = null;
  }
}
