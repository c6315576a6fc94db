/*
 * ButterKnife binder for the ShopWithCommodityAdapter row holder. bind looks up the shop name,
 * distance and commodity container views by id in the row and stores them in the holder's fields.
 * unbind clears those fields again.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class ShopWithCommodityAdapter$ViewHolder$$ViewBinder<T extends ShopWithCommodityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is not in the
        // layout, so layout and holder must stay in step.
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
        target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
        target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
        view = finder.findRequiredView(source, R.id.ll_commodity_wrapper, "field 'll_commodity_wrapper'");
        target.ll_commodity_wrapper = finder.castView(view, R.id.ll_commodity_wrapper, "field 'll_commodity_wrapper'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row views.
        target.tv_shop_name = null;
        target.tv_distance = null;
        target.ll_commodity_wrapper = null;
    }
}
