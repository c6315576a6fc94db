/*
 * Binds the password screen's views to MyPasswordActivity's fields and wires its two buttons:
 * btn_save calls onSaveClick and btn_send calls sendSmsVerifyCode. bind looks up each id in source
 * and casts the view to the field's type, and unbind only nulls the six fields.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MyPasswordActivity$$ViewBinder<T extends MyPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is absent from source,
        // and castView fails if the view is not of the field's type, so a layout change that drops
        // or retypes a view shows up here at bind time.
        target.et_new_pwd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_new_pwd, "field 'et_new_pwd'"), R.id.et_new_pwd, "field 'et_new_pwd'");
        target.et_confirm_pwd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'et_confirm_pwd'"), R.id.et_confirm_pwd, "field 'et_confirm_pwd'");
        View view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onSaveClick'");
        target.btn_save = (Button) finder.castView(view, R.id.btn_save, "field 'btn_save'");
        // DebouncingOnClickListener drops rapid repeat taps, so one tap on save starts a single
        // validation and request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        target.etCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
        // The view variable is reused for the send button; the listener above is already attached
        // to the save button, so reassigning the variable does not affect it.
        view = (View) finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'sendSmsVerifyCode'");
        target.btnSend = (TextView) finder.castView(view, R.id.btn_send, "field 'btnSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendSmsVerifyCode();
            }
        });
        target.tv_user_phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_phone, "field 'tv_user_phone'"), R.id.tv_user_phone, "field 'tv_user_phone'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views.
        target.et_new_pwd = null;
        target.et_confirm_pwd = null;
        target.btn_save = null;
        target.etCode = null;
        target.btnSend = null;
        target.tv_user_phone = null;
    }
}
