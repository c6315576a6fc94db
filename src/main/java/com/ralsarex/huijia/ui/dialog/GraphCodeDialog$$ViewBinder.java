/*
 * Wires a GraphCodeDialog to its layout. bind looks up the image, tip and code-entry views by id
 * and stores them in the dialog's package-visible fields. It then attaches debounced click
 * handlers that route the cancel and OK buttons to onClickCancel and onClickConfirm. unbind clears
 * only the three view fields, and the button listeners stay on the views.
 */
package com.ralsarex.huijia.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class GraphCodeDialog$$ViewBinder<T extends GraphCodeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every id
        // looked up here must exist in the dialog's layout.
        view = finder.findRequiredView(source, R.id.iv_graph_code, "field 'iv_graph_code'");
        target.iv_graph_code = finder.castView(view, R.id.iv_graph_code, "field 'iv_graph_code'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
        target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
        view = finder.findRequiredView(source, R.id.et_graph_code, "field 'et_graph_code'");
        target.et_graph_code = finder.castView(view, R.id.et_graph_code, "field 'et_graph_code'");
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
        // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself on
        // the main thread, so a quick double tap calls onClickCancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onClickCancel();

            }

        });
        view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClickConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onClickConfirm();

            }

        });
    }

    @Override
    public void unbind(T target) {
        target.iv_graph_code = null;
        target.tv_tip = null;
        target.et_graph_code = null;
    }
}
