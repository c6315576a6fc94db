/*
 * Fills and clears the ten view fields of a shop list row holder. bind takes each id from source
 * as a required view, so the row layout must contain all ten ids. Each view is cast to the type
 * its field declares, which makes ratting_score a RattingView and the icons ImageViews. unbind
 * nulls every field it set, so the holder stops referring to the row's views.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class FavShopFragment$ShopListAdapter$ViewHolder$$ViewBinder<T extends FavShopFragment.ShopListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in order, so the first missing or mistyped id throws and leaves the fields after
   * it unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.iv_shop = finder.castView((View) finder.findRequiredView(source, R.id.iv_shop, "field 'iv_shop'"), R.id.iv_shop, "field 'iv_shop'");
    target.tv_shop_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'"), R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_address = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_address, "field 'tv_shop_address'"), R.id.tv_shop_address, "field 'tv_shop_address'");
    target.tv_distance = finder.castView((View) finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'"), R.id.tv_distance, "field 'tv_distance'");
    target.tv_popular_appoint = finder.castView((View) finder.findRequiredView(source, R.id.tv_popular_appoint, "field 'tv_popular_appoint'"), R.id.tv_popular_appoint, "field 'tv_popular_appoint'");
    target.tv_score = finder.castView((View) finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'"), R.id.tv_score, "field 'tv_score'");
    // The three support icons are bound like the other views; the adapter decides per row whether
    // they are shown.
    target.iv_support_yiyuan = finder.castView((View) finder.findRequiredView(source, R.id.iv_support_yiyuan, "field 'iv_support_yiyuan'"), R.id.iv_support_yiyuan, "field 'iv_support_yiyuan'");
    target.iv_support_card = finder.castView((View) finder.findRequiredView(source, R.id.iv_support_card, "field 'iv_support_card'"), R.id.iv_support_card, "field 'iv_support_card'");
    target.iv_support_discount = finder.castView((View) finder.findRequiredView(source, R.id.iv_support_discount, "field 'iv_support_discount'"), R.id.iv_support_discount, "field 'iv_support_discount'");
    target.ratting_score = finder.castView((View) finder.findRequiredView(source, R.id.ratting_score, "field 'ratting_score'"), R.id.ratting_score, "field 'ratting_score'");
  }

  /**
   * The nulling order does not matter because the fields are independent.
   */
  @Override public void unbind(T target) {
    target.iv_shop = null;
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
