/*
 * Binds the two option rows of SetAndResetPayPasswordActivity. Each id is looked up as a required
 * view, cast to its LinearLayout field and given a debouncing click listener that forwards to
 * onModifyClick or onResetClick, so a fast repeat tap is ignored. unbind clears both fields to
 * null.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class SetAndResetPayPasswordActivity$$ViewBinder<T extends SetAndResetPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field-and-method description.
    view = finder.findRequiredView(source, R.id.ll_modify, "field 'll_modify' and method 'onModifyClick'");
    target.ll_modify = finder.castView(view, R.id.ll_modify, "field 'll_modify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onModifyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reset, "field 'll_reset' and method 'onResetClick'");
    target.ll_reset = finder.castView(view, R.id.ll_reset, "field 'll_reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onResetClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ll_modify = null;
    target.ll_reset = null;
  }
}
