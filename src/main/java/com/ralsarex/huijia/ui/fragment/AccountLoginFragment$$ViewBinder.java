/*
 * Connects the account login fragment's views and click handlers. bind looks up each required view
 * in the source by id, casts it, and stores it in the matching fragment field. It then attaches
 * debouncing click listeners that call login and forgetPwd. unbind later clears the six view
 * fields so the fragment stops holding them. The listeners stay on the views.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class AccountLoginFragment$$ViewBinder<T extends AccountLoginFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each description string names the field or method it belongs to, so the error raised for
        // a missing required view points at that member.
        target.etPhone = finder.castView(
                (View) finder.findRequiredView(source, R.id.et_phone,
                        "field 'etPhone'"), R.id.et_phone,
                "field 'etPhone'");
        target.etPassword = finder.castView(
                (View) finder.findRequiredView(source, R.id.et_password,
                        "field 'etPassword'"), R.id.et_password,
                "field 'etPassword'");
        // The login button is looked up once and used for both the field and the click listener,
        // which is why its description names both.
        View view = (View) finder.findRequiredView(source, R.id.btn_login,
                "field 'btnLogin' and method 'login'");
        target.btnLogin = finder.castView(view, R.id.btn_login,
                "field 'btnLogin'");
        // DebouncingOnClickListener ignores further clicks until the view re-enables it on a later
        // message loop pass, so a rapid double tap produces one login call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        // Stored uncast as a plain View, because the fragment only checks and changes its
        // visibility.
        target.fl_graph_code = (View) finder.findRequiredView(source, R.id.fl_graph_code,
                "field 'fl_graph_code'");
        target.et_graph_code = finder.castView(
                (View) finder.findRequiredView(source, R.id.et_graph_code,
                        "field 'et_graph_code'"), R.id.et_graph_code,
                "field 'et_graph_code'");
        target.iv_graph_code = finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_graph_code,
                        "field 'iv_graph_code'"), R.id.iv_graph_code,
                "field 'iv_graph_code'");
        ((View) finder.findRequiredView(source, R.id.btn_forget_pwd,
                "method 'forgetPwd'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgetPwd();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here, and the forgot-password button never had a field.
        target.etPhone = null;
        target.etPassword = null;
        target.btnLogin = null;
        target.fl_graph_code = null;
        target.et_graph_code = null;
        target.iv_graph_code = null;
    }
}
