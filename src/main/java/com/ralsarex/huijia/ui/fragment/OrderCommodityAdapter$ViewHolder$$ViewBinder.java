/*
 * Binds the seven order-row views of an OrderCommodityAdapter.ViewHolder and releases them again,
 * following ButterKnife's ViewBinder contract of bind and then unbind. bind looks up each view by
 * resource id in source and casts it to the field's declared type. unbind sets every one of those
 * fields to null.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class OrderCommodityAdapter$ViewHolder$$ViewBinder<T extends OrderCommodityAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with a message naming the field when the id is absent from
        // source, so a layout missing any of these ids breaks binding rather than leaving a null
        // field.
        target.tv_order_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'"), R.id.tv_order_status, "field 'tv_order_status'");
        target.tv_order_id = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'"), R.id.tv_order_id, "field 'tv_order_id'");
        target.tv_order_comment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_comment, "field 'tv_order_comment'"), R.id.tv_order_comment, "field 'tv_order_comment'");
        target.btn_cancel = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'"), R.id.btn_cancel, "field 'btn_cancel'");
        // btn_pay is cast to TextView, matching its declared type in the holder, so any TextView
        // subclass in the layout is accepted.
        target.btn_pay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay'"), R.id.btn_pay, "field 'btn_pay'");
        target.btn_confirm_received = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm_received, "field 'btn_confirm_received'"), R.id.btn_confirm_received, "field 'btn_confirm_received'");
        target.ll_commodity_list = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.ll_commodity_list, "field 'll_commodity_list'"), R.id.ll_commodity_list, "field 'll_commodity_list'");
    }

    @Override
    public void unbind(T target) {
        target.tv_order_status = null;
        target.tv_order_id = null;
        target.tv_order_comment = null;
        target.btn_cancel = null;
        target.btn_pay = null;
        target.btn_confirm_received = null;
        target.ll_commodity_list = null;
    }
}
