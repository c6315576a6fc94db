/*
 * Connects an AddressMapActivity to its views. bind looks up the map view, the address list and
 * the search field by id and stores them on the target, then routes debounced taps on the search
 * button to searchAddress. unbind clears the three stored views.
 */
package com.ralsarex.smxc.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;
import com.ralsarex.lejia.R;

public class AddressMapActivity$$ViewBinder<T extends AddressMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.map_view, "field 'map_view'");
    target.map_view = (MapView) finder.castView(view, R.id.map_view, "field 'map_view'");
    view = (View) finder.findRequiredView(source, R.id.rv_address_list, "field 'rv_address_list'");
    target.rv_address_list = (RecyclerView) finder.castView(view, R.id.rv_address_list, "field 'rv_address_list'");
    view = (View) finder.findRequiredView(source, R.id.et_search_key, "field 'et_search_key'");
    target.et_search_key = (EditText) finder.castView(view, R.id.et_search_key, "field 'et_search_key'");
    // The search button is not kept as a field; only its click listener is installed.
    view = (View) finder.findRequiredView(source, R.id.btn_search, "method 'searchAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchAddress();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.map_view = null;
    target.rv_address_list = null;
    target.et_search_key = null;
  }
}
