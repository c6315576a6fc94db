/*
 * Puts the recharge screen's six views into MyWashCardRechargeActivity and sends clicks on three
 * of them to its single onClick. bind looks each view up by id in source and casts it to its field
 * type. The help icon, the recharge button and the top-right text also get a click listener. That
 * listener passes the clicked view on, so onClick can switch on its id. unbind nulls all six
 * fields.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MyWashCardRechargeActivity$$ViewBinder<T extends MyWashCardRechargeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each clickable lookup, so the fetched view gets both its field and
        // its listener without a second search.
        View view;
        view = finder.findRequiredView(source, R.id.iv_help, "field 'iv_help' and method 'onClick'");
        target.iv_help = finder.castView(view, R.id.iv_help, "field 'iv_help'");
        // Passing p0 through lets onClick tell the three click sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_money = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
        view = finder.findRequiredView(source, R.id.tv_chongzhi, "field 'tv_chongzhi' and method 'onClick'");
        target.tv_chongzhi = finder.castView(view, R.id.tv_chongzhi, "field 'tv_chongzhi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layout_rich = finder.castView(finder.findRequiredView(source, R.id.layout_rich, "field 'layout_rich'"), R.id.layout_rich, "field 'layout_rich'");
        target.srv_record_list = finder.castView(finder.findRequiredView(source, R.id.srv_record_list, "field 'srv_record_list'"), R.id.srv_record_list, "field 'srv_record_list'");
        view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tv_top_right' and method 'onClick'");
        target.tv_top_right = finder.castView(view, R.id.tv_top_right, "field 'tv_top_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared. The three listeners stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.iv_help = null;
        target.tv_money = null;
        target.tv_chongzhi = null;
        target.layout_rich = null;
        target.srv_record_list = null;
        target.tv_top_right = null;
    }
}
