/*
 * Looks up the required list view by id in the given source, casts it to ListView and stores it in
 * the activity's list field; unbind sets that field back to null.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class EmergencyNumberActivity$$ViewBinder<T extends EmergencyNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.num_list, "field 'list'");
    target.list = (ListView) finder.castView(view, R.id.num_list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
