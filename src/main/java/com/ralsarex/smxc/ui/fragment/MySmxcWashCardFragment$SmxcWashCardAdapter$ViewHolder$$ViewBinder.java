/*
 * Copies seven views from a wash-card list item into the matching fields of the adapter's
 * ViewHolder, and clears them again on unbind. In bind, each id is looked up with
 * findRequiredView, which makes the bind fail when the layout lacks that view, and is then cast to
 * the field's type. The quoted field names appear only in those failure messages.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.lejia.R;

public class MySmxcWashCardFragment$SmxcWashCardAdapter$ViewHolder$$ViewBinder<T extends MySmxcWashCardFragment.SmxcWashCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_choose, "field 'cbChoose'");
    target.cbChoose = finder.castView(view, R.id.cb_choose, "field 'cbChoose'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_datetime, "field 'tvDatetime'");
    target.tvDatetime = finder.castView(view, R.id.tv_datetime, "field 'tvDatetime'");
    view = finder.findRequiredView(source, R.id.tv_times, "field 'tvTimes'");
    target.tvTimes = finder.castView(view, R.id.tv_times, "field 'tvTimes'");
    view = finder.findRequiredView(source, R.id.tv_cardId, "field 'tvCardId'");
    target.tvCardId = finder.castView(view, R.id.tv_cardId, "field 'tvCardId'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
    view = finder.findRequiredView(source, R.id.iv_card_status, "field 'iv_CardStatus'");
    target.iv_CardStatus = finder.castView(view, R.id.iv_card_status, "field 'iv_CardStatus'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same seven fields that bind sets, so the holder keeps no views after unbinding.
    target.cbChoose = null;
    target.tvTitle = null;
    target.tvDatetime = null;
    target.tvTimes = null;
    target.tvCardId = null;
    target.tv_comment = null;
    target.iv_CardStatus = null;
  }
}
