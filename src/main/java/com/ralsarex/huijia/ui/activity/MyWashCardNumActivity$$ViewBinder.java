/*
 * Puts the views of MyWashCardNumActivity's layout into its fields, and later clears them. bind
 * looks up each required view by resource id in source, casts it to the field's type and stores it
 * on the target. The add button also gets a click listener that calls onAddClick. unbind sets the
 * same eight fields back to null, so the target stops referring to the views after teardown.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MyWashCardNumActivity$$ViewBinder<T extends MyWashCardNumActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click listener. The description names both, so
        // a missing ib_add is reported against the field and the method together.
        view = finder.findRequiredView(source, R.id.ib_add, "field 'ib_add' and method 'onAddClick'");
        target.ib_add = finder.castView(view, R.id.ib_add, "field 'ib_add'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap on the add button calls onAddClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
        target.tv_no_text = finder.castView(finder.findRequiredView(source, R.id.tv_no_text, "field 'tv_no_text'"), R.id.tv_no_text, "field 'tv_no_text'");
        target.ll_content = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'll_content'"), R.id.ll_content, "field 'll_content'");
        target.iv_left_arrow = finder.castView(finder.findRequiredView(source, R.id.iv_left_arrow, "field 'iv_left_arrow'"), R.id.iv_left_arrow, "field 'iv_left_arrow'");
        target.iv_right_arrow = finder.castView(finder.findRequiredView(source, R.id.iv_right_arrow, "field 'iv_right_arrow'"), R.id.iv_right_arrow, "field 'iv_right_arrow'");
        target.vp_wash_card_top = finder.castView(finder.findRequiredView(source, R.id.vp_wash_card_top, "field 'vp_wash_card_top'"), R.id.vp_wash_card_top, "field 'vp_wash_card_top'");
        target.layout_rich = finder.castView(finder.findRequiredView(source, R.id.layout_rich, "field 'layout_rich'"), R.id.layout_rich, "field 'layout_rich'");
        target.srv_record_list = finder.castView(finder.findRequiredView(source, R.id.srv_record_list, "field 'srv_record_list'"), R.id.srv_record_list, "field 'srv_record_list'");
    }

    /**
     * Only the fields are cleared here. The click listener set in bind stays on the view.
     */
    @Override
    public void unbind(T target) {
        target.ib_add = null;
        target.tv_no_text = null;
        target.ll_content = null;
        target.iv_left_arrow = null;
        target.iv_right_arrow = null;
        target.vp_wash_card_top = null;
        target.layout_rich = null;
        target.srv_record_list = null;
    }
}
