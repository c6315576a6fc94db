/*
 * Binds CouponHomeActivity's title_tab field and makes the tv_use_comment view call
 * onUseCommentClick through a debouncing listener, so rapid repeat taps open the page once. unbind
 * clears only title_tab; the listener stays on the view.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.view.TitleTabLayout;
import com.ralsarex.lejia.R;

public class CouponHomeActivity$$ViewBinder<T extends CouponHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tab, "field 'title_tab'");
    target.title_tab = finder.castView(view, R.id.title_tab, "field 'title_tab'");
    // findRequiredView fails, naming the method, if tv_use_comment is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_use_comment, "method 'onUseCommentClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onUseCommentClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.title_tab = null;
  }
}
