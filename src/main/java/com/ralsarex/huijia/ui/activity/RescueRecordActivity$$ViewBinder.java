/*
 * Binds the record screen's two required views, the status overlay layout and the record list,
 * onto a RescueRecordActivity; unbind nulls both fields again.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class RescueRecordActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.RescueRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_rich, "field 'layout_rich'");
        target.layout_rich = finder.castView(view, R.id.layout_rich, "field 'layout_rich'");
        view = finder.findRequiredView(source, R.id.srv_record_list, "field 'srv_record_list'");
        target.srv_record_list = finder.castView(view, R.id.srv_record_list, "field 'srv_record_list'");
    }

    @Override
    public void unbind(T target) {
        target.layout_rich = null;
        target.srv_record_list = null;
    }
}
