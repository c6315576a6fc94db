/*
 * Connects FuelNearbyHomeActivity to its inflated layout. bind looks up each view by id through
 * the finder, casts it into the matching activity field, and installs debouncing click listeners
 * that call the activity's handlers. The lookups are required, so a missing id fails binding
 * instead of leaving a null field. unbind clears the seven view fields but leaves the listeners on
 * the views.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class FuelNearbyHomeActivity$$ViewBinder<T extends FuelNearbyHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The switch button is both a field and a click target, so one lookup serves both uses, and
    // the description string names both for the error message.
    view = finder.findRequiredView(source, R.id.ib_map_list, "field 'ib_map_list' and method 'switchButtonClick'");
    target.ib_map_list = finder.castView(view, R.id.ib_map_list, "field 'ib_map_list'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.switchButtonClick();
      }
    });
    target.tv_price_92 = finder.castView(finder.findRequiredView(source, R.id.tv_price_92, "field 'tv_price_92'"), R.id.tv_price_92, "field 'tv_price_92'");
    target.tv_price_95 = finder.castView(finder.findRequiredView(source, R.id.tv_price_95, "field 'tv_price_95'"), R.id.tv_price_95, "field 'tv_price_95'");
    target.tv_price_0 = finder.castView(finder.findRequiredView(source, R.id.tv_price_0, "field 'tv_price_0'"), R.id.tv_price_0, "field 'tv_price_0'");
    target.layout_menu = finder.castView(finder.findRequiredView(source, R.id.layout_menu, "field 'layout_menu'"), R.id.layout_menu, "field 'layout_menu'");
    target.layout_drop_menu = finder.castView(finder.findRequiredView(source, R.id.layout_drop_menu, "field 'layout_drop_menu'"), R.id.layout_drop_menu, "field 'layout_drop_menu'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    // The instruction button has no field; only its listener is set, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ib_instruction, "method 'openInstruction'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openInstruction();
      }
    });
    // Both card buttons share onMenuClick, which tells them apart by the clicked view's id, so v
    // is passed through.
    view = finder.findRequiredView(source, R.id.btn_fuel_card_record, "method 'onMenuClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_fuel_card, "method 'onMenuClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ib_map_list = null;
    target.tv_price_92 = null;
    target.tv_price_95 = null;
    target.tv_price_0 = null;
    target.layout_menu = null;
    target.layout_drop_menu = null;
    target.tv_title = null;
  }
}
