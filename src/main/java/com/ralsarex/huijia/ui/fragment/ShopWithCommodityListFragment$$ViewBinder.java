/*
 * ButterKnife binder for ShopWithCommodityListFragment. It first binds the fields of ListFragment
 * through the parent binder. Then it binds the drop-down menu layout, and on unbind it clears the
 * menu after the parent has cleared its fields.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class ShopWithCommodityListFragment$$ViewBinder<T extends ShopWithCommodityListFragment> extends ListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Parent fields such as the recycler view are bound before this fragment's own menu field.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.layout_dropdown_menu, "field 'layout_dropdown_menu'");
        target.layout_dropdown_menu = finder.castView(view, R.id.layout_dropdown_menu, "field 'layout_dropdown_menu'");
    }

    @Override
    public void unbind(T target) {
        // Parent fields are released first, then the menu reference.
        super.unbind(target);
        target.layout_dropdown_menu = null;
    }
}
