/*
 * Assigns a PasswordDialog's tip text, its two TintedButton fields and its GridPasswordView from
 * the source by id. No listeners are attached here, because the dialog's constructor sets its own
 * click listeners on the buttons. unbind clears all four fields.
 */
package com.ralsarex.huijia.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class PasswordDialog$$ViewBinder<T extends PasswordDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws with the quoted field description if the layout lacks that id, so a
        // layout change must keep all four ids.
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
        target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
        view = finder.findRequiredView(source, R.id.tbtn_confirm, "field 'tbtn_confirm'");
        target.tbtn_confirm = finder.castView(view, R.id.tbtn_confirm, "field 'tbtn_confirm'");
        view = finder.findRequiredView(source, R.id.tbtn_cancel, "field 'tbtn_cancel'");
        target.tbtn_cancel = finder.castView(view, R.id.tbtn_cancel, "field 'tbtn_cancel'");
        view = finder.findRequiredView(source, R.id.gpv_password, "field 'gpv_password'");
        target.gpv_password = finder.castView(view, R.id.gpv_password, "field 'gpv_password'");
    }

    @Override
    public void unbind(T target) {
        target.tv_tip = null;
        target.tbtn_confirm = null;
        target.tbtn_cancel = null;
        target.gpv_password = null;
    }
}
