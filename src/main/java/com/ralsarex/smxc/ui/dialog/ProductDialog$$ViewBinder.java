/*
 * Connects ProductDialog to its layout. bind looks up each required view by id and casts it to the
 * type of the matching field; the four wrapper fields are plain View and are stored as found. It
 * also installs debounced click listeners for the confirm, plus and minus buttons. unbind sets
 * every stored field back to null so the dialog stops referencing its views. A missing id makes
 * findRequiredView throw, and the description string names the field or method involved.
 */
package com.ralsarex.smxc.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class ProductDialog$$ViewBinder<T extends ProductDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main_service, "field 'layout_main_service'");
    target.layout_main_service = finder.castView(view, R.id.layout_main_service, "field 'layout_main_service'");
    view = finder.findRequiredView(source, R.id.layout_extra_service, "field 'layout_extra_service'");
    target.layout_extra_service = finder.castView(view, R.id.layout_extra_service, "field 'layout_extra_service'");
    view = finder.findRequiredView(source, R.id.layout_car_model_wrapper, "field 'layout_car_model_wrapper'");
    // The dialog only toggles the wrappers' visibility, so no cast is needed.
    target.layout_car_model_wrapper = view;
    view = finder.findRequiredView(source, R.id.layout_main_service_wrapper, "field 'layout_main_service_wrapper'");
    target.layout_main_service_wrapper = view;
    view = finder.findRequiredView(source, R.id.layout_extra_service_wrapper, "field 'layout_extra_service_wrapper'");
    target.layout_extra_service_wrapper = view;
    view = finder.findRequiredView(source, R.id.layout_amount_wrapper, "field 'layout_amount_wrapper'");
    target.layout_amount_wrapper = view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
    view = finder.findRequiredView(source, R.id.tv_vip_price, "field 'tv_vip_price'");
    target.tv_vip_price = finder.castView(view, R.id.tv_vip_price, "field 'tv_vip_price'");
    view = finder.findRequiredView(source, R.id.layout_main_product, "field 'layout_main_product'");
    target.layout_main_product = finder.castView(view, R.id.layout_main_product, "field 'layout_main_product'");
    view = finder.findRequiredView(source, R.id.iv_product, "field 'iv_product'");
    target.iv_product = finder.castView(view, R.id.iv_product, "field 'iv_product'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tv_product_price'");
    target.tv_product_price = finder.castView(view, R.id.tv_product_price, "field 'tv_product_price'");
    // btn_ok is both a stored field, restyled by ProductDialog.show, and the target of the confirm
    // click.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onConfirmClick'");
    target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not fire
    // onConfirmClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    // Plus and minus share onAmountChangeButtonClick, which receives the clicked view and tells
    // the two apart by its id.
    view = finder.findRequiredView(source, R.id.btn_plus, "method 'onAmountChangeButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAmountChangeButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_minus, "method 'onAmountChangeButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAmountChangeButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on their views.
    target.layout_main_service = null;
    target.layout_extra_service = null;
    target.layout_car_model_wrapper = null;
    target.layout_main_service_wrapper = null;
    target.layout_extra_service_wrapper = null;
    target.layout_amount_wrapper = null;
    target.tv_amount = null;
    target.tv_vip_price = null;
    target.layout_main_product = null;
    target.iv_product = null;
    target.tv_product_name = null;
    target.tv_product_price = null;
    target.btn_ok = null;
  }
}
