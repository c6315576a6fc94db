/*
 * Wires RechargeResultActivity's views to its fields and buttons. bind looks up each required view
 * by id in source, casts it into the target's fields, and attaches debounced click listeners that
 * forward to target.onViewClicked. unbind sets the stored fields back to null. bind needs the
 * activity's layout already in place, because findRequiredView looks the ids up in it.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class RechargeResultActivity$$ViewBinder<T extends RechargeResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_result_tip, "field 'mTvResultTip'");
    target.mTvResultTip = finder.castView(view, R.id.tv_result_tip, "field 'mTvResultTip'");
    view = finder.findRequiredView(source, R.id.tv_reward_tip, "field 'mTvRewardTip'");
    target.mTvRewardTip = finder.castView(view, R.id.tv_reward_tip, "field 'mTvRewardTip'");
    // The coupon button is both stored in a field and given a listener, so one lookup serves both,
    // and the description string names both uses.
    view = finder.findRequiredView(source, R.id.btn_to_coupon, "field 'btn_to_coupon' and method 'onViewClicked'");
    target.btn_to_coupon = finder.castView(view, R.id.btn_to_coupon, "field 'btn_to_coupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_ok gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvResultTip = null;
    target.mTvRewardTip = null;
    target.btn_to_coupon = null;
  }
}
