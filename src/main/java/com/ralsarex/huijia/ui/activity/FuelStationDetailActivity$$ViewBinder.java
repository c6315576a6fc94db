/*
 * Binds each view of the fuel station detail screen to its field on the target activity, finding
 * it by resource id in source and casting it to the field's declared type. The ll_map and ll_nav
 * rows also get click listeners that call onMapClick and onNavClick on the target. unbind sets
 * back to null every field that bind assigned, so bind has to run before the activity reads any of
 * these fields, and after unbind any access through them fails.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

/**
 * The type bound lets the binder serve FuelStationDetailActivity or a subclass and assign its
 * package-visible fields directly by name.
 */
public class FuelStationDetailActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.FuelStationDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if source has no view with the id, and castView fails if the view is
   * not of the field's type; the quoted string only names the field or method in that error. A
   * layout lacking any of these ids therefore stops bind instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type'");
    target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
    view = finder.findRequiredView(source, R.id.v_type_divider, "field 'v_type_divider'");
    // v_type_divider is declared as a plain View, so the found view is stored without a cast.
    target.v_type_divider = view;
    view = finder.findRequiredView(source, R.id.fl_left, "field 'fl_left'");
    target.fl_left = finder.castView(view, R.id.fl_left, "field 'fl_left'");
    view = finder.findRequiredView(source, R.id.tv_left_quality, "field 'tv_left_quality'");
    target.tv_left_quality = finder.castView(view, R.id.tv_left_quality, "field 'tv_left_quality'");
    view = finder.findRequiredView(source, R.id.tv_left_price, "field 'tv_left_price'");
    target.tv_left_price = finder.castView(view, R.id.tv_left_price, "field 'tv_left_price'");
    view = finder.findRequiredView(source, R.id.iv_left_discount, "field 'iv_left_discount'");
    target.iv_left_discount = finder.castView(view, R.id.iv_left_discount, "field 'iv_left_discount'");
    view = finder.findRequiredView(source, R.id.fl_middle, "field 'fl_middle'");
    target.fl_middle = finder.castView(view, R.id.fl_middle, "field 'fl_middle'");
    view = finder.findRequiredView(source, R.id.tv_middle_price, "field 'tv_middle_price'");
    target.tv_middle_price = finder.castView(view, R.id.tv_middle_price, "field 'tv_middle_price'");
    view = finder.findRequiredView(source, R.id.tv_middle_quality, "field 'tv_middle_quality'");
    target.tv_middle_quality = finder.castView(view, R.id.tv_middle_quality, "field 'tv_middle_quality'");
    view = finder.findRequiredView(source, R.id.iv_middle_discount, "field 'iv_middle_discount'");
    target.iv_middle_discount = finder.castView(view, R.id.iv_middle_discount, "field 'iv_middle_discount'");
    view = finder.findRequiredView(source, R.id.fl_right, "field 'fl_right'");
    target.fl_right = finder.castView(view, R.id.fl_right, "field 'fl_right'");
    view = finder.findRequiredView(source, R.id.tv_right_quality, "field 'tv_right_quality'");
    target.tv_right_quality = finder.castView(view, R.id.tv_right_quality, "field 'tv_right_quality'");
    view = finder.findRequiredView(source, R.id.tv_right_price, "field 'tv_right_price'");
    target.tv_right_price = finder.castView(view, R.id.tv_right_price, "field 'tv_right_price'");
    view = finder.findRequiredView(source, R.id.iv_right_discount, "field 'iv_right_discount'");
    target.iv_right_discount = finder.castView(view, R.id.iv_right_discount, "field 'iv_right_discount'");
    view = finder.findRequiredView(source, R.id.tv_subduction, "field 'tv_subduction'");
    target.tv_subduction = finder.castView(view, R.id.tv_subduction, "field 'tv_subduction'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge'");
    target.tv_recharge = finder.castView(view, R.id.tv_recharge, "field 'tv_recharge'");
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tv_card'");
    target.tv_card = finder.castView(view, R.id.tv_card, "field 'tv_card'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tv_exchange'");
    target.tv_exchange = finder.castView(view, R.id.tv_exchange, "field 'tv_exchange'");
    // One required view serves both the ll_map field and the onMapClick handler, so the
    // description names both, and the same view object gets the listener below.
    view = finder.findRequiredView(source, R.id.ll_map, "field 'll_map' and method 'onMapClick'");
    target.ll_map = finder.castView(view, R.id.ll_map, "field 'll_map'");
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a fast double tap calls onMapClick once instead of opening two map screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onMapClick();
      }
    });
    // Same pattern as ll_map: one lookup feeds the ll_nav field and the debounced call to
    // onNavClick.
    view = finder.findRequiredView(source, R.id.ll_nav, "field 'll_nav' and method 'onNavClick'");
    target.ll_nav = finder.castView(view, R.id.ll_nav, "field 'll_nav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onNavClick();
      }
    });
  }

  /**
   * Clears exactly the fields assigned in bind so the activity stops holding the views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_address = null;
    target.tv_distance = null;
    target.ll_type = null;
    target.v_type_divider = null;
    target.fl_left = null;
    target.tv_left_quality = null;
    target.tv_left_price = null;
    target.iv_left_discount = null;
    target.fl_middle = null;
    target.tv_middle_price = null;
    target.tv_middle_quality = null;
    target.iv_middle_discount = null;
    target.fl_right = null;
    target.tv_right_quality = null;
    target.tv_right_price = null;
    target.iv_right_discount = null;
    target.tv_subduction = null;
    target.tv_desc = null;
    target.tv_recharge = null;
    target.tv_card = null;
    target.tv_exchange = null;
    target.ll_map = null;
    target.ll_nav = null;
  }
}
