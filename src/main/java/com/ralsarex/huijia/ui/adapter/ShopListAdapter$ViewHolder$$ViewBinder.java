/*
 * Wires the eleven view fields of a ShopListAdapter.ViewHolder to the views of one shop row, and
 * releases them. bind resolves the ids in a fixed order, each through findRequiredView and then
 * castView to the field's declared type. unbind nulls the same eleven fields so that the holder
 * stops referring to the row's views.
 */
package com.ralsarex.huijia.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class ShopListAdapter$ViewHolder$$ViewBinder<T extends ShopListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id stops binding with an exception whose message quotes the field name, and the
    // fields after it stay unset.
    view = finder.findRequiredView(source, R.id.iv_shop, "field 'iv_shop'");
    target.iv_shop = finder.castView(view, R.id.iv_shop, "field 'iv_shop'");
    view = finder.findRequiredView(source, R.id.iv_collected, "field 'iv_collected'");
    target.iv_collected = finder.castView(view, R.id.iv_collected, "field 'iv_collected'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tv_shop_address'");
    target.tv_shop_address = finder.castView(view, R.id.tv_shop_address, "field 'tv_shop_address'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.tv_popular_appoint, "field 'tv_popular_appoint'");
    target.tv_popular_appoint = finder.castView(view, R.id.tv_popular_appoint, "field 'tv_popular_appoint'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    // Each of the three badge images is required in the layout, even though a given shop may have
    // it hidden.
    view = finder.findRequiredView(source, R.id.iv_support_yiyuan, "field 'iv_support_yiyuan'");
    target.iv_support_yiyuan = finder.castView(view, R.id.iv_support_yiyuan, "field 'iv_support_yiyuan'");
    view = finder.findRequiredView(source, R.id.iv_support_card, "field 'iv_support_card'");
    target.iv_support_card = finder.castView(view, R.id.iv_support_card, "field 'iv_support_card'");
    view = finder.findRequiredView(source, R.id.iv_support_discount, "field 'iv_support_discount'");
    target.iv_support_discount = finder.castView(view, R.id.iv_support_discount, "field 'iv_support_discount'");
    // castView yields the RattingView type the field expects, so a different view class at this id
    // fails here rather than later.
    view = finder.findRequiredView(source, R.id.ratting_score, "field 'ratting_score'");
    target.ratting_score = finder.castView(view, R.id.ratting_score, "field 'ratting_score'");
  }

  /**
   * Must mirror bind: a field left out here would keep its view referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.iv_shop = null;
    target.iv_collected = null;
    target.tv_shop_name = null;
    target.tv_shop_address = null;
    target.tv_distance = null;
    target.tv_popular_appoint = null;
    target.tv_score = null;
    target.iv_support_yiyuan = null;
    target.iv_support_card = null;
    target.iv_support_discount = null;
    target.ratting_score = null;
  }
}
