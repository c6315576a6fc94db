/*
 * Butter Knife binder that wires the wallet card row's views into the row holder of
 * MyWalletCardFragment and clears them again. bind fills the holder from a row inflated from
 * item_exchange_card, and unbind drops every reference it set.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;

import com.ralsarex.huijia.R;

// Generated code from Butter Knife. Do not modify!
public class MyWalletCardFragment$WalletCardAdatper$ViewHolder$$ViewBinder<T extends MyWalletCardFragment.WalletCardAdatper.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Looks up each of the eight ids in the row and casts the view to the type of the holder field.
   * findRequiredView fails with the quoted field name if an id is absent, so the row layout must
   * contain all eight views.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_monty_desc, "field 'tv_monty_desc'");
    target.tv_monty_desc = finder.castView(view, R.id.tv_monty_desc, "field 'tv_monty_desc'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    target.v_divider = finder.castView(view, R.id.v_divider, "field 'v_divider'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_validity, "field 'tv_validity'");
    target.tv_validity = finder.castView(view, R.id.tv_validity, "field 'tv_validity'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'iv_choose'");
    target.iv_choose = finder.castView(view, R.id.iv_choose, "field 'iv_choose'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'll_bg'");
    target.ll_bg = finder.castView(view, R.id.ll_bg, "field 'll_bg'");
  }

  /**
   * Nulls the same eight fields that bind filled, so the holder keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_money = null;
    target.tv_monty_desc = null;
    target.v_divider = null;
    target.tv_name = null;
    target.tv_validity = null;
    target.tv_desc = null;
    target.iv_choose = null;
    target.ll_bg = null;
  }
}
