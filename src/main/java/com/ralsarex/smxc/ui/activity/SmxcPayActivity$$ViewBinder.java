/*
 * Connects SmxcPayActivity to its layout. bind looks up five views in the inflated source, stores
 * them in the activity's package-visible fields, and attaches click handlers to the pay button and
 * the back control; unbind later clears the stored fields. bind must run after the content view is
 * set, because each lookup is required and fails when its id is missing from the layout.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class SmxcPayActivity$$ViewBinder<T extends SmxcPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each typed field takes two steps: findRequiredView locates the id, then castView
        // converts it to the field's declared type, both carrying the same description for error
        // reporting.
        view = finder.findRequiredView(source, R.id.ll_pay_wrapper, "field 'll_pay_wrapper'");
        target.ll_pay_wrapper = finder.castView(view, R.id.ll_pay_wrapper, "field 'll_pay_wrapper'");
        view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
        target.tv_total_price = finder.castView(view, R.id.tv_total_price, "field 'tv_total_price'");
        view = finder.findRequiredView(source, R.id.fl_discount_wrapper_0, "field 'fl_discount_wrapper_0'");
        // Stored as a plain View, so no cast is needed.
        target.fl_discount_wrapper_0 = view;
        view = finder.findRequiredView(source, R.id.tv_discount_amount_0, "field 'tv_discount_amount_0'");
        target.tv_discount_amount_0 = finder.castView(view, R.id.tv_discount_amount_0, "field 'tv_discount_amount_0'");
        view = finder.findRequiredView(source, R.id.tv_pay_amount, "field 'tv_pay_amount'");
        target.tv_pay_amount = finder.castView(view, R.id.tv_pay_amount, "field 'tv_pay_amount'");
        view = finder.findRequiredView(source, R.id.layout_pay, "method 'gotoPay'");
        // The debouncing listener keeps a rapid double tap from calling gotoPay twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoPay();
            }
        });
        view = finder.findRequiredView(source, R.id.back, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the two click listeners stay on their views.
        target.ll_pay_wrapper = null;
        target.tv_total_price = null;
        target.fl_discount_wrapper_0 = null;
        target.tv_discount_amount_0 = null;
        target.tv_pay_amount = null;
    }
}
