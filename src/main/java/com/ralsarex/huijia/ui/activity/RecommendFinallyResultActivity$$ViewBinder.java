/*
 * Binds RecommendFinallyResultActivity's tv_input field and routes clicks on the back view to the
 * activity's onClick. A missing view in the layout makes binding fail.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class RecommendFinallyResultActivity$$ViewBinder<T extends RecommendFinallyResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_input, "field 'tv_input'");
    target.tv_input = finder.castView(view, R.id.tv_input, "field 'tv_input'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not post the event
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared. The back view keeps its click listener.
    target.tv_input = null;
  }
}
