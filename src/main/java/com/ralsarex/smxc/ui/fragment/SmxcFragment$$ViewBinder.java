/*
 * Wires a SmxcFragment to its inflated layout. bind looks up three views by id, casts them into
 * the fragment's fields, and routes taps on btn_extra and btn_order to extraClick and order;
 * unbind sets those fields back to null.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.view.EasyRadioGroup;
import com.ralsarex.huijia.ui.view.LoopBanner;
import com.ralsarex.lejia.R;

public class SmxcFragment$$ViewBinder<T extends SmxcFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // the layout must contain every id used here.
        view = finder.findRequiredView(source, R.id.layout_menu_banner_2, "field 'layout_menu_banner_2'");
        target.layout_menu_banner_2 = finder.castView(view, R.id.layout_menu_banner_2, "field 'layout_menu_banner_2'");
        view = finder.findRequiredView(source, R.id.btn_extra, "field 'btn_extra' and method 'extraClick'");
        target.btn_extra = finder.castView(view, R.id.btn_extra, "field 'btn_extra'");
        // The debouncing listener ignores taps that arrive in quick succession, so a double tap
        // runs extraClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.extraClick();
            }
        });
        view = finder.findRequiredView(source, R.id.easy_rg, "field 'easyRadioGroup'");
        target.easyRadioGroup = finder.castView(view, R.id.easy_rg, "field 'easyRadioGroup'");
        // btn_order is looked up only to attach its click handler; no field keeps it.
        view = finder.findRequiredView(source, R.id.btn_order, "method 'order'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.order();
            }
        });
    }

    /**
     * Only the field references are dropped; the click listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.layout_menu_banner_2 = null;
        target.btn_extra = null;
        target.easyRadioGroup = null;
    }
}
