/*
 * Connects SmxcTipFragment to its layout. It binds iv_tip and sends clicks on both btn_close and
 * ll_tip_root to close(). DebouncingOnClickListener drops rapid repeated clicks, so a double tap
 * triggers close() only once.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class SmxcTipFragment$$ViewBinder<T extends SmxcTipFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_tip, "field 'iv_tip'");
        target.iv_tip = finder.castView(view, R.id.iv_tip, "field 'iv_tip'");
        view = finder.findRequiredView(source, R.id.btn_close, "method 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.close();
            }
        });
        // Clicking the root container closes the tip as well, so a tap anywhere on it dismisses
        // it.
        view = finder.findRequiredView(source, R.id.ll_tip_root, "method 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.close();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the click listeners stay on their views.
        target.iv_tip = null;
    }
}
