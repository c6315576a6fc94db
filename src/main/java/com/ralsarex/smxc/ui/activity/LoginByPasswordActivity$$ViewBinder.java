/*
 * Binds LoginByPasswordActivity's form views to its fields and its two buttons to login and
 * forgetPwd. Each findRequiredView throws with the quoted description when the id is missing, and
 * castView converts the view to the field's declared type. The login button is both stored in
 * btnLogin and given the click listener, because the assignment leaves it in view.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class LoginByPasswordActivity$$ViewBinder<T extends LoginByPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.etPhone = finder.castView(view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.etPassword = finder.castView(view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    target.btnLogin = finder.castView(view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'"), R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // fl_graph_code is kept as a plain View, so it needs no cast.
    target.fl_graph_code = finder.findRequiredView(source, R.id.fl_graph_code, "field 'fl_graph_code'");
    target.et_graph_code = finder.castView(view = finder.findRequiredView(source, R.id.et_graph_code, "field 'et_graph_code'"), R.id.et_graph_code, "field 'et_graph_code'");
    target.iv_graph_code = finder.castView(view = finder.findRequiredView(source, R.id.iv_graph_code, "field 'iv_graph_code'"), R.id.iv_graph_code, "field 'iv_graph_code'");
    // Only the listener is installed; no field holds this button.
    view = finder.findRequiredView(source, R.id.btn_forget_pwd, "method 'forgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind so the target no longer references the views.
    target.etPhone = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.fl_graph_code = null;
    target.et_graph_code = null;
    target.iv_graph_code = null;
  }
}
