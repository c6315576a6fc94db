/*
 * Connects OrderStatusBottomDialog to its layout. bind finds the node progress view, stores it in
 * node_layout, and wires the close button to onClose through a debouncing click listener. unbind
 * clears the stored view reference.
 */
package com.ralsarex.smxc.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class OrderStatusBottomDialog$$ViewBinder<T extends OrderStatusBottomDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the layout, findRequiredView throws, and the message names the
    // field.
    view = finder.findRequiredView(source, R.id.node_layout, "field 'node_layout'");
    target.node_layout = finder.castView(view, R.id.node_layout, "field 'node_layout'");
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.node_layout = null;
  }
}
