/*
 * Connects ShopDetailActivity to its layout. Ten views are looked up by id and stored in the
 * activity's fields. Five views get debouncing click listeners that call the activity's handlers
 * for favouriting, wash services, calling, the address map and sharing. Every id is required, so a
 * layout lacking one makes bind fail with the field or method named in the description; unbind
 * clears the stored fields.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import com.ralsarex.huijia.R;

public class ShopDetailActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.ShopDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each stored view is cast to its field's declared type, so a layout view of a different class
    // fails here.
    target.iv_shop = finder.castView((View) finder.findRequiredView(source, R.id.iv_shop, "field 'iv_shop'"), R.id.iv_shop, "field 'iv_shop'");
    target.tv_shop_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'"), R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_scale = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_scale, "field 'tv_shop_scale'"), R.id.tv_shop_scale, "field 'tv_shop_scale'");
    target.tv_shop_address = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_address, "field 'tv_shop_address'"), R.id.tv_shop_address, "field 'tv_shop_address'");
    target.tv_distance = finder.castView((View) finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'"), R.id.tv_distance, "field 'tv_distance'");
    target.tv_work_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_work_time, "field 'tv_work_time'"), R.id.tv_work_time, "field 'tv_work_time'");
    target.tv_shop_score = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_score, "field 'tv_shop_score'"), R.id.tv_shop_score, "field 'tv_shop_score'");
    target.tv_good_evaluate = finder.castView((View) finder.findRequiredView(source, R.id.tv_good_evaluate, "field 'tv_good_evaluate'"), R.id.tv_good_evaluate, "field 'tv_good_evaluate'");
    target.tv_total_order = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_order, "field 'tv_total_order'"), R.id.tv_total_order, "field 'tv_total_order'");
    // The favourite button is the only view that is both stored and clickable; the field lets
    // starShop and showShop swap its icon.
    view = finder.findRequiredView(source, R.id.ib_collection, "field 'ib_collection' and method 'starShop'");
    target.ib_collection = finder.castView(view, R.id.ib_collection, "field 'ib_collection'");
    // The debouncing listener ignores a repeat tap that arrives before the previous one is
    // handled, which keeps starShop from toggling the favourite twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.starShop();
      }
    });
    // The wash-service entry is click-only and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_service_wash, "method 'gotoShopWashCarCommodityPage'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.gotoShopWashCarCommodityPage();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_telephone, "method 'contactShop'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.contactShop();
      }
    });
    // The address row opens the map page, but gotoAddressMap ignores taps until the shop has
    // loaded.
    view = finder.findRequiredView(source, R.id.layout_address, "method 'gotoAddressMap'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.gotoAddressMap();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_share, "method 'shareShop'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.shareShop();
      }
    });
  }

  /**
   * Clears the ten stored fields; the click listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.iv_shop = null;
    target.tv_shop_name = null;
    target.tv_shop_scale = null;
    target.tv_shop_address = null;
    target.tv_distance = null;
    target.tv_work_time = null;
    target.tv_shop_score = null;
    target.tv_good_evaluate = null;
    target.tv_total_order = null;
    target.ib_collection = null;
  }
}
