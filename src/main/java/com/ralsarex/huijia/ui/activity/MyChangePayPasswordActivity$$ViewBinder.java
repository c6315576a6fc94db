/*
 * Binds the three views of the pay-password change screen onto the activity's fields, routes
 * clicks on the next button to its onClick, and nulls the fields again on unbind.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MyChangePayPasswordActivity$$ViewBinder<T extends MyChangePayPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
        target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
        view = finder.findRequiredView(source, R.id.gpv_password, "field 'gpv_password'");
        target.gpv_password = finder.castView(view, R.id.gpv_password, "field 'gpv_password'");
        // The description names both the field and the handler, so a missing btn_next view is
        // reported against both; the found view is then cast into the field and given the click
        // listener.
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
        // The debouncing listener ignores a click that comes right after another, so a rapid
        // double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's view references, so bind must run again before
        // they are used.
        target.tv_msg = null;
        target.gpv_password = null;
        target.btn_next = null;
    }
}
