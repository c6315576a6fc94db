/*
 * Connects MyWalletCommonActivity to its layout. The assistant row is stored in ll_assistant and
 * its debounced clicks call onClick; the fragment container is stored in fl_container. unbind
 * nulls both fields.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MyWalletCommonActivity$$ViewBinder<T extends MyWalletCommonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener, so this view must exist and must be
    // a LinearLayout, or binding fails.
    view = finder.findRequiredView(source, R.id.ll_assistant, "field 'll_assistant' and method 'onClick'");
    target.ll_assistant = finder.castView(view, R.id.ll_assistant, "field 'll_assistant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
    target.fl_container = finder.castView(view, R.id.fl_container, "field 'fl_container'");
  }

  @Override public void unbind(T target) {
    target.ll_assistant = null;
    target.fl_container = null;
  }
}
