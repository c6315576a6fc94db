/*
 * Fills the five view fields of a CommodityAdapter.ViewHolder from a row view, and clears them
 * again. bind looks up each id with findRequiredView, which throws and names the field when the
 * view is missing, then casts the view to the field's type. unbind sets every field back to null.
 */
package com.ralsarex.huijia.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class CommodityAdapter$ViewHolder$$ViewBinder<T extends CommodityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only used in the error message when the id is absent or the cast fails.
    view = finder.findRequiredView(source, R.id.iv_commodity_icon, "field 'iv_commodity_icon'");
    target.iv_commodity_icon = finder.castView(view, R.id.iv_commodity_icon, "field 'iv_commodity_icon'");
    view = finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tv_commodity_name'");
    target.tv_commodity_name = finder.castView(view, R.id.tv_commodity_name, "field 'tv_commodity_name'");
    view = finder.findRequiredView(source, R.id.tv_commodity_price, "field 'tv_commodity_price'");
    target.tv_commodity_price = finder.castView(view, R.id.tv_commodity_price, "field 'tv_commodity_price'");
    view = finder.findRequiredView(source, R.id.tv_commodity_sale_amount, "field 'tv_commodity_sale_amount'");
    target.tv_commodity_sale_amount = finder.castView(view, R.id.tv_commodity_sale_amount, "field 'tv_commodity_sale_amount'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tv_car_type'");
    target.tv_car_type = finder.castView(view, R.id.tv_car_type, "field 'tv_car_type'");
  }

  /**
   * After unbind, any use of the holder's views throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.iv_commodity_icon = null;
    target.tv_commodity_name = null;
    target.tv_commodity_price = null;
    target.tv_commodity_sale_amount = null;
    target.tv_car_type = null;
  }
}
