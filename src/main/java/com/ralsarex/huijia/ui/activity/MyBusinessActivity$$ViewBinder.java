/*
 * Binds the business menu screen. The required order and active panels are found by id, cast to
 * FramedRelativeLayout and stored on the activity. Each panel gets its own debouncing click
 * listener, which calls onOrderClick or onActiveClick. Unbind nulls both field references.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.pub.view.FramedRelativeLayout;
import com.ralsarex.huijia.R;

public class MyBusinessActivity$$ViewBinder<T extends MyBusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frl_order, "field 'frl_order' and method 'onOrderClick'");
    target.frl_order = (FramedRelativeLayout) finder.castView(view, R.id.frl_order, "field 'frl_order'");
    // The listener is set on the looked-up view, which is the same object just stored in
    // frl_order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onOrderClick();
      }
    });
    view = finder.findRequiredView(source, R.id.frl_active, "field 'frl_active' and method 'onActiveClick'");
    target.frl_active = (FramedRelativeLayout) finder.castView(view, R.id.frl_active, "field 'frl_active'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onActiveClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.frl_order = null;
    target.frl_active = null;
  }
}
