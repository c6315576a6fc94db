/*
 * Extends the tab-activity binder. super.bind binds the inherited views first, then the register
 * button gets a debounced listener that calls register(). unbind only passes on to the parent,
 * since this level stores no fields.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class LoginInputActivity$$ViewBinder<T extends LoginInputActivity> extends HuijiaTabActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.btn_register, "method 'register'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.register();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

    }
}
