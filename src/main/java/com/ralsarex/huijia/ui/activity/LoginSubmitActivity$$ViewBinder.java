/*
 * Binds LoginSubmitActivity's twelve view fields from the source. It attaches debounced click
 * handlers for login, SMS sending, password reset and the protocol link. A view that has both a
 * field and a handler is looked up once and used for both. unbind nulls every field it set and
 * leaves the listeners on the views.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class LoginSubmitActivity$$ViewBinder<T extends LoginSubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    // The same view is both the field and the click source, so the listener set below attaches to
    // the login button.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'login'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.et_sms_verify_code, "field 'et_sms_verify_code'");
    target.et_sms_verify_code = finder.castView(view, R.id.et_sms_verify_code, "field 'et_sms_verify_code'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tv_phone_num'");
    target.tv_phone_num = finder.castView(view, R.id.tv_phone_num, "field 'tv_phone_num'");
    view = finder.findRequiredView(source, R.id.ll_for_register, "field 'll_for_register'");
    target.ll_for_register = finder.castView(view, R.id.ll_for_register, "field 'll_for_register'");
    // The activity disables this button during its resend countdown, which also blocks these
    // clicks.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'sendSmsVerifyCode'");
    target.btn_send = finder.castView(view, R.id.btn_send, "field 'btn_send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsVerifyCode();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset_password, "field 'tv_reset_password' and method 'resetPassword'");
    // Assigned without castView because the field is declared as a plain View, so no type check is
    // needed.
    target.tv_reset_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_protocol, "field 'tv_register_protocol' and method 'openProtocolPage'");
    target.tv_register_protocol = finder.castView(view, R.id.tv_register_protocol, "field 'tv_register_protocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openProtocolPage();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_graph_code, "field 'fl_graph_code'");
    // The graph-code container is kept as a View. The activity checks its isShown() to decide
    // whether a graph code is required.
    target.fl_graph_code = view;
    view = finder.findRequiredView(source, R.id.et_graph_code, "field 'et_graph_code'");
    target.et_graph_code = finder.castView(view, R.id.et_graph_code, "field 'et_graph_code'");
    view = finder.findRequiredView(source, R.id.iv_graph_code, "field 'iv_graph_code'");
    target.iv_graph_code = finder.castView(view, R.id.iv_graph_code, "field 'iv_graph_code'");
    // Every id here is required, so the layout must hold the invite-code field even though only
    // registration reads it.
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'et_invite_code'");
    target.et_invite_code = finder.castView(view, R.id.et_invite_code, "field 'et_invite_code'");
  }

  @Override
  public void unbind(T target) {
    target.et_password = null;
    target.btn_login = null;
    target.et_sms_verify_code = null;
    target.tv_phone_num = null;
    target.ll_for_register = null;
    target.btn_send = null;
    target.tv_reset_password = null;
    target.tv_register_protocol = null;
    target.fl_graph_code = null;
    target.et_graph_code = null;
    target.iv_graph_code = null;
    target.et_invite_code = null;
  }
}
