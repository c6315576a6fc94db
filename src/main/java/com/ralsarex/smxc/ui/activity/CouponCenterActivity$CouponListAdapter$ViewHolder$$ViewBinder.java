/*
 * Fills the ten view fields of a coupon-list row holder from the row view and nulls all ten on
 * unbind. Each view is cast to its field's type, except layout_disable and iv_no_coupon, which
 * stay plain Views. findRequiredView fails, naming the field, when any of these ids is missing, so
 * the row layout must contain every one of them. The fields are the ones that CouponListAdapter's
 * bindItem writes to.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.lejia.R;

public class CouponCenterActivity$CouponListAdapter$ViewHolder$$ViewBinder<T extends CouponCenterActivity.CouponListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    target.tv_coupon_name = finder.castView(view, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    view = finder.findRequiredView(source, R.id.tv_effect_time, "field 'tv_effect_time'");
    target.tv_effect_time = finder.castView(view, R.id.tv_effect_time, "field 'tv_effect_time'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tv_coupon_price'");
    target.tv_coupon_price = finder.castView(view, R.id.tv_coupon_price, "field 'tv_coupon_price'");
    view = finder.findRequiredView(source, R.id.tv_limit_amount, "field 'tv_limit_amount'");
    target.tv_limit_amount = finder.castView(view, R.id.tv_limit_amount, "field 'tv_limit_amount'");
    view = finder.findRequiredView(source, R.id.layout_disable, "field 'layout_disable'");
    // bindItem only changes the visibility of layout_disable and iv_no_coupon, so a plain View is
    // enough and no cast is made.
    target.layout_disable = view;
    view = finder.findRequiredView(source, R.id.iv_no_coupon, "field 'iv_no_coupon'");
    target.iv_no_coupon = view;
    view = finder.findRequiredView(source, R.id.btn_get, "field 'btn_get'");
    // castView checks the found view against Button, the field's type, and fails with this
    // description on a mismatch.
    target.btn_get = finder.castView(view, R.id.btn_get, "field 'btn_get'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'");
    target.tv_tag = finder.castView(view, R.id.tv_tag, "field 'tv_tag'");
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'iv_tag'");
    target.iv_tag = finder.castView(view, R.id.iv_tag, "field 'iv_tag'");
  }

  /**
   * Clears every field so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_coupon_name = null;
    target.tv_effect_time = null;
    target.tv_comment = null;
    target.tv_coupon_price = null;
    target.tv_limit_amount = null;
    target.layout_disable = null;
    target.iv_no_coupon = null;
    target.btn_get = null;
    target.tv_tag = null;
    target.iv_tag = null;
  }
}
