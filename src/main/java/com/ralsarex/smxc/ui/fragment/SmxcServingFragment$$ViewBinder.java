/*
 * Wires a SmxcServingFragment to its layout: bind looks up seven views by id, casts each into the
 * matching field of the fragment, and routes taps on btn_smxc_call to onCall; unbind sets the same
 * seven fields back to null.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.view.EasyRatingBar;
import com.ralsarex.lejia.R;

public class SmxcServingFragment$$ViewBinder<T extends SmxcServingFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails with the quoted description if the id is missing from
        // source, and castView fails the same way if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.iv_serving_head, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.iv_serving_head, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.tv_worker, "field 'tv_worker'");
        target.tv_worker = finder.castView(view, R.id.tv_worker, "field 'tv_worker'");
        view = finder.findRequiredView(source, R.id.er_wroker, "field 'ratingBar'");
        target.ratingBar = finder.castView(view, R.id.er_wroker, "field 'ratingBar'");
        view = finder.findRequiredView(source, R.id.iv_wroker_icon, "field 'iv_wroker_icon'");
        target.iv_wroker_icon = finder.castView(view, R.id.iv_wroker_icon, "field 'iv_wroker_icon'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = finder.findRequiredView(source, R.id.ll_worker, "field 'll_worker'");
        target.ll_worker = finder.castView(view, R.id.ll_worker, "field 'll_worker'");
        // The call button is looked up only to attach its click handler; no field keeps it, and
        // the debouncing listener ignores taps that arrive in quick succession.
        view = finder.findRequiredView(source, R.id.btn_smxc_call, "method 'onCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onCall();
            }
        });
    }

    /**
     * Listeners stay on the views; only the field references are dropped.
     */
    @Override public void unbind(T target) {
        target.imageView = null;
        target.tv_worker = null;
        target.ratingBar = null;
        target.iv_wroker_icon = null;
        target.tv_date = null;
        target.tv_address = null;
        target.ll_worker = null;
    }
}
