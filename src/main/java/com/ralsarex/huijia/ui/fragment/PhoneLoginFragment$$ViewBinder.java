/*
 * Wires PhoneLoginFragment's widgets and click handlers to an inflated view tree, and clears them
 * again. bind looks up each id through the Finder, which fails when a view is missing, and casts
 * it into the matching field. For the send, login and forgot-password buttons it also installs a
 * listener that calls the fragment method. unbind nulls the same five fields, so the fragment
 * keeps no views once its view is gone.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class PhoneLoginFragment$$ViewBinder<T extends PhoneLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // The description names both the field and the method because this view serves both; it is the
    // text the Finder reports when the id is missing.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'sendSmsVerifyCode'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap calls
    // sendSmsVerifyCode once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsVerifyCode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forget_pwd, "field 'btnForgetPwd' and method 'forgetPwd'");
    target.btnForgetPwd = finder.castView(view, R.id.btn_forget_pwd, "field 'btnForgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set; listeners stay on the views, which are dropped along
    // with the view tree.
    target.etPhone = null;
    target.etCode = null;
    target.btnSend = null;
    target.btnLogin = null;
    target.btnForgetPwd = null;
  }
}
