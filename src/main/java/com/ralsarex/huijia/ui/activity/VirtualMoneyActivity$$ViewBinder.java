/*
 * Binds the three views of VirtualMoneyActivity's layout to its fields by id and sends the
 * exchange button's clicks to onExchangeClick through a debouncing listener, which drops rapid
 * repeat clicks. Every lookup is required, so bind fails on any id the inflated layout lacks.
 * unbind nulls the same three fields that bind set.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class VirtualMoneyActivity$$ViewBinder<T extends VirtualMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    // One lookup both fills btn_exchange and receives the click listener, so the cast must succeed
    // before the listener is attached.
    view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btn_exchange' and method 'onExchangeClick'");
    target.btn_exchange = finder.castView(view, R.id.btn_exchange, "field 'btn_exchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onExchangeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.srv_record_list, "field 'srv_record_list'");
    target.srv_record_list = finder.castView(view, R.id.srv_record_list, "field 'srv_record_list'");
  }

  @Override public void unbind(T target) {
    target.tv_money = null;
    target.btn_exchange = null;
    target.srv_record_list = null;
  }
}
