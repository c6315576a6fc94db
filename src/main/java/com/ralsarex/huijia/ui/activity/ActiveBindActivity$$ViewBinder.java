/*
 * Connects an ActiveBindActivity to its layout: bind looks up the required view rv_active_list and
 * stores it in the target's field, and unbind sets that field back to null.
 */
package com.ralsarex.huijia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class ActiveBindActivity$$ViewBinder<T extends ActiveBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rv_active_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_active_list,
        "field 'rv_active_list'"), R.id.rv_active_list, "field 'rv_active_list'");
  }

  @Override
  public void unbind(T target) {
    target.rv_active_list = null;
  }
}
