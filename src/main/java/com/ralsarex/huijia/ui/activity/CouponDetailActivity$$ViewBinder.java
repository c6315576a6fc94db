/*
 * Wires the coupon detail screen to its layout. bind looks up eleven display views and the
 * favorite button and stores them in the activity's fields. It then attaches click handlers to the
 * favorite, share, buy, telephone and address views, and each handler forwards to a method on the
 * activity. unbind clears the same stored fields, so the activity stops holding those views. bind
 * must run after the activity's content view is set, because every lookup is required.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class CouponDetailActivity$$ViewBinder<T extends CouponDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the field or method from its description string,
   * when the id is absent from source. A layout missing any of these ids therefore stops binding
   * at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.iv_commodity = finder.castView(finder.findRequiredView(source, R.id.iv_commodity, "field 'iv_commodity'"), R.id.iv_commodity, "field 'iv_commodity'");
    target.tv_commodity_name = finder.castView(finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tv_commodity_name'"), R.id.tv_commodity_name, "field 'tv_commodity_name'");
    target.tv_commodity_comment = finder.castView(finder.findRequiredView(source, R.id.tv_commodity_comment, "field 'tv_commodity_comment'"), R.id.tv_commodity_comment, "field 'tv_commodity_comment'");
    target.tv_commodity_price = finder.castView(finder.findRequiredView(source, R.id.tv_commodity_price, "field 'tv_commodity_price'"), R.id.tv_commodity_price, "field 'tv_commodity_price'");
    target.tv_commodity_detail = finder.castView(finder.findRequiredView(source, R.id.tv_commodity_detail, "field 'tv_commodity_detail'"), R.id.tv_commodity_detail, "field 'tv_commodity_detail'");
    target.tv_total_evaluate = finder.castView(finder.findRequiredView(source, R.id.tv_total_evaluate, "field 'tv_total_evaluate'"), R.id.tv_total_evaluate, "field 'tv_total_evaluate'");
    target.tv_score = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'"), R.id.tv_score, "field 'tv_score'");
    target.tv_good_evaluate_amount = finder.castView(finder.findRequiredView(source, R.id.tv_good_evaluate_amount, "field 'tv_good_evaluate_amount'"), R.id.tv_good_evaluate_amount, "field 'tv_good_evaluate_amount'");
    target.tv_shop_name = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'"), R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_address = finder.castView(finder.findRequiredView(source, R.id.tv_shop_address, "field 'tv_shop_address'"), R.id.tv_shop_address, "field 'tv_shop_address'");
    target.tv_distance = finder.castView(finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'"), R.id.tv_distance, "field 'tv_distance'");
    // The favorite button is both stored in a field and given a click handler, so one lookup
    // serves both uses, and the description names both for the error message.
    view = finder.findRequiredView(source, R.id.ib_collection, "field 'ib_collection' and method 'starCoupon'");
    target.ib_collection = finder.castView(view, R.id.ib_collection, "field 'ib_collection'");
    // DebouncingOnClickListener ignores a click that arrives right after another handled click, so
    // a quick double tap runs starCoupon once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.starCoupon();
      }
    });
    // The share, buy, telephone and address views are needed only for their clicks, so they are
    // looked up without being stored on the target.
    view = finder.findRequiredView(source, R.id.ib_share, "method 'shareCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy, "method 'toPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toPay();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_telephone, "method 'contactShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contactShop();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_address, "method 'gotoAddressMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoAddressMap();
      }
    });
  }

  /**
   * Nulls exactly the twelve fields assigned in bind; the click listeners set there stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.iv_commodity = null;
    target.tv_commodity_name = null;
    target.tv_commodity_comment = null;
    target.tv_commodity_price = null;
    target.tv_commodity_detail = null;
    target.tv_total_evaluate = null;
    target.tv_score = null;
    target.tv_good_evaluate_amount = null;
    target.tv_shop_name = null;
    target.tv_shop_address = null;
    target.tv_distance = null;
    target.ib_collection = null;
  }
}
