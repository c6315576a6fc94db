/*
 * ButterKnife binder for BottomDialog that stores ll_container and wires btn_cancel to cancel; the
 * button itself is not kept in a field.
 */
package com.ralsarex.huijia.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class BottomDialog$$ViewBinder<T extends BottomDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
        target.ll_container = finder.castView(view, R.id.ll_container, "field 'll_container'");
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
        // The debouncing listener ignores repeat clicks that come before it re-enables, so one
        // double tap does not run cancel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the click listener on btn_cancel stays.
        target.ll_container = null;
    }
}
