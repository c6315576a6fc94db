/*
 * Looks up the required list view and stores it in the activity's listView field when binding, and
 * clears that field again on unbind.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class CreditExpiredActivity$$ViewBinder<T extends CreditExpiredActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
