/*
 * Binds MyPersonalInfoActivity's eight view fields and attaches click listeners that forward taps
 * to its handlers. Each field is looked up by id in source and cast to its declared type; views
 * that only trigger actions get a listener but no field. The four account-setting rows share
 * onClick(View), which receives the tapped view so it can branch on its id, while the WeChat row
 * calls two handlers in turn. unbind clears only the fields.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.view.TintedButton;
import com.ralsarex.huijia.ui.widget.SwitchButton;

public class MyPersonalInfoActivity$$ViewBinder<T extends MyPersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails with the quoted description if the id is missing or the view has
        // another type, so a layout that drops or retypes one of these views fails at bind time.
        target.tv_payment_pwd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_pay_pwd_text, "field 'tv_payment_pwd'"), R.id.my_pay_pwd_text, "field 'tv_payment_pwd'");
        target.tv_username = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_username_text, "field 'tv_username'"), R.id.my_username_text, "field 'tv_username'");
        target.tv_phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_phone_text, "field 'tv_phone'"), R.id.my_phone_text, "field 'tv_phone'");
        View view = (View) finder.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'loginOrLogout'");
        // btn_logout is cast to TintedButton, and the same view object gets the listener that
        // calls loginOrLogout.
        target.btn_logout = (TintedButton) finder.castView(view, R.id.btn_logout, "field 'btn_logout'");
        // Every listener here is a DebouncingOnClickListener, which ignores rapid repeat taps, so
        // a double tap on logout sends only one logout request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginOrLogout();
            }
        });
        target.tv_version = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'"), R.id.tv_version, "field 'tv_version'");
        target.switch_xiaohui = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.switch_xiaohui, "field 'switch_xiaohui'"), R.id.switch_xiaohui, "field 'switch_xiaohui'");
        // layout_user_info is stored as a plain View, so no cast is needed.
        target.layout_user_info = (View) finder.findRequiredView(source, R.id.layout_user_info, "field 'layout_user_info'");
        target.tv_weixin_bind_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_weixin_bind_status, "field 'tv_weixin_bind_status'"), R.id.tv_weixin_bind_status, "field 'tv_weixin_bind_status'");
        // From here on, view is reused only to attach listeners; none of these rows is stored in a
        // field.
        view = (View) finder.findRequiredView(source, R.id.layout_common_address, "method 'onCommonAddressMenuClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommonAddressMenuClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_common_meicheshi, "method 'onCommonMeicheshiMenuClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommonMeicheshiMenuClick();
            }
        });
        // One tap on the WeChat row runs onWeixinBindClick first and then bindWeixin.
        view = (View) finder.findRequiredView(source, R.id.layout_weixin_bind, "method 'onWeixinBindClick' and method 'bindWeixin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeixinBindClick();
                target.bindWeixin();
            }
        });
        // The four setting rows pass p0, the tapped view, so that onClick can tell them apart by
        // id; changing a row's id means updating both this binding and the switch in onClick.
        view = (View) finder.findRequiredView(source, R.id.payment_pwd_set_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.username_change_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.password_change_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.phone_change_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The about, version-check and share rows each call a handler that takes no arguments.
        view = (View) finder.findRequiredView(source, R.id.about_us, "method 'toAboutUs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAboutUs();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.version_check, "method 'checkVersion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkVersion();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.share_app, "method 'shareApp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareApp();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only these eight references are dropped; the listeners on the click-only rows remain
        // attached.
        target.tv_payment_pwd = null;
        target.tv_username = null;
        target.tv_phone = null;
        target.btn_logout = null;
        target.tv_version = null;
        target.switch_xiaohui = null;
        target.layout_user_info = null;
        target.tv_weixin_bind_status = null;
    }
}
