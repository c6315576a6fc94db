/*
 * Binds the eight views of one favorite-commodity row to the row holder's fields, and clears them
 * again. bind finds each id in the source view, then casts it to the field's type. The quoted
 * field text is the description that ButterKnife puts in its error when a view is missing or has
 * the wrong type. unbind sets every field back to null so the holder no longer refers to the row's
 * views.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class MyFavCommodityFragment$FavCommodityAdapter$ViewHolder$$ViewBinder<T extends MyFavCommodityFragment.FavCommodityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the local view and assigns exactly one field, so the pairs can be reordered
   * freely.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_fav_photo, "field 'iv_photo'");
    target.iv_photo = (ImageView) finder.castView(view, R.id.my_fav_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.fav_voucher_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.fav_voucher_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.fav_voucher_price_now, "field 'tv_price_now'");
    target.tv_price_now = (TextView) finder.castView(view, R.id.fav_voucher_price_now, "field 'tv_price_now'");
    view = finder.findRequiredView(source, R.id.fav_voucher_price_old, "field 'tv_price_old'");
    target.tv_price_old = (TextView) finder.castView(view, R.id.fav_voucher_price_old, "field 'tv_price_old'");
    view = finder.findRequiredView(source, R.id.fav_voucher_sold, "field 'tv_sold'");
    target.tv_sold = (TextView) finder.castView(view, R.id.fav_voucher_sold, "field 'tv_sold'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = (TextView) finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    // This icon and the two distance views bound below are the ones the adapter shows or hides on
    // every bind.
    view = finder.findRequiredView(source, R.id.my_fav_photo_icon_iv, "field 'my_fav_photo_icon_iv'");
    target.my_fav_photo_icon_iv = (ImageView) finder.castView(view, R.id.my_fav_photo_icon_iv, "field 'my_fav_photo_icon_iv'");
    view = finder.findRequiredView(source, R.id.iv_distance, "field 'iv_distance'");
    target.iv_distance = (ImageView) finder.castView(view, R.id.iv_distance, "field 'iv_distance'");
  }

  /**
   * This nulls the same eight fields that bind assigns; a field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.iv_photo = null;
    target.tv_name = null;
    target.tv_price_now = null;
    target.tv_price_old = null;
    target.tv_sold = null;
    target.tv_distance = null;
    target.my_fav_photo_icon_iv = null;
    target.iv_distance = null;
  }
}
