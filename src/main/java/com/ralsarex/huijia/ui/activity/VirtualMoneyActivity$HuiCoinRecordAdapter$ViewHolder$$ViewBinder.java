/*
 * Finds the type icon, description, amount and date views in one inflated record row and stores
 * them on its holder, failing on any id the row layout lacks. The adapter's bindViewHolder reads
 * all four fields for every record, so they must be set before a row is bound. unbind nulls all
 * four.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class VirtualMoneyActivity$HuiCoinRecordAdapter$ViewHolder$$ViewBinder<T extends VirtualMoneyActivity.HuiCoinRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_money_type, "field 'iv_money_type'");
    target.iv_money_type = finder.castView(view, R.id.iv_money_type, "field 'iv_money_type'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
  }

  @Override public void unbind(T target) {
    target.iv_money_type = null;
    target.tv_desc = null;
    target.tv_num = null;
    target.tv_date = null;
  }
}
