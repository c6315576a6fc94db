/*
 * Binds WelcomeActivity's pager, indicator row and four indicator images to views found by id in
 * the source. bind looks up each one with findRequiredView, which fails when an id is missing, and
 * casts it to the field's type with castView. No click handlers are connected. unbind sets the
 * same six fields back to null so the activity no longer holds them.
 */
package com.ralsarex.huijia.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vp_content'");
    target.vp_content = finder.<ViewPager>castView(view, R.id.vp_content, "field 'vp_content'");
    view = finder.findRequiredView(source, R.id.ll_pointer, "field 'll_pointer'");
    target.ll_pointer = finder.<LinearLayout>castView(view, R.id.ll_pointer, "field 'll_pointer'");
    view = finder.findRequiredView(source, R.id.iv_pointer1, "field 'iv_pointer1'");
    target.iv_pointer1 = finder.<ImageView>castView(view, R.id.iv_pointer1, "field 'iv_pointer1'");
    view = finder.findRequiredView(source, R.id.iv_pointer2, "field 'iv_pointer2'");
    target.iv_pointer2 = finder.<ImageView>castView(view, R.id.iv_pointer2, "field 'iv_pointer2'");
    view = finder.findRequiredView(source, R.id.iv_pointer3, "field 'iv_pointer3'");
    target.iv_pointer3 = finder.<ImageView>castView(view, R.id.iv_pointer3, "field 'iv_pointer3'");
    view = finder.findRequiredView(source, R.id.iv_pointer4, "field 'iv_pointer4'");
    target.iv_pointer4 = finder.<ImageView>castView(view, R.id.iv_pointer4, "field 'iv_pointer4'");
  }

  @Override public void unbind(T target) {
    target.vp_content = null;
    target.ll_pointer = null;
    target.iv_pointer1 = null;
    target.iv_pointer2 = null;
    target.iv_pointer3 = null;
    target.iv_pointer4 = null;
  }
}
