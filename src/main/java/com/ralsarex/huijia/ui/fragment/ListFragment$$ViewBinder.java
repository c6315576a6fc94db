/*
 * Binds the SuperRecyclerView with id super_recycler_view into the fragment's field, failing if
 * the view is missing, and clears the field again on unbind.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;

public class ListFragment$$ViewBinder<T extends ListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.super_recycler_view, "field 'super_recycler_view'");
    target.super_recycler_view = finder.castView(view, R.id.super_recycler_view, "field 'super_recycler_view'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field is what makes the null checks in ListFragment's loading methods ignore
    // calls made after unbinding.
    target.super_recycler_view = null;
  }
}
