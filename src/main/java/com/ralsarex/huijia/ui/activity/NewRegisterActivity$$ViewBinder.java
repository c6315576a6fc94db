/*
 * Connects the registration screen's layout views to the fields and click handlers of
 * NewRegisterActivity. bind looks up each view by id, casts it to the field's declared type, and
 * for the clickable views installs a listener that forwards to the matching activity method.
 * unbind clears the same fields afterwards. The view for each id must be found during bind before
 * the activity can touch any of these fields.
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

public class NewRegisterActivity$$ViewBinder<T extends NewRegisterActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Sixteen fields and six click listeners are set up here. For each view, findRequiredView fails
   * with the given description if the id is absent, and castView fails if the view is not the
   * field's type. So a layout change that drops or retypes one of these ids breaks binding here,
   * not later in the activity.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup. A listener must be attached right after
    // its own lookup, before the variable is reassigned to the next view.
    view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = (TextView) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled. This keeps a quick double tap from calling login, sendCode, submitCode or
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_first, "field 'tvFirst'");
    target.tvFirst = (TextView) finder.castView(view, R.id.tv_first, "field 'tvFirst'");
    view = (View) finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond'");
    target.tvSecond = (TextView) finder.castView(view, R.id.tv_second, "field 'tvSecond'");
    view = (View) finder.findRequiredView(source, R.id.tv_third, "field 'tvThird'");
    target.tvThird = (TextView) finder.castView(view, R.id.tv_third, "field 'tvThird'");
    view = (View) finder.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout'");
    target.phoneLayout = (LinearLayout) finder.castView(view, R.id.phone_layout, "field 'phoneLayout'");
    view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = (View) finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'sendCode'");
    target.btnSendCode = (Button) finder.castView(view, R.id.btn_send_code, "field 'btnSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = (EditText) finder.castView(view, R.id.et_code, "field 'etCode'");
    view = (View) finder.findRequiredView(source, R.id.btn_submit_code, "field 'btnSubmitCode' and method 'submitCode'");
    target.btnSubmitCode = (Button) finder.castView(view, R.id.btn_submit_code, "field 'btnSubmitCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCode();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.code_layout, "field 'codeLayout'");
    target.codeLayout = (LinearLayout) finder.castView(view, R.id.code_layout, "field 'codeLayout'");
    view = (View) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = (EditText) finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = (View) finder.findRequiredView(source, R.id.et_ensure_password, "field 'etEnsurePassword'");
    target.etEnsurePassword = (EditText) finder.castView(view, R.id.et_ensure_password, "field 'etEnsurePassword'");
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pwd_layout, "field 'pwdLayout'");
    target.pwdLayout = (LinearLayout) finder.castView(view, R.id.pwd_layout, "field 'pwdLayout'");
    // btn_get_code and btn_send_code both forward to sendCode, so either button starts the same
    // verification request.
    view = (View) finder.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'sendCode'");
    target.btn_get_code = (TextView) finder.castView(view, R.id.btn_get_code, "field 'btn_get_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_invite_code, "field 'etInvteCode'");
    target.etInvteCode = (EditText) finder.castView(view, R.id.et_invite_code, "field 'etInvteCode'");
    // btn_protocol has no field on the activity, only a listener. That is why unbind has nothing
    // to clear for it.
    view = (View) finder.findRequiredView(source, R.id.btn_protocol, "method 'checkProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkProtocol();
      }
    });
  }

  /**
   * Nulls each of the sixteen bound fields so the activity no longer refers to its views.
   * Listeners already set on those views stay attached.
   */
  @Override
  public void unbind(T target) {
    target.btnLogin = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThird = null;
    target.phoneLayout = null;
    target.etPhone = null;
    target.btnSendCode = null;
    target.etCode = null;
    target.btnSubmitCode = null;
    target.codeLayout = null;
    target.etPassword = null;
    target.etEnsurePassword = null;
    target.btnSubmit = null;
    target.pwdLayout = null;
    target.btn_get_code = null;
    target.etInvteCode = null;
  }
}
