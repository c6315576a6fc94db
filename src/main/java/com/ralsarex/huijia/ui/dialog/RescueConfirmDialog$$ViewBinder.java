/*
 * Binds a RescueConfirmDialog's phone input, hint text, charge-row container and continue and
 * cancel text views by id. It attaches debounced listeners so that continue calls onContinueClick
 * and cancel calls onCancelClick. The container field is the one the dialog later fills with
 * inflated charge rows. unbind nulls all five fields and leaves the listeners in place.
 */
package com.ralsarex.huijia.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class RescueConfirmDialog$$ViewBinder<T extends RescueConfirmDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.tv_rescue_hint, "field 'tv_rescue_hint'");
        // The description is split across two literals, but it joins into the same form as the
        // other descriptions used in error messages.
        target.tv_rescue_hint = finder.castView(view, R.id.tv_rescue_hint, "field " +
                "'tv_rescue_hint'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
        target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
        view = finder.findRequiredView(source, R.id.tv_continue, "field 'tv_continue' and method 'onContinueClick'");
        target.tv_continue = finder.castView(view, R.id.tv_continue, "field 'tv_continue'");
        // Debouncing means rapid taps on continue reach onContinueClick once, so the listener is
        // not called twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onContinueClick();

            }

        });
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onCancelClick'");
        target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onCancelClick();

            }

        });
    }

    @Override
    public void unbind(T target) {
        target.et_phone = null;
        target.tv_rescue_hint = null;
        target.ll_item = null;
        target.tv_continue = null;
        target.tv_cancel = null;
    }
}
