/*
 * Binds one rescue record row: the header layout, order number text, status text and detail
 * container are looked up by id in the row, cast and stored on the ViewHolder, and unbind clears
 * all four.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class RescueRecordActivity$RescueRecordAdapter$ViewHolder$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.RescueRecordActivity.RescueRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
        target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
        view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
        target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
        view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
        target.tv_order_status = finder.castView(view, R.id.tv_order_status, "field 'tv_order_status'");
        // The detail container is the parent that bindItem empties and refills with timeline steps
        // on every bind.
        view = finder.findRequiredView(source, R.id.ll_order_detail, "field 'll_order_detail'");
        target.ll_order_detail = finder.castView(view, R.id.ll_order_detail, "field 'll_order_detail'");
    }

    @Override
    public void unbind(T target) {
        target.rl_title = null;
        target.tv_order_no = null;
        target.tv_order_status = null;
        target.ll_order_detail = null;
    }
}
