/*
 * Connects an EvaluateSubmitActivity to its layout. bind looks up each view by id in source, casts
 * it into the matching target field, and attaches click handlers that call the target's
 * addMeicheshi, addImage and onViewClicked methods. unbind sets the same twelve fields back to
 * null. bind must run after the layout exists, because every lookup is required.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class EvaluateSubmitActivity$$ViewBinder<T extends com.ralsarex.smxc.ui.activity.EvaluateSubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent, and castView
    // casts to the declared field type. A layout change that drops or retypes one of these views
    // therefore fails here at bind time rather than later.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_worker_name, "field 'mTvWorkerName'");
    target.mTvWorkerName = finder.castView(view, R.id.tv_worker_name, "field 'mTvWorkerName'");
    view = finder.findRequiredView(source, R.id.rb_evaluate_on_time, "field 'mRbEvaluateOnTime'");
    target.mRbEvaluateOnTime = finder.castView(view, R.id.rb_evaluate_on_time, "field 'mRbEvaluateOnTime'");
    view = finder.findRequiredView(source, R.id.rb_evaluate_quality, "field 'mRbEvaluateQuality'");
    target.mRbEvaluateQuality = finder.castView(view, R.id.rb_evaluate_quality, "field 'mRbEvaluateQuality'");
    view = finder.findRequiredView(source, R.id.rb_evaluate_attitude, "field 'mRbEvaluateAttitude'");
    target.mRbEvaluateAttitude = finder.castView(view, R.id.rb_evaluate_attitude, "field 'mRbEvaluateAttitude'");
    view = finder.findRequiredView(source, R.id.rb_total_evaluate, "field 'rb_total_evaluate'");
    target.rb_total_evaluate = finder.castView(view, R.id.rb_total_evaluate, "field 'rb_total_evaluate'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_total_evaluate, "field 'tv_total_evaluate'");
    target.tv_total_evaluate = finder.castView(view, R.id.tv_total_evaluate, "field 'tv_total_evaluate'");
    view = finder.findRequiredView(source, R.id.tv_add_meicheshi, "field 'tv_add_meicheshi' and method 'addMeicheshi'");
    target.tv_add_meicheshi = finder.castView(view, R.id.tv_add_meicheshi, "field 'tv_add_meicheshi'");
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addMeicheshi();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_add_image, "field 'mLayoutAddImage' and method 'addImage'");
    target.mLayoutAddImage = finder.castView(view, R.id.layout_add_image, "field 'mLayoutAddImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addImage();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_evaluate_image_wrapper, "field 'll_evaluate_image_wrapper'");
    target.ll_evaluate_image_wrapper = finder.castView(view, R.id.ll_evaluate_image_wrapper, "field 'll_evaluate_image_wrapper'");
    view = finder.findRequiredView(source, R.id.layout_rating, "field 'layout_rating'");
    // layout_rating is declared as a plain View, so the found view is assigned without a cast.
    target.layout_rating = view;
    // The submit button is wired only to a method and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners stay on the views and still capture target
   * until those views are released.
   */
  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mTvWorkerName = null;
    target.mRbEvaluateOnTime = null;
    target.mRbEvaluateQuality = null;
    target.mRbEvaluateAttitude = null;
    target.rb_total_evaluate = null;
    target.mEtContent = null;
    target.tv_total_evaluate = null;
    target.tv_add_meicheshi = null;
    target.mLayoutAddImage = null;
    target.ll_evaluate_image_wrapper = null;
    target.layout_rating = null;
  }
}
