/*
 * Binds the fuel card record screen's views from the given source into the activity's fields by
 * resource id, and routes clicks on the share button and info icon to the activity's
 * onClick(View). The finder's required lookup is used for every view, so each of these ids must
 * exist in the layout the activity sets. unbind clears the same seven fields so the activity holds
 * no view references after it.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class FuelCardRecordActivity$$ViewBinder<T extends FuelCardRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tv_title_name'");
    target.tv_title_name = finder.castView(view, R.id.tv_title_name, "field 'tv_title_name'");
    // The listener is a debouncing one that forwards the clicked view itself, so the activity's
    // single onClick must branch on view.getId() to tell this button from iv_info.
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onClick'");
    target.btn_share = finder.castView(view, R.id.btn_share, "field 'btn_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    view = finder.findRequiredView(source, R.id.tv_cost_title, "field 'tv_cost_title'");
    target.tv_cost_title = finder.castView(view, R.id.tv_cost_title, "field 'tv_cost_title'");
    view = finder.findRequiredView(source, R.id.tv_cost_no, "field 'tv_cost_no'");
    target.tv_cost_no = finder.castView(view, R.id.tv_cost_no, "field 'tv_cost_no'");
    // Same forwarding as btn_share; both clicks reach one handler.
    view = finder.findRequiredView(source, R.id.iv_info, "field 'iv_info' and method 'onClick'");
    target.iv_info = finder.castView(view, R.id.iv_info, "field 'iv_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.elv_record, "field 'elv_record'");
    target.elv_record = finder.castView(view, R.id.elv_record, "field 'elv_record'");
  }

  /**
   * Nulls exactly the fields bind assigned; a field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.tv_title_name = null;
    target.btn_share = null;
    target.ll_top = null;
    target.tv_cost_title = null;
    target.tv_cost_no = null;
    target.iv_info = null;
    target.elv_record = null;
  }
}
