/*
 * ButterKnife binder for CarDetailInputDialog. It stores the title, input and both action views
 * and attaches debouncing click listeners that call onConfirmClick and onCancelClick. It runs when
 * onCreate sets the content view, so the fields stay null until then.
 */
package com.ralsarex.huijia.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class CarDetailInputDialog$$ViewBinder<T extends CarDetailInputDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
        target.et_input = finder.castView(view, R.id.et_input, "field 'et_input'");
        // One lookup serves both the field and the click method, so the description names both for
        // the missing-view error.
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onConfirmClick'");
        target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onCancelClick'");
        target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared, but the click listeners stay on the views.
        target.tv_title = null;
        target.et_input = null;
        target.tv_confirm = null;
        target.tv_cancel = null;
    }
}
