/*
 * Looks up the About screen's views in a layout source and wires them to an AboutActivity. bind
 * assigns the version text and logo fields and routes debounced clicks on the app-info row to
 * switchMode. unbind later clears the two fields. A lookup fails with the quoted description when
 * a required view is absent.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class AboutActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.AboutActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_app_version =
                finder.castView((View) finder.findRequiredView(source, R.id.tv_app_version,
                        "field 'tv_app_version'"), R.id.tv_app_version, "field 'tv_app_version'");
        target.iv_logo = (View) finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
        View view;
        // No field keeps this row; it is found only to attach the click listener.
        view = (View) finder.findRequiredView(source, R.id.ll_app_info, "method 'switchMode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchMode();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_app_version = null;
        target.iv_logo = null;
    }
}
