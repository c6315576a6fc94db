/*
 * Wires MeicheshiDetailActivity's annotated fields to views in its layout and hooks the add button
 * to onViewClicked. bind looks up each view by resource ID, casts it to the field's type and
 * stores it on the target. unbind clears those same fields so the target no longer holds the
 * views. The click listener is attached during bind and is not removed by unbind.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class MeicheshiDetailActivity$$ViewBinder<T extends MeicheshiDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the ID is absent, so
    // every ID here must exist in the view tree given as source.
    view = finder.findRequiredView(source, R.id.civ_photo, "field 'mCivPhoto'");
    target.mCivPhoto = finder.castView(view, R.id.civ_photo, "field 'mCivPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.rb_score, "field 'mRbScore'");
    target.mRbScore = finder.castView(view, R.id.rb_score, "field 'mRbScore'");
    view = finder.findRequiredView(source, R.id.tv_service_times, "field 'mTvServiceTimes'");
    target.mTvServiceTimes = finder.castView(view, R.id.tv_service_times, "field 'mTvServiceTimes'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
    target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
    view = finder.findRequiredView(source, R.id.tv_service_location, "field 'mTvServiceLocation'");
    target.mTvServiceLocation = finder.castView(view, R.id.tv_service_location, "field 'mTvServiceLocation'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_service_slogan, "field 'mTvServiceSlogan'");
    target.mTvServiceSlogan = finder.castView(view, R.id.tv_service_slogan, "field 'mTvServiceSlogan'");
    view = finder.findRequiredView(source, R.id.layout_add, "field 'mLayoutAdd'");
    // No cast is needed here because mLayoutAdd is declared as a plain View.
    target.mLayoutAdd = view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.radio_layout_skill, "field 'mRadioLayoutSkill'");
    target.mRadioLayoutSkill = finder.castView(view, R.id.radio_layout_skill, "field 'mRadioLayoutSkill'");
    // The button is not stored in any field; only its listener keeps a reference to target.
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after a
    // handled one, so a rapid double tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Mirrors the fields set in bind, in the same order; a field added to bind needs a matching
    // line here.
    target.mCivPhoto = null;
    target.mTvName = null;
    target.mTvStatus = null;
    target.mRbScore = null;
    target.mTvServiceTimes = null;
    target.mTvPosition = null;
    target.mTvServiceLocation = null;
    target.mTvPhone = null;
    target.mTvServiceSlogan = null;
    target.mLayoutAdd = null;
    target.mTvScore = null;
    target.mRadioLayoutSkill = null;
  }
}
