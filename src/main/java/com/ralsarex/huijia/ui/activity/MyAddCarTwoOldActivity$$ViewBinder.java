/*
 * Butter Knife binder for MyAddCarTwoOldActivity. It finds the two wheel views and the confirm
 * button by id, casts them into the activity's fields, and routes taps on the confirm view to
 * onConfirmClick. unbind sets the three fields back to null.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.widget.choosewheel.ChooseWheelView;

// Generated code from Butter Knife. Do not modify!
public class MyAddCarTwoOldActivity$$ViewBinder<T extends MyAddCarTwoOldActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brand_name, "field 'wv_left'");
    target.wv_left = (ChooseWheelView) finder.castView(view, R.id.brand_name, "field 'wv_left'");
    view = finder.findRequiredView(source, R.id.model_name, "field 'wv_right'");
    target.wv_right = (ChooseWheelView) finder.castView(view, R.id.model_name, "field 'wv_right'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'btn_confirm' and method 'onConfirmClick'");
    target.btn_confirm = (Button) finder.castView(view, R.id.confirm, "field 'btn_confirm'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before its posted re-enable
    // runs, so a quick double tap calls onConfirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onConfirmClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.wv_left = null;
    target.wv_right = null;
    target.btn_confirm = null;
  }
}
