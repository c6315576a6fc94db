/*
 * Connects the list screen's layout to its fields and click handlers through ButterKnife's finder.
 * bind looks up each view by id and stores the operate button and list view in the activity's
 * fields. Clicks on the operate and add buttons go through debouncing listeners to onViewClicked
 * and addMeicheshi. unbind clears only the two stored fields and leaves the click listeners on the
 * views.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;
import com.ralsarex.lejia.R;

public class MyMeicheshiActivity$$ViewBinder<T extends MyMeicheshiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_operate, "field 'mBtnOperate' and method 'onViewClicked'");
    target.mBtnOperate = finder.castView(view, R.id.btn_operate, "field 'mBtnOperate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSrvDataList = finder.castView(finder.findRequiredView(source, R.id.srv_data_list, "field 'mSrvDataList'"), R.id.srv_data_list, "field 'mSrvDataList'");
    // The add button only gets a listener and no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btn_add_meicheshi, "method 'addMeicheshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addMeicheshi();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mBtnOperate = null;
    target.mSrvDataList = null;
  }
}
