/*
 * Binds the message screen's top-right text, message list and no-data view, and routes clicks on
 * the top-right view to the activity's onRightClick. All three lookups are required, so bind fails
 * if the layout lacks one.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MyMessageActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.MyMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tv_top_right' and method 'onRightClick'");
    target.tv_top_right = finder.castView(view, R.id.tv_top_right, "field 'tv_top_right'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap reaches onRightClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onRightClick();
      }
    });
    view = finder.findRequiredView(source, R.id.srv_message_list, "field 'srv_message_list'");
    target.srv_message_list = finder.castView(view, R.id.srv_message_list, "field 'srv_message_list'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
  }

  @Override public void unbind(T target) {
    target.tv_top_right = null;
    target.srv_message_list = null;
    target.ll_no_data = null;
  }
}
