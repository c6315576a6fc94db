/*
 * Binds the two views of one car tile in the rescue-card grid. bind finds the image and label by
 * id in the source and casts them onto the holder's fields. unbind sets both back to null.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class MyActiveRescueCardActivity$ChooseCarAdapter$MyViewHolder$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.MyActiveRescueCardActivity.ChooseCarAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so the tile layout must contain both ids or binding fails.
    view = finder.findRequiredView(source, R.id.iv_car, "field 'iv_car'");
    target.iv_car = (ImageView) finder.castView(view, R.id.iv_car, "field 'iv_car'");
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tv_car'");
    target.tv_car = (TextView) finder.castView(view, R.id.tv_car, "field 'tv_car'");
  }

  @Override
  public void unbind(T target) {
    target.iv_car = null;
    target.tv_car = null;
  }
}
