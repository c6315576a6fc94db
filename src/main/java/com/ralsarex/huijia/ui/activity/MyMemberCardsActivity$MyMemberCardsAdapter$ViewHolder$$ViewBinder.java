/*
 * Looks up the ten views of one member card row inside its item view, stores them on the row's
 * holder, and clears them on unbind. The adapter's bindCard reads these fields, so each must be
 * set before any card is bound to the holder.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class MyMemberCardsActivity$MyMemberCardsAdapter$ViewHolder$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.MyMemberCardsActivity.MyMemberCardsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds the view by id in source, failing with the quoted field description if it is
   * absent. It then casts the view to the field's declared type, so a view of the wrong class also
   * fails here rather than later in bindCard.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_vipcard, "field 'll_vipcard'");
    target.ll_vipcard = finder.castView(view, R.id.ll_vipcard, "field 'll_vipcard'");
    view = finder.findRequiredView(source, R.id.tv_member_card_item_title, "field 'tv_member_card_item_title'");
    target.tv_member_card_item_title = finder.castView(view, R.id.tv_member_card_item_title, "field 'tv_member_card_item_title'");
    view = finder.findRequiredView(source, R.id.tv_card_provider, "field 'tv_card_provider'");
    target.tv_card_provider = finder.castView(view, R.id.tv_card_provider, "field 'tv_card_provider'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tv_card_type'");
    target.tv_card_type = finder.castView(view, R.id.tv_card_type, "field 'tv_card_type'");
    view = finder.findRequiredView(source, R.id.tv_card_number, "field 'tv_card_number'");
    target.tv_card_number = finder.castView(view, R.id.tv_card_number, "field 'tv_card_number'");
    view = finder.findRequiredView(source, R.id.iv_card_icon, "field 'iv_card_icon'");
    target.iv_card_icon = finder.castView(view, R.id.iv_card_icon, "field 'iv_card_icon'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tv_nick'");
    target.tv_nick = finder.castView(view, R.id.tv_nick, "field 'tv_nick'");
    view = finder.findRequiredView(source, R.id.tv_cardNo, "field 'tv_cardNo'");
    target.tv_cardNo = finder.castView(view, R.id.tv_cardNo, "field 'tv_cardNo'");
    view = finder.findRequiredView(source, R.id.tv_perfect_information, "field 'tv_perfect_information'");
    target.tv_perfect_information = finder.castView(view, R.id.tv_perfect_information, "field 'tv_perfect_information'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
    target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
  }

  /**
   * Resets all ten fields, including the title and nick views that bindCard never writes, so the
   * holder drops its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ll_vipcard = null;
    target.tv_member_card_item_title = null;
    target.tv_card_provider = null;
    target.tv_card_type = null;
    target.tv_card_number = null;
    target.iv_card_icon = null;
    target.tv_nick = null;
    target.tv_cardNo = null;
    target.tv_perfect_information = null;
    target.tv_rule = null;
  }
}
