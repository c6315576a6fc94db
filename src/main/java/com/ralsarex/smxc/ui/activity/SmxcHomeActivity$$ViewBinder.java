/*
 * Binds the home screen's fl_refresh frame: bind finds the view by id, stores it in the target
 * field, and forwards debounced clicks to the target's no-argument onClick; unbind clears that
 * field.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class SmxcHomeActivity$$ViewBinder<T extends com.ralsarex.smxc.ui.activity.SmxcHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fl_refresh, "field 'fl_refresh' and method 'onClick'");
        target.fl_refresh = finder.castView(view, R.id.fl_refresh, "field 'fl_refresh'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View clickedView) {
                    // The target's onClick takes no view, because only this one id is bound to it.
                    target.onClick();
                }
            });
    }

    @Override public void unbind(T target) {
        target.fl_refresh = null;
    }
}
