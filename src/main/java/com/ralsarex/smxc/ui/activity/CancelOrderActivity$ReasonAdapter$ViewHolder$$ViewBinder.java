/*
 * Finds the tv_reason TextView in the source, casts it and stores it on a reason-row holder, and
 * nulls it on unbind. A missing view makes findRequiredView fail, naming the field.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.lejia.R;

public class CancelOrderActivity$ReasonAdapter$ViewHolder$$ViewBinder<T extends CancelOrderActivity.ReasonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
  }

  @Override public void unbind(T target) {
    target.tv_reason = null;
  }
}
