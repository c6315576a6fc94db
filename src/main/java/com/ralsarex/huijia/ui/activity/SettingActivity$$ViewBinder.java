/*
 * Connects SettingActivity to its layout. It looks up the logout button, the version text and the
 * switch by id and stores them in the activity's fields, and it routes taps on four views to the
 * activity's handler methods. bind must run after the layout is set, and unbind clears the stored
 * fields again.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import com.ralsarex.huijia.R;

public class SettingActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.SettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The logout button is both stored and clickable, so one lookup serves the field and the
    // listener. If the view is absent, the lookup fails with the given description.
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'loginOrLogout'");
    target.btn_logout = finder.castView(view, R.id.btn_logout, "field 'btn_logout'");
    // The debouncing listener ignores a repeat tap that arrives before the previous one is
    // handled, so loginOrLogout is not started twice by a double tap.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.loginOrLogout();
      }
    });
    target.tv_version = finder.castView((View) finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'"), R.id.tv_version, "field 'tv_version'");
    target.switch_xiaohui = finder.castView((View) finder.findRequiredView(source, R.id.switch_xiaohui, "field 'switch_xiaohui'"), R.id.switch_xiaohui, "field 'switch_xiaohui'");
    view = finder.findRequiredView(source, R.id.about_us, "method 'toAboutUs'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.toAboutUs();
      }
    });
    view = finder.findRequiredView(source, R.id.version_check, "method 'checkVersion'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.checkVersion();
      }
    });
    view = finder.findRequiredView(source, R.id.share_app, "method 'shareApp'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.shareApp();
      }
    });
  }

  /**
   * Only the three stored fields are cleared; the four click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.btn_logout = null;
    target.tv_version = null;
    target.switch_xiaohui = null;
  }
}
