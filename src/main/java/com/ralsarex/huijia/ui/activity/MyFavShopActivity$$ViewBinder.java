/*
 * Binds the favourite shops screen. It finds the required map/list switch button by id, stores it
 * on the activity as an ImageButton and sends its debounced clicks to switchButtonClick; unbind
 * clears the field.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MyFavShopActivity$$ViewBinder<T extends MyFavShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_map_list, "field 'ib_map_list' and method 'switchButtonClick'");
    target.ib_map_list = (ImageButton) finder.castView(view, R.id.ib_map_list, "field 'ib_map_list'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.switchButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ib_map_list = null;
  }
}
