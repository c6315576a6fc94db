/*
 * Binds one article row. The title, type and time TextViews and the photo ImageView are each
 * looked up by id within the given row source, cast, and stored on the adapter's ViewHolder. Every
 * lookup is required, so the row layout has to hold all four views or binding fails with the
 * quoted field name in the message. Unbind clears all four fields.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class MyFavArticleActivity$DiscoverAdapter$ViewHolder$$ViewBinder<T extends MyFavArticleActivity.DiscoverAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = (ImageView) finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.iv_photo = null;
    target.tv_type = null;
    target.tv_time = null;
  }
}
