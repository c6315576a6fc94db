/*
 * Connects ResetPasswordActivity to its layout. bind finds each required view in source by id
 * through the Finder, casts it into the matching field of target, and attaches four click handlers
 * that call the activity's methods; unbind clears those fields again. Each lookup carries a
 * description naming the field or method, which the Finder can report when an id is missing. bind
 * has to run after the layout is set and before any field is used. The btn_title_login view only
 * gets a listener, so no field holds it and unbind has nothing to clear for it.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

@SuppressWarnings("all")
public class ResetPasswordActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each findRequiredView it holds the view just
    // found, which the following castView and any setOnClickListener act on.
    View view;
    view = finder.findRequiredView(source, R.id.tv_first, "field 'tvFirst'");
    target.tvFirst = finder.castView(view, R.id.tv_first, "field 'tvFirst'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.tv_second, "field 'tvSecond'");
    view = finder.findRequiredView(source, R.id.tv_third, "field 'tvThird'");
    target.tvThird = finder.castView(view, R.id.tv_third, "field 'tvThird'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'sendSmsVerifyCode'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    // DebouncingOnClickListener forwards a tap to doClick but drops taps that arrive too close
    // together, so a quick double tap on send does not request two SMS codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsVerifyCode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'goNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
    view = finder.findRequiredView(source, R.id.input_phone_layout, "field 'inputPhoneLayout'");
    target.inputPhoneLayout = finder.castView(view, R.id.input_phone_layout, "field 'inputPhoneLayout'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_ensure_password, "field 'etEnsurePassword'");
    target.etEnsurePassword = finder.castView(view, R.id.et_ensure_password, "field 'etEnsurePassword'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.input_pwd_layout, "field 'inputPwdLayout'");
    target.inputPwdLayout = finder.castView(view, R.id.input_pwd_layout, "field 'inputPwdLayout'");
    // Only the click is bound here, because the activity declares no field for this view.
    view = finder.findRequiredView(source, R.id.btn_title_login, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every view field that bind set, so the activity stops holding the views; listeners
    // already attached stay on the views.
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThird = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnSend = null;
    target.btnNext = null;
    target.inputPhoneLayout = null;
    target.etPassword = null;
    target.etEnsurePassword = null;
    target.btnSubmit = null;
    target.inputPwdLayout = null;
  }
}
