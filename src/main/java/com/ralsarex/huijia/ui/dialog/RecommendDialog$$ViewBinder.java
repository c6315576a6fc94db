/*
 * Connects a RecommendDialog's title, message, confirm and cancel text views to its fields by id.
 * Confirm and cancel get debounced listeners that call onConfirmClick and onCancelClick on the
 * dialog. Lookups run in field order and stop at the first missing id with an error naming it.
 * unbind clears the four fields, while the listeners set here remain on the views.
 */
package com.ralsarex.huijia.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class RecommendDialog$$ViewBinder<T extends RecommendDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
        target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onConfirmClick'");
        target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
        // The anonymous listener captures the final target, so it calls back into the same dialog
        // instance that was bound.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onConfirmClick();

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
        target.tv_title = null;
        target.tv_message = null;
        target.tv_confirm = null;
        target.tv_cancel = null;
    }
}
