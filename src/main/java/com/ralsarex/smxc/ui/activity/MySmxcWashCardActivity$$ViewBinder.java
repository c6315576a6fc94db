/*
 * Binds the wash card tab screen by first calling the base tab binder, so the views bound by the
 * base screen are set before anything else. It then attaches debounced click listeners to the rule
 * text and the bind-card layout, calling onUseCommentClick and addWashCard. It stores no fields of
 * its own, so unbind only delegates.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.activity.HuijiaTabActivity$$ViewBinder;
import com.ralsarex.lejia.R;

public class MySmxcWashCardActivity$$ViewBinder<T extends MySmxcWashCardActivity> extends HuijiaTabActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_use_comment, "method 'onUseCommentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUseCommentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bind_card, "method 'addWashCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addWashCard();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
