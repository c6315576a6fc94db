/*
 * Wires AvailableServiceActivity's two RecyclerView fields to their layout views when ButterKnife
 * binds the activity, and clears them again on unbind.
 */
package com.ralsarex.huijia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class AvailableServiceActivity$$ViewBinder<T extends AvailableServiceActivity> implements ButterKnife.ViewBinder<T> {
  public AvailableServiceActivity$$ViewBinder() {
  }

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message if the id is absent from
    // source, so a layout without rv_wc1 or rv_wc2 breaks binding.
    view = (View)finder.findRequiredView(source, R.id.rv_wc1, "field \'recyclerView1\'");
    target.recyclerView1 = (RecyclerView)finder.castView(view, R.id.rv_wc1, "field \'recyclerView1\'");
    view = (View)finder.findRequiredView(source, R.id.rv_wc2, "field \'recyclerView2\'");
    target.recyclerView2 = (RecyclerView)finder.castView(view, R.id.rv_wc2, "field \'recyclerView2\'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView1 = null;
    target.recyclerView2 = null;
  }
}
