/*
 * Binds the evaluate-share screen's views into a SmxcEvaluateShareActivity. bind looks up each of
 * the six views by id in the source, casts it and stores it in the matching target field. It also
 * sends clicks on btn_submit to target.onClick. unbind clears the same six fields, so bind must
 * have filled them first. The description strings only label the field or method being bound for
 * that lookup.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.view.FlowLayout;
import com.ralsarex.lejia.R;

public class SmxcEvaluateShareActivity$$ViewBinder<T extends com.ralsarex.smxc.ui.activity.SmxcEvaluateShareActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.flowlayout, "field 'mFlowLayout'");
        target.mFlowLayout = finder.castView(view, R.id.flowlayout, "field 'mFlowLayout'");
        // The btn_submit view found here is used twice, for the field and as the click source, so
        // the listener sits on the same view the field holds.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
        // DebouncingOnClickListener drops a second click that arrives right after the first, so a
        // fast double tap starts only one share request.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_momo, "field 'tv_momo'");
        target.tv_momo = finder.castView(view, R.id.tv_momo, "field 'tv_momo'");
        view = finder.findRequiredView(source, R.id.rb_score, "field 'rb_score'");
        target.rb_score = finder.castView(view, R.id.rb_score, "field 'rb_score'");
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
        target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
        view = finder.findRequiredView(source, R.id.tv_worker, "field 'tv_worker'");
        target.tv_worker = finder.castView(view, R.id.tv_worker, "field 'tv_worker'");
    }

    /**
     * Nulling the fields drops the activity's references to its views; every field bound above is
     * cleared here.
     */
    @Override public void unbind(T target) {
        target.mFlowLayout = null;
        target.btn_submit = null;
        target.tv_momo = null;
        target.rb_score = null;
        target.iv_photo = null;
        target.tv_worker = null;
    }
}
