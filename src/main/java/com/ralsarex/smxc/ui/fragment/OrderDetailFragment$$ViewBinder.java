/*
 * Connects the views of OrderDetailFragment's inflated layout to its fields, and sends clicks on
 * the add button to addMeicheshi. bind looks up each id through the finder and casts the found
 * view to the field's type. findRequiredView fails on a missing view rather than leaving the field
 * null. unbind is meant to run after bind and nulls the same thirteen fields, so the fragment
 * keeps no views once its layout is gone.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class OrderDetailFragment$$ViewBinder<T extends OrderDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches. The text passed with each id names the field, and the
   * method where there is one, so a failed lookup or cast reports which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_service_info, "field 'mLayoutServiceInfo'");
    target.mLayoutServiceInfo = finder.castView(view, R.id.layout_service_info, "field 'mLayoutServiceInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_total_price, "field 'mTvOrderTotalPrice'");
    target.mTvOrderTotalPrice = finder.castView(view, R.id.tv_order_total_price, "field 'mTvOrderTotalPrice'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_worker_name, "field 'mTvWorkerName'");
    target.mTvWorkerName = finder.castView(view, R.id.tv_worker_name, "field 'mTvWorkerName'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId'");
    target.mTvOrderId = finder.castView(view, R.id.tv_order_id, "field 'mTvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'");
    target.mTvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'mTvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_service_address, "field 'mTvServiceAddress'");
    target.mTvServiceAddress = finder.castView(view, R.id.tv_service_address, "field 'mTvServiceAddress'");
    view = finder.findRequiredView(source, R.id.tv_appoint_time, "field 'mTvAppointTime'");
    target.mTvAppointTime = finder.castView(view, R.id.tv_appoint_time, "field 'mTvAppointTime'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'mTvPayWay'");
    target.mTvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'mTvPayWay'");
    view = finder.findRequiredView(source, R.id.tv_price_label, "field 'mTvPriceLabel'");
    target.mTvPriceLabel = finder.castView(view, R.id.tv_price_label, "field 'mTvPriceLabel'");
    // layout_meicheshi_info is declared as a plain View, so the found view is assigned directly
    // without a cast.
    view = finder.findRequiredView(source, R.id.layout_meicheshi_info, "field 'layout_meicheshi_info'");
    target.layout_meicheshi_info = view;
    // This description names both a field and a method because one view serves as the stored field
    // and the click target.
    view = finder.findRequiredView(source, R.id.tv_add_meicheshi, "field 'tv_add_meicheshi' and method 'addMeicheshi'");
    target.tv_add_meicheshi = finder.castView(view, R.id.tv_add_meicheshi, "field 'tv_add_meicheshi'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it is re-enabled, so a
    // quick double tap reaches addMeicheshi once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.addMeicheshi();
      }
    });
  }

  /**
   * Nulls exactly the fields bind set. The click listener stays on the view itself, and through it
   * the view still refers to the target until the view is discarded.
   */
  @Override public void unbind(T target) {
    target.mLayoutServiceInfo = null;
    target.mTvOrderTotalPrice = null;
    target.mIvPhoto = null;
    target.mTvWorkerName = null;
    target.mTvOrderId = null;
    target.mTvOrderTime = null;
    target.mTvServiceAddress = null;
    target.mTvAppointTime = null;
    target.mTvComment = null;
    target.mTvPayWay = null;
    target.mTvPriceLabel = null;
    target.layout_meicheshi_info = null;
    target.tv_add_meicheshi = null;
  }
}
