/*
 * Connects HomeFragment's view fields and click handlers to the views of an inflated layout
 * through ButterKnife's Finder. bind looks up each id in source, casts it to the field's declared
 * type and stores it on the target, and attaches click listeners that forward to the fragment's
 * handler methods. unbind sets the same seventeen fields back to null. bind needs a layout holding
 * every listed id, and after unbind the fields are null.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.framework.widget.ObservableScrollView;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.view.GridMenuLayout;
import com.ralsarex.huijia.ui.view.GridMenuLayoutPager;
import com.ralsarex.huijia.ui.view.LoopBanner;
import com.ralsarex.huijia.ui.widget.HuijiaPtrFrameLayout;

/**
 * fragment binder class
 *
 * @param <T> HomeFragment
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView throws, naming the description
        // string, when an id is missing from source, so each of these ids must exist in the
        // layout.
        View view;
        view = (View) finder.findRequiredView(source, R.id.obv_scroll, "field 'obv_scroll'");
        // castView fails the same way when the found view is not of the field's type, so the
        // widget classes in the layout must match the fragment's declarations.
        target.obv_scroll = (ObservableScrollView) finder.castView(view, R.id.obv_scroll, "field 'obv_scroll'");
        view = (View) finder.findRequiredView(source, R.id.app_bar, "field 'app_bar'");
        // app_bar is declared as a plain View, so it is stored without a cast.
        target.app_bar = view;
        // The description names both the field and the handler because this one view fills the
        // field and also gets the listener set just below.
        view = (View) finder.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'toCityListActivity'");
        target.tv_city = (TextView) finder.castView(view, R.id.tv_city, "field 'tv_city'");
        // A DebouncingOnClickListener ignores further clicks on debounced views until the main
        // thread has finished handling the current one, so a rapid double tap opens the city list
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCityListActivity();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_menu_12, "field 'layout_menu_12'");
        target.layout_menu_12 = (GridMenuLayout) finder.castView(view, R.id.layout_menu_12, "field 'layout_menu_12'");
        view = (View) finder.findRequiredView(source, R.id.layout_menu_13, "field 'layout_menu_13'");
        target.layout_menu_13 = (GridMenuLayoutPager) finder.castView(view, R.id.layout_menu_13, "field 'layout_menu_13'");
        view = (View) finder.findRequiredView(source, R.id.layout_menu_11, "field 'layout_menu_11'");
        target.layout_menu_11 = (LoopBanner) finder.castView(view, R.id.layout_menu_11, "field 'layout_menu_11'");
        view = (View) finder.findRequiredView(source, R.id.layout_menu_14, "field 'layout_menu_14'");
        target.layout_menu_14 = (GridMenuLayout) finder.castView(view, R.id.layout_menu_14, "field 'layout_menu_14'");
        view = (View) finder.findRequiredView(source, R.id.layout_menu_15, "field 'layout_menu_15'");
        target.layout_menu_15 = (GridMenuLayout) finder.castView(view, R.id.layout_menu_15, "field 'layout_menu_15'");
        view = (View) finder.findRequiredView(source, R.id.line_14_15, "field 'line_14_15'");
        target.line_14_15 = view;
        // layout_81_more and ib_menu_81 both forward to menu81ClickToShow, so either one opens the
        // same dialog.
        view = (View) finder.findRequiredView(source, R.id.layout_81_more, "field 'layout_81_more' and method 'menu81ClickToShow'");
        target.layout_81_more = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menu81ClickToShow();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.menu_81_wrapper, "field 'menu_81_wrapper'");
        target.menu_81_wrapper = view;
        view = (View) finder.findRequiredView(source, R.id.layout_menu_81, "field 'layout_menu_81'");
        target.layout_menu_81 = (LoopBanner) finder.castView(view, R.id.layout_menu_81, "field 'layout_menu_81'");
        view = (View) finder.findRequiredView(source, R.id.tv_81_current_num, "field 'tv_81_current_num'");
        target.tv_81_current_num = (TextView) finder.castView(view, R.id.tv_81_current_num, "field 'tv_81_current_num'");
        view = (View) finder.findRequiredView(source, R.id.tv_81_total_num, "field 'tv_81_total_num'");
        target.tv_81_total_num = (TextView) finder.castView(view, R.id.tv_81_total_num, "field 'tv_81_total_num'");
        view = (View) finder.findRequiredView(source, R.id.layout_promote_wrapper, "field 'layout_promote_wrapper'");
        target.layout_promote_wrapper = view;
        view = (View) finder.findRequiredView(source, R.id.layout_ptr, "field 'layout_ptr'");
        target.layout_ptr = (HuijiaPtrFrameLayout) finder.castView(view, R.id.layout_ptr, "field 'layout_ptr'");
        view = (View) finder.findRequiredView(source, R.id.lv_promote, "field 'lv_promote'");
        target.lv_promote = (LinearLayout) finder.castView(view, R.id.lv_promote, "field 'lv_promote'");
        // ib_gift is looked up only to attach its listener; no field holds it, so unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.ib_gift, "method 'openHomeAdDialog'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openHomeAdDialog();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ib_menu_81, "method 'menu81ClickToShow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menu81ClickToShow();
            }
        });


    }

    @Override
    public void unbind(T target) {
        // Clears every field bind assigned, in the same order, so the fragment drops its
        // references to the view tree; the listeners set in bind stay on the views themselves.
        target.obv_scroll = null;
        target.app_bar = null;
        target.tv_city = null;
        target.layout_menu_12 = null;
        target.layout_menu_13 = null;
        target.layout_menu_11 = null;
        target.layout_menu_14 = null;
        target.layout_menu_15 = null;
        target.line_14_15 = null;
        target.layout_81_more = null;
        target.menu_81_wrapper = null;
        target.layout_menu_81 = null;
        target.tv_81_current_num = null;
        target.tv_81_total_num = null;
        target.layout_promote_wrapper = null;
        target.layout_ptr = null;
        target.lv_promote = null;
    }
}
