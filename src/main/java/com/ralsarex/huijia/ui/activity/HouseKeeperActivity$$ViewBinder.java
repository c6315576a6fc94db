/*
 * Wires the activity's fields and click handlers from a view hierarchy. bind looks up each
 * required view by id, casts it into the matching field of the target, and attaches debounced
 * click listeners that call the target's navigation methods. unbind clears the four view fields.
 * bind has to run after the layout is in place, because every lookup needs its id to be present.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class HouseKeeperActivity$$ViewBinder<T extends HouseKeeperActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup: the description string is what the finder reports when the id is
    // absent, so a missing id fails during bind rather than later as a null field.
    view = finder.findRequiredView(source, R.id.tv_order_msg_count, "field 'tv_order_msg_count'");
    target.tv_order_msg_count = finder.castView(view, R.id.tv_order_msg_count, "field 'tv_order_msg_count'");
    view = finder.findRequiredView(source, R.id.tv_order_credit_count, "field 'tv_order_credit_count'");
    target.tv_order_credit_count = finder.castView(view, R.id.tv_order_credit_count, "field 'tv_order_credit_count'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.iv_house_keeper_empty, "field 'iv_house_keeper_empty'");
    target.iv_house_keeper_empty = finder.castView(view, R.id.iv_house_keeper_empty, "field 'iv_house_keeper_empty'");
    // The four clickable rows are not stored in fields; only their listeners hold a reference to
    // target.
    view = finder.findRequiredView(source, R.id.rl_order_msg, "method 'toOrderMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toOrderMsg();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_credit_expired, "method 'toCreditExpired'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCreditExpired();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_online_service, "method 'toOnlineService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toOnlineService();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_complaint_advice, "method 'toComplaintAdvice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toComplaintAdvice();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared here; the click listeners attached in bind stay on their
    // views.
    target.tv_order_msg_count = null;
    target.tv_order_credit_count = null;
    target.listView = null;
    target.iv_house_keeper_empty = null;
  }
}
