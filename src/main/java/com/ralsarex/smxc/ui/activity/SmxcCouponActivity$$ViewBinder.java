/*
 * Connects the add-coupon button in SmxcCouponActivity's layout to its addCoupon method, after the
 * parent binder has bound the tab activity's own views; unbind only hands off to the parent.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.activity.HuijiaTabActivity$$ViewBinder;
import com.ralsarex.lejia.R;

public class SmxcCouponActivity$$ViewBinder<T extends SmxcCouponActivity> extends HuijiaTabActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        ((View) finder.findRequiredView(source, R.id.btn_add_coupon, "method 'addCoupon'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addCoupon();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

    }
}
