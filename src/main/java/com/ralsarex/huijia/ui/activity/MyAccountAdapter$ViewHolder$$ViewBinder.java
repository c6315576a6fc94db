/*
 * Binds the four required views of a coin log row (tv_num, tv_desc, tv_date and iv_icon) into a
 * MyAccountAdapter.ViewHolder. A lookup fails during bind if its view is missing or cannot be
 * cast. unbind clears all four references, so a holder is not used to reach views after unbinding.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class MyAccountAdapter$ViewHolder$$ViewBinder<T extends MyAccountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
  }

  @Override public void unbind(T target) {
    target.tv_num = null;
    target.tv_desc = null;
    target.tv_date = null;
    target.iv_icon = null;
  }
}
