/*
 * Connects an AddAddressWithMapActivity's list and search field to its fields, and its search
 * field, back view and search button to handler methods, clearing the two fields on unbind.
 * findRequiredView throws when an id is missing from the layout, and each listener is a
 * DebouncingOnClickListener, which ignores a click arriving right after another.
 */
package com.ralsarex.smxc.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class AddAddressWithMapActivity$$ViewBinder<T extends AddAddressWithMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_his_address_list, "field 'rv_his_address_list'");
    target.rv_his_address_list = finder.castView(view, R.id.rv_his_address_list, "field 'rv_his_address_list'");
    // Tapping the search field itself calls hideMap, which swaps the map for the list.
    view = finder.findRequiredView(source, R.id.et_search_key, "field 'et_search_key' and method 'hideMap'");
    target.et_search_key = finder.castView(view, R.id.et_search_key, "field 'et_search_key'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideMap();
      }
    });
    // The back and search views are looked up only to attach click handlers; no field holds them.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'searchAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchAddress();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rv_his_address_list = null;
    target.et_search_key = null;
  }
}
