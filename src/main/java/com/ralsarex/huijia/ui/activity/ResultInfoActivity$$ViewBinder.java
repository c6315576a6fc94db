/*
 * Connects ResultInfoActivity's tv_info, btn_apply and back fields to their views in source and
 * sends btn_apply clicks to apply; unbind sets the three fields back to null. back needs no cast
 * because its field is a plain View.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

@SuppressWarnings("all")
public class ResultInfoActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.ResultInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
    // The description names both the field and the click method, so a missing btn_apply id is
    // reported against both.
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'btn_apply' and method 'apply'");
    target.btn_apply = finder.castView(view, R.id.btn_apply, "field 'btn_apply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply();
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = view;
  }

  @Override
  public void unbind(T target) {
    target.tv_info = null;
    target.btn_apply = null;
    target.back = null;
  }
}
