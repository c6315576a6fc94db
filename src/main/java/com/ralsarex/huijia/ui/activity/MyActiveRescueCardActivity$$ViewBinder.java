/*
 * Wires the rescue-card activation screen's views to its fields. bind finds each required view by
 * id in the source, casts it to the field's widget type and stores it on the target. It also gives
 * the activate button a click listener that calls onActiveClick, and unbind sets the same four
 * fields back to null.
 */
package com.ralsarex.huijia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MyActiveRescueCardActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.MyActiveRescueCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every one of
    // these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.et_card_no, "field 'et_card_no'");
    target.et_card_no = (EditText) finder.castView(view, R.id.et_card_no, "field 'et_card_no'");
    view = finder.findRequiredView(source, R.id.et_card_password, "field 'et_card_password'");
    target.et_card_password = (EditText) finder.castView(view, R.id.et_card_password, "field 'et_card_password'");
    view = finder.findRequiredView(source, R.id.btn_active, "field 'btn_active' and method 'onActiveClick'");
    target.btn_active = (Button) finder.castView(view, R.id.btn_active, "field 'btn_active'");
    // The listener goes on the raw button view, so each click passes through
    // DebouncingOnClickListener, which suppresses rapid repeat clicks, before onActiveClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActiveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_cars, "field 'rv_cars'");
    target.rv_cars = (RecyclerView) finder.castView(view, R.id.rv_cars, "field 'rv_cars'");
  }

  @Override
  public void unbind(T target) {
    target.et_card_no = null;
    target.et_card_password = null;
    target.btn_active = null;
    target.rv_cars = null;
  }
}
