/*
 * Fills the five views of one record row in the wash-card count list from the row's view, and
 * nulls the same five fields on unbind. Each view is found by id and cast to its field type.
 */
package com.ralsarex.huijia.ui.activity;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class MyWashCardNumActivity$WashCardUseRecordAdapter$ViewHolder$$ViewBinder<T extends MyWashCardNumActivity.WashCardUseRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required, so a row layout that lacks any of these five ids fails during bind
     * instead of leaving a field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.iv_wash_car_num_bak = finder.castView(finder.findRequiredView(source, R.id.iv_wash_car_num_bak, "field 'iv_wash_car_num_bak'"), R.id.iv_wash_car_num_bak, "field 'iv_wash_car_num_bak'");
        target.tv_used_type = finder.castView(finder.findRequiredView(source, R.id.tv_used_type, "field 'tv_used_type'"), R.id.tv_used_type, "field 'tv_used_type'");
        target.tv_use_time = finder.castView(finder.findRequiredView(source, R.id.tv_use_time, "field 'tv_use_time'"), R.id.tv_use_time, "field 'tv_use_time'");
        target.tv_use_times = finder.castView(finder.findRequiredView(source, R.id.tv_use_times, "field 'tv_use_times'"), R.id.tv_use_times, "field 'tv_use_times'");
        target.iv_use_status = finder.castView(finder.findRequiredView(source, R.id.iv_use_status, "field 'iv_use_status'"), R.id.iv_use_status, "field 'iv_use_status'");
    }

    @Override
    public void unbind(T target) {
        target.iv_wash_car_num_bak = null;
        target.tv_used_type = null;
        target.tv_use_time = null;
        target.tv_use_times = null;
        target.iv_use_status = null;
    }
}
