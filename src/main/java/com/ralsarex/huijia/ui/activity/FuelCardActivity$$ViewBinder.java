/*
 * Connects a FuelCardActivity to its layout: bind looks up seven required views by id, casts each
 * to its field type and stores it on the target. The get-card, bind-card, cost and profit views
 * also get debouncing listeners that all call target.onClick, while the three amount labels are
 * only stored. unbind sets all seven fields back to null, so the target must not touch them
 * afterwards.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class FuelCardActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.FuelCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method; it is what the finder
    // reports if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_get_card, "field 'tv_get_card' and method 'onClick'");
    target.tv_get_card = finder.castView(view, R.id.tv_get_card, "field 'tv_get_card'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bind_card, "field 'tv_bind_card' and method 'onClick'");
    target.tv_bind_card = finder.castView(view, R.id.tv_bind_card, "field 'tv_bind_card'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // ll_cost and ll_profit are bound as containers that take the taps for the cost and profit
    // figures.
    view = finder.findRequiredView(source, R.id.ll_cost, "field 'll_cost' and method 'onClick'");
    target.ll_cost = finder.castView(view, R.id.ll_cost, "field 'll_cost'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_profit, "field 'll_profit' and method 'onClick'");
    target.ll_profit = finder.castView(view, R.id.ll_profit, "field 'll_profit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // tv_cost, tv_profit and tv_recent_profit get no listener; taps on the figures are handled
    // through ll_cost and ll_profit instead.
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tv_cost'");
    target.tv_cost = finder.castView(view, R.id.tv_cost, "field 'tv_cost'");
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'tv_profit'");
    target.tv_profit = finder.castView(view, R.id.tv_profit, "field 'tv_profit'");
    view = finder.findRequiredView(source, R.id.tv_recent_profit, "field 'tv_recent_profit'");
    target.tv_recent_profit = finder.castView(view, R.id.tv_recent_profit, "field 'tv_recent_profit'");
  }

  @Override
  public void unbind(T target) {
    target.tv_get_card = null;
    target.tv_bind_card = null;
    target.ll_cost = null;
    target.ll_profit = null;
    target.tv_cost = null;
    target.tv_profit = null;
    target.tv_recent_profit = null;
  }
}
