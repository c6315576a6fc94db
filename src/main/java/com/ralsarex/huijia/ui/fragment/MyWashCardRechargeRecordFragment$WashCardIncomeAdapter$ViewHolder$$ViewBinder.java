/*
 * Butter Knife binder for the recharge record row holder. bind looks up the date, money and
 * validity views by required id and casts them into the holder, and unbind nulls the three fields.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;

import com.ralsarex.huijia.R;

// Generated code from Butter Knife. Do not modify!
public class MyWashCardRechargeRecordFragment$WashCardIncomeAdapter$ViewHolder$$ViewBinder<T extends MyWashCardRechargeRecordFragment.WashCardIncomeAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * A missing id fails binding with a message naming the field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_validity, "field 'tv_validity'");
    target.tv_validity = finder.castView(view, R.id.tv_validity, "field 'tv_validity'");
  }

  @Override public void unbind(T target) {
    target.tv_date = null;
    target.tv_money = null;
    target.tv_validity = null;
  }
}
