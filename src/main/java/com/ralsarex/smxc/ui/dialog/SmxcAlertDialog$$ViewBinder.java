/*
 * Connects SmxcAlertDialog to its layout. bind finds the message, title, content container and
 * both tinted buttons by id, casts each to its field's type and stores it. unbind clears all five
 * references. No click listeners are attached here; the dialog sets its own.
 */
package com.ralsarex.smxc.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.lejia.R;

public class SmxcAlertDialog$$ViewBinder<T extends SmxcAlertDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent from the layout, and the message names the
    // field.
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    view = finder.findRequiredView(source, R.id.tbtn_confirm, "field 'tbtn_confirm'");
    target.tbtn_confirm = finder.castView(view, R.id.tbtn_confirm, "field 'tbtn_confirm'");
    view = finder.findRequiredView(source, R.id.tbtn_cancel, "field 'tbtn_cancel'");
    target.tbtn_cancel = finder.castView(view, R.id.tbtn_cancel, "field 'tbtn_cancel'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
  }

  @Override
  public void unbind(T target) {
    target.tv_message = null;
    target.tbtn_confirm = null;
    target.tbtn_cancel = null;
    target.tv_title = null;
    target.fl_content = null;
  }
}
