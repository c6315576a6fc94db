/*
 * Connects AddCarAndAddressInfoActivity to its layout. bind looks up each required view in source
 * by id, keeps the ones the activity needs as fields, and adds debounced click listeners that
 * forward to the activity's handler methods. Several ids share one handler: all six plate boxes
 * open the plate keyboard, and each label view repeats the handler of the field next to it. unbind
 * clears only the stored field references.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class AddCarAndAddressInfoActivity$$ViewBinder<T extends AddCarAndAddressInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so the error for a missing
        // tv_province view points at both bindings that depend on it.
        view = finder.findRequiredView(source, R.id.tv_province, "field 'tv_province' and method 'selectCarProvince'");
        target.tv_province = finder.castView(view, R.id.tv_province, "field 'tv_province'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap does not open the province picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectCarProvince();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_car_brand, "field 'tv_car_brand' and method 'selectCarBrand'");
        target.tv_car_brand = finder.castView(view, R.id.tv_car_brand, "field 'tv_car_brand'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectCarBrand();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_car_color, "field 'tv_car_color' and method 'selectCarColor'");
        target.tv_car_color = finder.castView(view, R.id.tv_car_color, "field 'tv_car_color'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectCarColor();
            }
        });
        // show_color is kept as a plain View for its background colour, so it needs no cast and
        // gets no listener.
        view = finder.findRequiredView(source, R.id.show_color, "field 'show_color'");
        target.show_color = view;
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'showAddAddressView'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAddAddressView();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_home_address, "field 'tv_home_address' and method 'setCommonAddress'");
        target.tv_home_address = finder.castView(view, R.id.tv_home_address, "field 'tv_home_address'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on because setCommonAddress serves both the home and
                // company rows and tells them apart by v.getId().
                target.setCommonAddress(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_company_address, "field 'tv_company_address' and method 'setCommonAddress'");
        target.tv_company_address = finder.castView(view, R.id.tv_company_address, "field 'tv_company_address'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCommonAddress(v);
            }
        });
        // btn_ok and ib_close are looked up only to attach listeners; the activity keeps no field
        // for them.
        view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ib_close, "method 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        // Each plate box opens the same keyboard dialog, and the dialog's callback, not the box
        // that was tapped, decides which box gets the next character.
        view = finder.findRequiredView(source, R.id.et_license1, "method 'showCarNumDialog'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCarNumDialog();
            }
        });
        view = finder.findRequiredView(source, R.id.et_license2, "method 'showCarNumDialog'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCarNumDialog();
            }
        });
        view = finder.findRequiredView(source, R.id.et_license3, "method 'showCarNumDialog'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCarNumDialog();
            }
        });
        view = finder.findRequiredView(source, R.id.et_license4, "method 'showCarNumDialog'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCarNumDialog();
            }
        });
        view = finder.findRequiredView(source, R.id.et_license5, "method 'showCarNumDialog'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCarNumDialog();
            }
        });
        view = finder.findRequiredView(source, R.id.et_license6, "method 'showCarNumDialog'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCarNumDialog();
            }
        });
        // The label views are not stored; tapping a label does the same as tapping the value next
        // to it, here selectCarBrand.
        view = finder.findRequiredView(source, R.id.tv_car_brand_label, "method 'selectCarBrand'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectCarBrand();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_car_color_label, "method 'selectCarColor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectCarColor();
            }
        });
        // Tapping the address label or tv_address opens the same address settings screen.
        view = finder.findRequiredView(source, R.id.tv_address_label, "method 'showAddAddressView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAddAddressView();
            }
        });
        // The six plate boxes are looked up again to build the list, so each box has both a
        // listener and a place in the list. List order et_license1 to et_license6 matters: the
        // activity fills the first empty box, clears the last filled box and joins the boxes in
        // this order into the plate.
        target.mCarEditViewList = ButterKnife.Finder.listOf(
                (TextView) finder.findRequiredView(source, R.id.et_license1, "field 'mCarEditViewList'"),
                (TextView) finder.findRequiredView(source, R.id.et_license2, "field 'mCarEditViewList'"),
                (TextView) finder.findRequiredView(source, R.id.et_license3, "field 'mCarEditViewList'"),
                (TextView) finder.findRequiredView(source, R.id.et_license4, "field 'mCarEditViewList'"),
                (TextView) finder.findRequiredView(source, R.id.et_license5, "field 'mCarEditViewList'"),
                (TextView) finder.findRequiredView(source, R.id.et_license6, "field 'mCarEditViewList'")
        );
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared. The listeners set in bind stay on the views and still
        // refer to target.
        target.tv_province = null;
        target.tv_car_brand = null;
        target.tv_car_color = null;
        target.show_color = null;
        target.tv_address = null;
        target.tv_home_address = null;
        target.tv_company_address = null;
        target.mCarEditViewList = null;
    }
}
