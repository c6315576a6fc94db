/*
 * Connects the rescue screen's layout to its activity. bind looks up each required view in the
 * source, casts ib_service and rv_rescue_type into the activity's fields, and attaches debouncing
 * click listeners. Those listeners forward to onClick for the service button and the three card
 * buttons, and to openInstruction for the instruction button. unbind clears only the two field
 * references and does not touch the listeners.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class AccurateRescueActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.AccurateRescueActivity> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the method so that the error raised for
        // a missing view says what needed it.
        view = finder.findRequiredView(source, R.id.ib_service, "field 'ib_service' and method 'onClick'");
        target.ib_service =
                finder.castView(view, R.id.ib_service, "field 'ib_service'");
        // The view found once above serves as both the field value and the click source, so
        // ib_service is looked up only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.rv_rescue_type =
                finder.castView(finder.findRequiredView(source, R.id.rv_rescue_type, "field 'rv_rescue_type'"), R.id.rv_rescue_type, "field 'rv_rescue_type'");

        ((View) finder.findRequiredView(source, R.id.tv_year_card, "method 'onClick'")).
                setOnClickListener(new DebouncingOnClickListener() {
                    // The year, half-year and instant card buttons all share the activity's
                    // onClick, which tells them apart by view id.
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });

        ((View) finder.findRequiredView(source, R.id.tv_half_year_card, "method 'onClick'")).
                setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });

        ((View) finder.findRequiredView(source, R.id.tv_instant_card, "method 'onClick'")).
                setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });

        ((View) finder.findRequiredView(source, R.id.ib_instruction, "method 'openInstruction'")).
                setOnClickListener(new DebouncingOnClickListener() {
                    // openInstruction takes no argument, so the clicked view is dropped here.
                    @Override
                    public void doClick(View p0) {
                        target.openInstruction();
                    }
                });
    }

    /**
     * Only views stored in fields are released.
     */
    public void unbind(T target) {
        target.ib_service = null;
        target.rv_rescue_type = null;
    }
}
