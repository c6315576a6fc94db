/*
 * Fills the date and amount views of one consumption-record row on the recharge screen by id from
 * the row's view, and nulls both on unbind.
 */
package com.ralsarex.huijia.ui.activity;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class MyWashCardRechargeActivity$ConsumptionRecordAdapter$ViewHolder$$ViewBinder<T extends MyWashCardRechargeActivity.ConsumptionRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_date = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
        // This is the row's amount field, separate from the activity's balance field of the same
        // name.
        target.tv_money = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
    }

    @Override
    public void unbind(T target) {
        target.tv_date = null;
        target.tv_money = null;
    }
}
