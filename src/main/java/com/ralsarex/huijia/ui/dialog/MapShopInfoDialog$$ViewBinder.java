/*
 * Fills a MapShopInfoDialog's four view fields by id lookup in the given source: the shop image
 * and the name, address and phone text views. Each view is cast to its field's declared type. No
 * click handlers are attached. unbind sets the same four fields back to null, so binding must
 * happen before showShop writes to them.
 */
package com.ralsarex.huijia.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class MapShopInfoDialog$$ViewBinder<T extends MapShopInfoDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_shop, "field 'iv_shop'");
        // castView checks the found view against the field's type and reports the quoted
        // description on a mismatch.
        target.iv_shop = finder.castView(view, R.id.iv_shop, "field 'iv_shop'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
        target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
        view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tv_shop_address'");
        target.tv_shop_address = finder.castView(view, R.id.tv_shop_address, "field 'tv_shop_address'");
        view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'tv_shop_phone'");
        target.tv_shop_phone = finder.castView(view, R.id.tv_shop_phone, "field 'tv_shop_phone'");
    }

    @Override
    public void unbind(T target) {
        target.iv_shop = null;
        target.tv_shop_name = null;
        target.tv_shop_address = null;
        target.tv_shop_phone = null;
    }
}
