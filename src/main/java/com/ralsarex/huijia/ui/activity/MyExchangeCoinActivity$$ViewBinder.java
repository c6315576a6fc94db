/*
 * Attaches the amount input, price label and exchange button to the activity's fields, sends
 * debounced button clicks to onExchangeClick, and clears the three fields on unbind.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MyExchangeCoinActivity$$ViewBinder<T extends MyExchangeCoinActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_exchange, "field 'et_exchange'");
        target.et_exchange = finder.castView(view, R.id.et_exchange, "field 'et_exchange'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        // Because the description names both the field and the handler, a missing btn_exchange
        // view is reported against both of them.
        view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btn_exchange' and method 'onExchangeClick'");
        target.btn_exchange = finder.castView(view, R.id.btn_exchange, "field 'btn_exchange'");
        // Only the button gets a listener; the input and the label are bound as fields alone.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExchangeClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.et_exchange = null;
        target.tv_price = null;
        target.btn_exchange = null;
    }
}
