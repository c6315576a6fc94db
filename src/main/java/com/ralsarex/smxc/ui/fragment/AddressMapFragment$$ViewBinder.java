package com.ralsarex.smxc.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;
import com.ralsarex.lejia.R;

/**
 * Binds AddressMapFragment's nine views for ButterKnife. bind looks up each id in source as a
 * required view and casts it into the matching field. If a view is missing, the error names the
 * field, and for the two clickable rows the method too. The home and company rows also get a
 * DebouncingOnClickListener that calls onHomeAddressClick or onCompAddressClick, which is why
 * target is final. unbind nulls all nine fields but leaves the click listeners on the views.
 */
public class AddressMapFragment$$ViewBinder<T extends AddressMapFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.map_view, "field 'map_view'");
        target.map_view = finder.castView(view, R.id.map_view, "field 'map_view'");
        view = finder.findRequiredView(source, R.id.rv_address_list, "field 'rv_address_list'");
        target.rv_address_list = finder.castView(view, R.id.rv_address_list, "field 'rv_address_list'");
        view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
        target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
        view = finder.findRequiredView(source, R.id.ll_home_address, "field 'll_home_address' and method 'onHomeAddressClick'");
        target.ll_home_address = finder.castView(view, R.id.ll_home_address, "field 'll_home_address'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHomeAddressClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_comp_address, "field 'll_comp_address' and method 'onCompAddressClick'");
        target.ll_comp_address = finder.castView(view, R.id.ll_comp_address, "field 'll_comp_address'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompAddressClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_home_address_title, "field 'tv_home_address_title'");
        target.tv_home_address_title = finder.castView(view, R.id.tv_home_address_title, "field 'tv_home_address_title'");
        view = finder.findRequiredView(source, R.id.tv_home_address_detail, "field 'tv_home_address_detail'");
        target.tv_home_address_detail = finder.castView(view, R.id.tv_home_address_detail, "field 'tv_home_address_detail'");
        view = finder.findRequiredView(source, R.id.tv_comp_address_title, "field 'tv_comp_address_title'");
        target.tv_comp_address_title = finder.castView(view, R.id.tv_comp_address_title, "field 'tv_comp_address_title'");
        view = finder.findRequiredView(source, R.id.tv_comp_address_detail, "field 'tv_comp_address_detail'");
        target.tv_comp_address_detail = finder.castView(view, R.id.tv_comp_address_detail, "field 'tv_comp_address_detail'");
    }

    @Override
    public void unbind(T target) {
        target.map_view = null;
        target.rv_address_list = null;
        target.ll_address = null;
        target.ll_home_address = null;
        target.ll_comp_address = null;
        target.tv_home_address_title = null;
        target.tv_home_address_detail = null;
        target.tv_comp_address_title = null;
        target.tv_comp_address_detail = null;
    }
}
