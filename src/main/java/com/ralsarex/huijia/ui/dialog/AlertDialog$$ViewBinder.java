/*
 * ButterKnife binder for AlertDialog. bind looks up each annotated view by id in the source and
 * stores it in the matching field, and unbind clears those fields. ButterKnife.bind in
 * BaseDialog.onContentChanged runs it when the dialog's content is set.
 */
package com.ralsarex.huijia.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class AlertDialog$$ViewBinder<T extends AlertDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when an id is absent, so the layout
        // must contain all six views.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
        target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
        view = finder.findRequiredView(source, R.id.tbtn_confirm, "field 'tbtn_confirm'");
        target.tbtn_confirm = finder.castView(view, R.id.tbtn_confirm, "field 'tbtn_confirm'");
        view = finder.findRequiredView(source, R.id.tbtn_cancel, "field 'tbtn_cancel'");
        target.tbtn_cancel = finder.castView(view, R.id.tbtn_cancel, "field 'tbtn_cancel'");
        view = finder.findRequiredView(source, R.id.line_button, "field 'line_button'");
        // line_button is a plain View, so it is stored without castView.
        target.line_button = view;
        view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
        target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.tv_message = null;
        target.tbtn_confirm = null;
        target.tbtn_cancel = null;
        target.line_button = null;
        target.fl_content = null;
    }
}
