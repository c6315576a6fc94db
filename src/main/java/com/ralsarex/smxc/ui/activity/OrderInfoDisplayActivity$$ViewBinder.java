/*
 * Attaches an OrderInfoDisplayActivity's widgets to its fields and hooks up its one click handler,
 * following ButterKnife's ViewBinder contract. bind looks up each id in source through the Finder,
 * casts the view to the field's declared type and stores it on the target. It then gives the
 * contact icon a debounced listener that calls contactWorker. unbind later clears the same fields
 * so the activity stops holding its views. The fields are filled only between bind and unbind, so
 * code that reads them must run in that window.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

/**
 * The bound on T lets the same binder serve OrderInfoDisplayActivity and any subclass of it, since
 * every field it writes is inherited.
 */
public class OrderInfoDisplayActivity$$ViewBinder<T extends OrderInfoDisplayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder decides how ids are looked up in source. Fields are assigned in order and the listener
   * last, so if a lookup fails partway, the fields set before it stay set and no listener is
   * attached.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent,
    // and castView throws when the view does not fit the field's type. The layout must therefore
    // contain every id below with a compatible widget.
    view = finder.findRequiredView(source, R.id.tv_order_total_price, "field 'mTvOrderTotalPrice'");
    target.mTvOrderTotalPrice = finder.castView(view, R.id.tv_order_total_price, "field 'mTvOrderTotalPrice'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_worker_name, "field 'mTvWorkerName'");
    target.mTvWorkerName = finder.castView(view, R.id.tv_worker_name, "field 'mTvWorkerName'");
    view = finder.findRequiredView(source, R.id.tv_satisfy, "field 'tv_satisfy'");
    target.tv_satisfy = finder.castView(view, R.id.tv_satisfy, "field 'tv_satisfy'");
    view = finder.findRequiredView(source, R.id.tv_service_car, "field 'tv_service_car'");
    target.tv_service_car = finder.castView(view, R.id.tv_service_car, "field 'tv_service_car'");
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
    // Fields declared as plain View take the found view directly, with no cast check.
    view = finder.findRequiredView(source, R.id.layout_meicheshi_info, "field 'layout_meicheshi_info'");
    target.layout_meicheshi_info = view;
    view = finder.findRequiredView(source, R.id.ll_product_wrapper, "field 'll_product_wrapper'");
    target.ll_product_wrapper = finder.castView(view, R.id.ll_product_wrapper, "field 'll_product_wrapper'");
    view = finder.findRequiredView(source, R.id.ll_deduction_wrapper, "field 'll_deduction_wrapper'");
    target.ll_deduction_wrapper = finder.castView(view, R.id.ll_deduction_wrapper, "field 'll_deduction_wrapper'");
    view = finder.findRequiredView(source, R.id.layout_extra_pay, "field 'll_extra_pay'");
    target.ll_extra_pay = view;
    view = finder.findRequiredView(source, R.id.layout_extra_pay_wrapper, "field 'layout_extra_pay_wrapper'");
    target.layout_extra_pay_wrapper = finder.castView(view, R.id.layout_extra_pay_wrapper, "field 'layout_extra_pay_wrapper'");
    view = finder.findRequiredView(source, R.id.ll_service_before, "field 'll_service_before'");
    target.ll_service_before = view;
    view = finder.findRequiredView(source, R.id.gv_service_before, "field 'gv_service_before'");
    target.gv_service_before = finder.castView(view, R.id.gv_service_before, "field 'gv_service_before'");
    view = finder.findRequiredView(source, R.id.ll_service_after, "field 'll_service_after'");
    target.ll_service_after = view;
    view = finder.findRequiredView(source, R.id.gv_service_after, "field 'gv_service_after'");
    target.gv_service_after = finder.castView(view, R.id.gv_service_after, "field 'gv_service_after'");
    view = finder.findRequiredView(source, R.id.ll_service_destory, "field 'll_service_destory'");
    target.ll_service_destory = view;
    view = finder.findRequiredView(source, R.id.gv_service_destory, "field 'gv_service_destory'");
    target.gv_service_destory = finder.castView(view, R.id.gv_service_destory, "field 'gv_service_destory'");
    // Step icons are numbered from 2 and dash icons from 1. The activity toggles their selected
    // state to show order progress.
    view = finder.findRequiredView(source, R.id.iv_step_2, "field 'iv_step_2'");
    target.iv_step_2 = finder.castView(view, R.id.iv_step_2, "field 'iv_step_2'");
    view = finder.findRequiredView(source, R.id.iv_step_3, "field 'iv_step_3'");
    target.iv_step_3 = finder.castView(view, R.id.iv_step_3, "field 'iv_step_3'");
    view = finder.findRequiredView(source, R.id.iv_step_4, "field 'iv_step_4'");
    target.iv_step_4 = finder.castView(view, R.id.iv_step_4, "field 'iv_step_4'");
    view = finder.findRequiredView(source, R.id.iv_step_5, "field 'iv_step_5'");
    target.iv_step_5 = finder.castView(view, R.id.iv_step_5, "field 'iv_step_5'");
    view = finder.findRequiredView(source, R.id.iv_step_6, "field 'iv_step_6'");
    target.iv_step_6 = finder.castView(view, R.id.iv_step_6, "field 'iv_step_6'");
    view = finder.findRequiredView(source, R.id.iv_step_7, "field 'iv_step_7'");
    target.iv_step_7 = finder.castView(view, R.id.iv_step_7, "field 'iv_step_7'");
    view = finder.findRequiredView(source, R.id.iv_dash_1, "field 'iv_dash_1'");
    target.iv_dash_1 = finder.castView(view, R.id.iv_dash_1, "field 'iv_dash_1'");
    view = finder.findRequiredView(source, R.id.iv_dash_2, "field 'iv_dash_2'");
    target.iv_dash_2 = finder.castView(view, R.id.iv_dash_2, "field 'iv_dash_2'");
    view = finder.findRequiredView(source, R.id.iv_dash_3, "field 'iv_dash_3'");
    target.iv_dash_3 = finder.castView(view, R.id.iv_dash_3, "field 'iv_dash_3'");
    view = finder.findRequiredView(source, R.id.iv_dash_4, "field 'iv_dash_4'");
    target.iv_dash_4 = finder.castView(view, R.id.iv_dash_4, "field 'iv_dash_4'");
    view = finder.findRequiredView(source, R.id.iv_dash_5, "field 'iv_dash_5'");
    target.iv_dash_5 = finder.castView(view, R.id.iv_dash_5, "field 'iv_dash_5'");
    view = finder.findRequiredView(source, R.id.iv_dash_6, "field 'iv_dash_6'");
    target.iv_dash_6 = finder.castView(view, R.id.iv_dash_6, "field 'iv_dash_6'");
    view = finder.findRequiredView(source, R.id.scroll_content, "field 'scroll_content'");
    target.scroll_content = finder.castView(view, R.id.scroll_content, "field 'scroll_content'");
    // The contact icon has no field. It is looked up only to attach the listener, and its
    // description names the method for the error message.
    view = finder.findRequiredView(source, R.id.iv_contact_worker, "method 'contactWorker'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls contactWorker once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // target is declared final in bind so this anonymous listener can call back into the
          // activity.
          target.contactWorker();
        }
      });
  }

  /**
   * Clears every field that bind set. The click listener stays attached to the contact icon view,
   * which has no field to clear.
   */
  @Override public void unbind(T target) {
    target.mTvOrderTotalPrice = null;
    target.mIvPhoto = null;
    target.mTvWorkerName = null;
    target.tv_satisfy = null;
    target.tv_service_car = null;
    target.mTvOrderId = null;
    target.mTvOrderTime = null;
    target.mTvServiceAddress = null;
    target.mTvAppointTime = null;
    target.mTvComment = null;
    target.mTvPayWay = null;
    target.mTvPriceLabel = null;
    target.layout_meicheshi_info = null;
    target.ll_product_wrapper = null;
    target.ll_deduction_wrapper = null;
    target.ll_extra_pay = null;
    target.layout_extra_pay_wrapper = null;
    target.ll_service_before = null;
    target.gv_service_before = null;
    target.ll_service_after = null;
    target.gv_service_after = null;
    target.ll_service_destory = null;
    target.gv_service_destory = null;
    target.iv_step_2 = null;
    target.iv_step_3 = null;
    target.iv_step_4 = null;
    target.iv_step_5 = null;
    target.iv_step_6 = null;
    target.iv_step_7 = null;
    target.iv_dash_1 = null;
    target.iv_dash_2 = null;
    target.iv_dash_3 = null;
    target.iv_dash_4 = null;
    target.iv_dash_5 = null;
    target.iv_dash_6 = null;
    target.scroll_content = null;
  }
}
