/*
 * Connects SmxcSubmitSuccessActivity's confirm button to its onClick through a debouncing
 * listener; no view fields are bound.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class SmxcSubmitSuccessActivity$$ViewBinder<T extends SmxcSubmitSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    /**
     * Nothing to clear, since bind stores no view references.
     */
    @Override
    public void unbind(T target) {
    }
}
