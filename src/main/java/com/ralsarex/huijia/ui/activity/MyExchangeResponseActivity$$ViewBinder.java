/*
 * Binds the description label to the activity's field, sends debounced clicks on the back view to
 * onBack, and clears only that label on unbind.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MyExchangeResponseActivity$$ViewBinder<T extends MyExchangeResponseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_response_desc, "field 'tv_response_desc'");
        target.tv_response_desc = finder.castView(view, R.id.tv_response_desc, "field 'tv_response_desc'");
        // The back view gets a click handler but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_response_desc = null;
    }
}
