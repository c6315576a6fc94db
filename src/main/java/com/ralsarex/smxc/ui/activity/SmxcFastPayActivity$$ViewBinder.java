/*
 * Binds the fast-pay screen's views to the activity's fields and routes taps on the coupon, card
 * and pay areas to the activity's single OnClick handler. bind looks up each view by id under
 * source and must run after the layout exists; unbind later clears the field references that bind
 * set.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class SmxcFastPayActivity$$ViewBinder<T extends com.ralsarex.smxc.ui.activity.SmxcFastPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView looks up the id under source, and the quoted text names the field or
   * method in the error ButterKnife raises when that id is absent; castView then casts the view to
   * the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_pay_wrapper, "field 'll_pay_wrapper'");
    target.ll_pay_wrapper = finder.castView(view, R.id.ll_pay_wrapper, "field 'll_pay_wrapper'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.tv_coupon_money, "field 'tv_coupon_money'");
    target.tv_coupon_money = finder.castView(view, R.id.tv_coupon_money, "field 'tv_coupon_money'");
    view = finder.findRequiredView(source, R.id.tv_coupon_label, "field 'tv_coupon_label'");
    target.tv_coupon_label = finder.castView(view, R.id.tv_coupon_label, "field 'tv_coupon_label'");
    view = finder.findRequiredView(source, R.id.tv_card_money, "field 'tv_card_money'");
    target.tv_card_money = finder.castView(view, R.id.tv_card_money, "field 'tv_card_money'");
    view = finder.findRequiredView(source, R.id.tv_card_label, "field 'tv_card_label'");
    target.tv_card_label = finder.castView(view, R.id.tv_card_label, "field 'tv_card_label'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
    target.tv_total_price = finder.castView(view, R.id.tv_total_price, "field 'tv_total_price'");
    view = finder.findRequiredView(source, R.id.tv_discount_amount, "field 'tv_discount_amount'");
    target.tv_discount_amount = finder.castView(view, R.id.tv_discount_amount, "field 'tv_discount_amount'");
    view = finder.findRequiredView(source, R.id.tv_pay_amount, "field 'tv_pay_amount'");
    target.tv_pay_amount = finder.castView(view, R.id.tv_pay_amount, "field 'tv_pay_amount'");
    // layout_coupon is stored as a plain View and also gets a click listener, so one lookup serves
    // both the field and the handler.
    view = finder.findRequiredView(source, R.id.layout_coupon, "field 'layout_coupon' and method 'OnClick'");
    target.layout_coupon = view;
    // DebouncingOnClickListener ignores further clicks until the current one's posted reset runs,
    // so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_card, "field 'layout_card' and method 'OnClick'");
    target.layout_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.OnClick(clicked);
      }
    });
    // The pay area gets only a listener and is never stored, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.layout_pay, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.OnClick(clicked);
      }
    });
  }

  /**
   * Only the fields assigned in bind are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.ll_pay_wrapper = null;
    target.btnClose = null;
    target.tv_coupon_money = null;
    target.tv_coupon_label = null;
    target.tv_card_money = null;
    target.tv_card_label = null;
    target.tv_total_price = null;
    target.tv_discount_amount = null;
    target.tv_pay_amount = null;
    target.layout_coupon = null;
    target.layout_card = null;
  }
}
