/*
 * Connects the add-card screen's layout to its activity: bind casts the required card-number input
 * and next button into fields and makes a debounced click on the button call onNext. unbind clears
 * both fields.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class AddBankCardActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.AddBankCardActivity> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.etCardNo =
                finder.castView(finder.findRequiredView(source, R.id.et_card_no, "field 'etCardNo'"), R.id.et_card_no, "field 'etCardNo'");

        // The one lookup serves both the btnNext field and the click listener.
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNext'");
        target.btnNext =
                finder.castView(view, R.id.btn_next, "field 'btnNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onNext();
            }
        });
    }

    /**
     * Only the field references are cleared; the button keeps its listener.
     */
    public void unbind(T target) {
        target.etCardNo = null;
        target.btnNext = null;
    }
}
