/*
 * Wires the register screen's views to the RegisterActivity it is given. bind looks up each
 * required view by id in the source, casts it to the target field's type and assigns it. It also
 * attaches click listeners that forward to target.onClick. The send button, captcha image,
 * protocol text and register button all share that one onClick, which switches on the view id.
 * unbind nulls the same fields so the target no longer holds the views.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class RegisterActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout lacking this id stops binding with the quoted
        // description instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'mTvPhoneNum'");
        target.mTvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'mTvPhoneNum'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
        view = finder.findRequiredView(source, R.id.et_graph_code, "field 'mEtGraphCode'");
        target.mEtGraphCode = finder.castView(view, R.id.et_graph_code, "field 'mEtGraphCode'");
        view = finder.findRequiredView(source, R.id.iv_graph_code, "field 'mIvGraphCode' and method 'onClick'");
        target.mIvGraphCode = finder.castView(view, R.id.iv_graph_code, "field 'mIvGraphCode'");
        // The debouncing listener filters taps that arrive before the previous one is released, so
        // doClick is not run for each tap of a rapid burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_sms_verify_code, "field 'mEtSmsVerifyCode'");
        target.mEtSmsVerifyCode = finder.castView(view, R.id.et_sms_verify_code, "field 'mEtSmsVerifyCode'");
        view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
        target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_register_protocol, "field 'mTvRegisterProtocol' and method 'onClick'");
        target.mTvRegisterProtocol = finder.castView(view, R.id.tv_register_protocol, "field 'mTvRegisterProtocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_invite_code, "field 'mEtInviteCode'");
        target.mEtInviteCode = finder.castView(view, R.id.et_invite_code, "field 'mEtInviteCode'");
        // The register button is bound only for its click, with no field, which is why unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_register, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears the eight fields that bind assigned; the listeners set on the views are left in
     * place.
     */
    @Override
    public void unbind(T target) {
        target.mTvPhoneNum = null;
        target.mEtPassword = null;
        target.mEtGraphCode = null;
        target.mIvGraphCode = null;
        target.mEtSmsVerifyCode = null;
        target.mBtnSend = null;
        target.mTvRegisterProtocol = null;
        target.mEtInviteCode = null;
    }
}
