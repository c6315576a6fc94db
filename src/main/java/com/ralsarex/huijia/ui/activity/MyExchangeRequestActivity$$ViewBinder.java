/*
 * Attaches the six views of the exchange request screen to the activity's fields. The send-code
 * label and the confirm button are both wired to the same onClick, which tells them apart by the
 * clicked view's id. unbind clears all six fields.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MyExchangeRequestActivity$$ViewBinder<T extends MyExchangeRequestActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_point_num, "field 'tv_point_num'");
        target.tv_point_num = finder.castView(view, R.id.tv_point_num, "field 'tv_point_num'");
        view = finder.findRequiredView(source, R.id.tv_aa_num, "field 'tv_aa_num'");
        target.tv_aa_num = finder.castView(view, R.id.tv_aa_num, "field 'tv_aa_num'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
        view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onClick'");
        target.tv_send_code = finder.castView(view, R.id.tv_send_code, "field 'tv_send_code'");
        // The clicked view is passed through because onClick takes a View and branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_my_phone, "field 'tv_my_phone'");
        target.tv_my_phone = finder.castView(view, R.id.tv_my_phone, "field 'tv_my_phone'");
        // view is reused, so from here it refers to btn_exchange, and the second listener is
        // attached to the button rather than the send-code label.
        view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btn_exchange' and method 'onClick'");
        target.btn_exchange = finder.castView(view, R.id.btn_exchange, "field 'btn_exchange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the listeners set in bind stay on their views.
        target.tv_point_num = null;
        target.tv_aa_num = null;
        target.et_code = null;
        target.tv_send_code = null;
        target.tv_my_phone = null;
        target.btn_exchange = null;
    }
}
