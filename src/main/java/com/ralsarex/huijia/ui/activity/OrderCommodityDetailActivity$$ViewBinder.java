/*
 * Connects OrderCommodityDetailActivity's three view fields to views looked up by id in the given
 * source. bind finds each required view, casts it to the field's type and stores it. unbind clears
 * the same three fields, so the target no longer holds them.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class OrderCommodityDetailActivity$$ViewBinder<T extends OrderCommodityDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field. ButterKnife uses it in the error it raises when the
    // id is absent from the layout.
    view = finder.findRequiredView(source, R.id.ll_order_info_wrapper, "field 'll_order_info_wrapper'");
    target.ll_order_info_wrapper = finder.castView(view, R.id.ll_order_info_wrapper, "field 'll_order_info_wrapper'");
    view = finder.findRequiredView(source, R.id.tv_order_comment, "field 'tv_order_comment'");
    target.tv_order_comment = finder.castView(view, R.id.tv_order_comment, "field 'tv_order_comment'");
    view = finder.findRequiredView(source, R.id.tv_price_detail, "field 'tv_price_detail'");
    target.tv_price_detail = finder.castView(view, R.id.tv_price_detail, "field 'tv_price_detail'");
  }

  @Override public void unbind(T target) {
    target.ll_order_info_wrapper = null;
    target.tv_order_comment = null;
    target.tv_price_detail = null;
  }
}
