/*
 * Connects EvaluateResultActivity's view fields to views found by resource id in the given source,
 * attaches two click handlers, and clears those fields again on unbind. Every lookup is required,
 * so a missing id fails binding instead of leaving a null field. bind must run after the layout is
 * in place and before any bound field is used. unbind nulls the fields but leaves the click
 * listeners on the views.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.widget.FreeRatingBar;
import com.ralsarex.lejia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateResultActivity$$ViewBinder<T extends EvaluateResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field's declared type. The quoted string
        // names the field in the error raised when the id is absent or the type does not match.
        target.mIvPhoto = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'"), R.id.iv_photo, "field 'mIvPhoto'");
        target.mTvWorkerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_worker_name, "field 'mTvWorkerName'"), R.id.tv_worker_name, "field 'mTvWorkerName'");
        target.mRbEvaluateOnTime = (FreeRatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rb_evaluate_on_time, "field 'mRbEvaluateOnTime'"), R.id.rb_evaluate_on_time, "field 'mRbEvaluateOnTime'");
        target.mRbEvaluateQuality = (FreeRatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rb_evaluate_quality, "field 'mRbEvaluateQuality'"), R.id.rb_evaluate_quality, "field 'mRbEvaluateQuality'");
        target.mTvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        target.mRbEvaluateAttitude = (FreeRatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rb_evaluate_attitude, "field 'mRbEvaluateAttitude'"), R.id.rb_evaluate_attitude, "field 'mRbEvaluateAttitude'");
        target.rb_total_evaluate = (FreeRatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rb_total_evaluate, "field 'rb_total_evaluate'"), R.id.rb_total_evaluate, "field 'rb_total_evaluate'");
        target.tv_total_evaluate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_evaluate, "field 'tv_total_evaluate'"), R.id.tv_total_evaluate, "field 'tv_total_evaluate'");
        target.ll_evaluate_image_wrapper = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_evaluate_image_wrapper, "field 'll_evaluate_image_wrapper'"), R.id.ll_evaluate_image_wrapper, "field 'll_evaluate_image_wrapper'");
        target.mBtnShare = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare'"), R.id.btn_share, "field 'mBtnShare'");
        // fl_share_wrapper is declared as a plain View, so it needs no cast step.
        target.fl_share_wrapper = (View) finder.findRequiredView(source, R.id.fl_share_wrapper, "field 'fl_share_wrapper'");
        View view;
        // One lookup serves both the field and its click listener. The message names both uses, so
        // a missing id reports each of them.
        view = (View) finder.findRequiredView(source, R.id.tv_add_meicheshi, "field 'tv_add_meicheshi' and method 'addMeicheshi'");
        target.tv_add_meicheshi = (TextView) finder.castView(view, R.id.tv_add_meicheshi, "field 'tv_add_meicheshi'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not run addMeicheshi twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addMeicheshi();
            }
        });
        // layout_share has no field on the target; it is looked up only to attach the share click
        // handler.
        view = (View) finder.findRequiredView(source, R.id.layout_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Releases the view references once the activity is done with them. layout_share is absent
        // here because no field ever holds it.
        target.mIvPhoto = null;
        target.mTvWorkerName = null;
        target.mRbEvaluateOnTime = null;
        target.mRbEvaluateQuality = null;
        target.mTvContent = null;
        target.mRbEvaluateAttitude = null;
        target.rb_total_evaluate = null;
        target.tv_total_evaluate = null;
        target.ll_evaluate_image_wrapper = null;
        target.mBtnShare = null;
        target.fl_share_wrapper = null;
        target.tv_add_meicheshi = null;
    }
}
