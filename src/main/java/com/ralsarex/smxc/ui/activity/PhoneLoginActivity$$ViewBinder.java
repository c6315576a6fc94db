/*
 * ButterKnife binder for PhoneLoginActivity. It stores the phone field and attaches debounced
 * click listeners that forward four buttons to onNext, checkProtocol, loginByWeixin and
 * loginByPassword. unbind clears only the phone field.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class PhoneLoginActivity$$ViewBinder<T extends PhoneLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The phone field is required: a layout without et_phone fails here, before any listener is
    // set.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first one, so a quick double tap starts the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_protocol, "method 'checkProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkProtocol();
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

  @Override
  public void unbind(T target) {
    // The click listeners stay on their views; only the field reference is released.
    target.etPhone = null;
  }
}
