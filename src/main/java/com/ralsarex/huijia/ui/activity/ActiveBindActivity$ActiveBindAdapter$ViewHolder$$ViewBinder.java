/*
 * Fills a row ViewHolder's title field from the view with id tv_activate_title inside the row
 * passed as source, and sets the field back to null on unbind.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class ActiveBindActivity$ActiveBindAdapter$ViewHolder$$ViewBinder<T extends ActiveBindActivity.ActiveBindAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tv_activate_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_activate_title,
        "field 'tv_activate_title'"), R.id.tv_activate_title, "field 'tv_activate_title'");
  }

  @Override
  public void unbind(T target) {
    target.tv_activate_title = null;
  }
}
