/*
 * Fills the five view fields of one message row's holder from its item view and clears them on
 * unbind. The adapter's bindItem uses each of them, so a row layout missing any id fails here
 * during bind, with the field named in the error.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class MyMessageActivity$MyMessageAdapter$ViewHolder$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.MyMessageActivity.MyMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_right, "field 'item_right'");
    target.item_right = finder.castView(view, R.id.item_right, "field 'item_right'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_datetime, "field 'tv_datetime'");
    target.tv_datetime = finder.castView(view, R.id.tv_datetime, "field 'tv_datetime'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
  }

  /**
   * After unbind the holder keeps no view references; binding it again requires another bind call.
   */
  @Override public void unbind(T target) {
    target.item_right = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_datetime = null;
    target.iv_icon = null;
  }
}
