/*
 * Copies the order row's views from a root object into the adapter's ViewHolder fields, and clears
 * them again. bind looks up each view by its R.id through the ButterKnife Finder and assigns it to
 * the matching field on the target. unbind sets every one of those eighteen fields back to null.
 * Both methods must stay in step with the @Bind fields of OrderSmxcAdapter.ViewHolder, so a field
 * added there needs both a lookup and a null here.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.lejia.R;

/**
 * T is bounded by OrderSmxcAdapter.ViewHolder so the field writes below compile against that
 * holder's package-private fields, which is why this binder sits in the same package.
 */
public class OrderSmxcAdapter$ViewHolder$$ViewBinder<T extends OrderSmxcAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, here the row's root view. Each lookup is required,
   * so a layout lacking any of these ids fails the whole bind with ButterKnife's error naming the
   * field from the description string, instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView checks the found view against the declared field type, so a TextView field bound to
    // an id that holds some other kind of widget fails here.
    target.tv_order_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'"), R.id.tv_order_status, "field 'tv_order_status'");
    target.tv_order_total_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_total_price, "field 'tv_order_total_price'"), R.id.tv_order_total_price, "field 'tv_order_total_price'");
    target.tv_order_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_address, "field 'tv_order_address'"), R.id.tv_order_address, "field 'tv_order_address'");
    target.tv_order_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time'"), R.id.tv_order_time, "field 'tv_order_time'");
    target.tv_order_id = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'"), R.id.tv_order_id, "field 'tv_order_id'");
    // item_right and line_operate are typed as plain View, so they skip the castView step that
    // every other field goes through.
    target.item_right = (View) finder.findRequiredView(source, R.id.item_right, "field 'item_right'");
    target.btn_cancel = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'"), R.id.btn_cancel, "field 'btn_cancel'");
    target.btn_pay = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay'"), R.id.btn_pay, "field 'btn_pay'");
    target.btn_evaluate = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_evaluate, "field 'btn_evaluate'"), R.id.btn_evaluate, "field 'btn_evaluate'");
    target.btn_order_again = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_order_again, "field 'btn_order_again'"), R.id.btn_order_again, "field 'btn_order_again'");
    target.btn_feedback = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_feedback, "field 'btn_feedback'"), R.id.btn_feedback, "field 'btn_feedback'");
    target.tv_price_label = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_label, "field 'tv_price_label'"), R.id.tv_price_label, "field 'tv_price_label'");
    target.tv_product_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_amount, "field 'tv_product_amount'"), R.id.tv_product_amount, "field 'tv_product_amount'");
    target.tv_product_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'"), R.id.tv_product_name, "field 'tv_product_name'");
    target.iv_product_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_product_image, "field 'iv_product_image'"), R.id.iv_product_image, "field 'iv_product_image'");
    target.tv_product_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_price, "field 'tv_product_price'"), R.id.tv_product_price, "field 'tv_product_price'");
    target.ll_operate_wrapper = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.ll_operate_wrapper, "field 'll_operate_wrapper'"), R.id.ll_operate_wrapper, "field 'll_operate_wrapper'");
    target.line_operate = (View) finder.findRequiredView(source, R.id.line_operate, "field 'line_operate'");
  }

  /**
   * Drops the holder's references to its views. After this every bound field reads null, so
   * nothing may touch them until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tv_order_status = null;
    target.tv_order_total_price = null;
    target.tv_order_address = null;
    target.tv_order_time = null;
    target.tv_order_id = null;
    target.item_right = null;
    target.btn_cancel = null;
    target.btn_pay = null;
    target.btn_evaluate = null;
    target.btn_order_again = null;
    target.btn_feedback = null;
    target.tv_price_label = null;
    target.tv_product_amount = null;
    target.tv_product_name = null;
    target.iv_product_image = null;
    target.tv_product_price = null;
    target.ll_operate_wrapper = null;
    target.line_operate = null;
  }
}
