/*
 * Connects the five clickable views of the login chooser layout to LoginActivity's handlers. bind
 * looks up each id with findRequiredView, which throws with the quoted description when the layout
 * lacks that id. It then installs a DebouncingOnClickListener that forwards the click to the
 * matching method on target. Each lookup reuses the single local view variable.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_protocol, "method 'checkProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkProtocol();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone_login, "method 'onPhoneLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_weixin, "method 'loginByWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByWeixin();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_password, "method 'loginByPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByPassword();
      }
    });
  }

  /**
   * No view fields are stored on the target, so there are no references to clear.
   */
  @Override
  public void unbind(T target) {
  }
}
