/*
 * Binds one step row for OrderSmxcDetailFragment.StatusHolder by looking up its title, image,
 * message and cancel view by id and assigning each to the holder. Each lookup is required, so the
 * row layout must contain all four ids. unbind clears every field.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.lejia.R;

public class OrderSmxcDetailFragment$StatusHolder$$ViewBinder<T extends OrderSmxcDetailFragment.StatusHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_status_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_status_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_order_status, "field 'img'");
    target.img = finder.castView(view, R.id.iv_order_status, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_order_status_message, "field 'message'");
    target.message = finder.castView(view, R.id.tv_order_status_message, "field 'message'");
    view = finder.findRequiredView(source, R.id.btn_smxc_cancel_order, "field 'btnCancel'");
    // The target field is a plain View, so it is assigned directly, with no cast.
    target.btnCancel = view;
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.img = null;
    target.message = null;
    target.btnCancel = null;
  }
}
