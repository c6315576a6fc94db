/*
 * Binds one red-pack list row. bind looks up the price, coupon name and date text views inside the
 * row's source view and stores them in the holder, and unbind clears them. The adapter's bindItem
 * writes to these fields, so they must be bound before an item is shown in the holder.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ralsarex.huijia.R;

public class MyRedPackActivity$RedPackAdapter$ViewHolder$$ViewBinder<T extends MyRedPackActivity.RedPackAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    target.tv_coupon_name = finder.castView(view, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    view = finder.findRequiredView(source, R.id.tv_inuse_date, "field 'tv_inuse_date'");
    target.tv_inuse_date = finder.castView(view, R.id.tv_inuse_date, "field 'tv_inuse_date'");
  }

  @Override
  public void unbind(T target) {
    target.tv_price = null;
    target.tv_coupon_name = null;
    target.tv_inuse_date = null;
  }
}
