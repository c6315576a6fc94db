/*
 * Binds BindPhoneActivity's phone field, code field and send button, and routes taps on the send
 * and confirm buttons to sendSmsVerifyCode and onBindClick.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  public BindPhoneActivity$$ViewBinder() {
  }

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.et_phone, "field \'etPhone\'");
    target.etPhone = (EditText)finder.castView(view, R.id.et_phone, "field \'etPhone\'");
    view = (View)finder.findRequiredView(source, R.id.et_code, "field \'etCode\'");
    target.etCode = (EditText)finder.castView(view, R.id.et_code, "field \'etCode\'");
    // One lookup serves both the btnSend field and its click handler, so the description names
    // both uses for the failure message.
    view = (View)finder.findRequiredView(source, R.id.btn_send, "field \'btnSend\' and method \'sendSmsVerifyCode\'");
    target.btnSend = (TextView)finder.castView(view, R.id.btn_send, "field \'btnSend\'");
    // The debouncing listener ignores a tap that follows another too closely, so a quick double
    // tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsVerifyCode();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.btn_ok, "method \'onBindClick\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.etPhone = null;
    target.etCode = null;
    target.btnSend = null;
  }
}
