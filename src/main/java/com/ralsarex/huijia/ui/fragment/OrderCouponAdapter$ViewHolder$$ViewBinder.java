/*
 * Binds the eight coupon-order row views of an OrderCouponAdapter.ViewHolder by resource id and
 * clears them on unbind, following ButterKnife's ViewBinder contract. Every view is required: a
 * missing id makes findRequiredView fail with a message naming the field.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class OrderCouponAdapter$ViewHolder$$ViewBinder<T extends OrderCouponAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tv_order_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'"), R.id.tv_order_status, "field 'tv_order_status'");
        target.iv_coupon_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_coupon_img, "field 'iv_coupon_img'"), R.id.iv_coupon_img, "field 'iv_coupon_img'");
        target.tv_coupon_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tv_coupon_name'"), R.id.tv_coupon_name, "field 'tv_coupon_name'");
        target.tv_coupon_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_num, "field 'tv_coupon_num'"), R.id.tv_coupon_num, "field 'tv_coupon_num'");
        target.tv_coupon_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tv_coupon_price'"), R.id.tv_coupon_price, "field 'tv_coupon_price'");
        // btn_pay and btn_evaluate are cast to Button, so the views with these ids must be Buttons
        // or castView fails.
        target.btn_pay = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay'"), R.id.btn_pay, "field 'btn_pay'");
        target.btn_evaluate = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_evaluate, "field 'btn_evaluate'"), R.id.btn_evaluate, "field 'btn_evaluate'");
        // item_right is kept as a plain View, so it is only looked up and never passed through
        // castView; any view type with this id is accepted.
        target.item_right = (View) finder.findRequiredView(source, R.id.item_right, "field 'item_right'");
    }

    /**
     * Nulls every bound field so the holder stops referencing the row's views; the next bind
     * assigns all of them again.
     */
    @Override
    public void unbind(T target) {
        target.tv_order_status = null;
        target.iv_coupon_img = null;
        target.tv_coupon_name = null;
        target.tv_coupon_num = null;
        target.tv_coupon_price = null;
        target.btn_pay = null;
        target.btn_evaluate = null;
        target.item_right = null;
    }
}
