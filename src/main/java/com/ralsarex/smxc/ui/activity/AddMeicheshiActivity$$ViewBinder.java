/*
 * Connects an AddMeicheshiActivity to its views. bind finds the phone input and the next button by
 * id, stores the input on the target, and routes debounced button taps to onViewClicked; unbind
 * clears the stored input.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class AddMeicheshiActivity$$ViewBinder<T extends AddMeicheshiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
        target.mTvPhone = (EditText) finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
        view = (View) finder.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the input reference is cleared; the button keeps its listener.
        target.mTvPhone = null;
    }
}
