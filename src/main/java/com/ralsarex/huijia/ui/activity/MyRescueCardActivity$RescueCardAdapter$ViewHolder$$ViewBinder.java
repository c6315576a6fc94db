/*
 * Binds one rescue-card row. bind looks up seven required views by id inside the row's source
 * view, the card container and six text views, and casts each into the holder field of the same
 * name. unbind sets all seven fields back to null. The adapter's bindItem writes the background,
 * name, plate, label, duration and protocol link into these fields.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ralsarex.huijia.R;

public class MyRescueCardActivity$RescueCardAdapter$ViewHolder$$ViewBinder<T extends MyRescueCardActivity.RescueCardAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView reports a missing id with the description string, and castView checks the
    // view against the field's type. So a row layout that lacks one of these ids, or holds a
    // different view type, fails at bind time rather than in bindItem.
    View view;
    view = finder.findRequiredView(source, R.id.ll_card, "field 'll_card'");
    target.ll_card = finder.castView(view, R.id.ll_card, "field 'll_card'");
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'tv_card_name'");
    target.tv_card_name = finder.castView(view, R.id.tv_card_name, "field 'tv_card_name'");
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tv_car_num'");
    target.tv_car_num = finder.castView(view, R.id.tv_car_num, "field 'tv_car_num'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tv_car_type'");
    target.tv_car_type = finder.castView(view, R.id.tv_car_type, "field 'tv_car_type'");
    view = finder.findRequiredView(source, R.id.tv_card_status, "field 'tv_card_status'");
    target.tv_card_status = finder.castView(view, R.id.tv_card_status, "field 'tv_card_status'");
    view = finder.findRequiredView(source, R.id.tv_card_duration, "field 'tv_card_duration'");
    target.tv_card_duration = finder.castView(view, R.id.tv_card_duration, "field 'tv_card_duration'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol'");
    target.tv_protocol = finder.castView(view, R.id.tv_protocol, "field 'tv_protocol'");
  }

  @Override
  public void unbind(T target) {
    target.ll_card = null;
    target.tv_card_name = null;
    target.tv_car_num = null;
    target.tv_car_type = null;
    target.tv_card_status = null;
    target.tv_card_duration = null;
    target.tv_protocol = null;
  }
}
