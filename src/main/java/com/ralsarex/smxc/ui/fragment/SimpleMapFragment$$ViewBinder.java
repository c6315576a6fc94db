/*
 * Binds the fragment's map_view field to the required R.id.map_view view, cast to the map SDK's
 * MapView. On unbind it clears the field again, so the fragment no longer holds the view.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.ralsarex.lejia.R;

public class SimpleMapFragment$$ViewBinder<T extends SimpleMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_view, "field 'map_view'");
    target.map_view = finder.<MapView>castView(view, R.id.map_view, "field 'map_view'");
  }

  @Override public void unbind(T target) {
    target.map_view = null;
  }
}
