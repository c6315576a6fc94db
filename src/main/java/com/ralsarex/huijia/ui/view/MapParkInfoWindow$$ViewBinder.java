/*
 * Connects a MapParkInfoWindow to the views of its inflated content: bind looks up the three text
 * views and stores them in the target's fields, and wires the navigation button to navToPark.
 * unbind clears only the field references.
 */
package com.ralsarex.huijia.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MapParkInfoWindow$$ViewBinder<T extends MapParkInfoWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_park_name, "field 'tv_park_name'");
    target.tv_park_name = finder.castView(view, R.id.tv_park_name, "field 'tv_park_name'");
    view = finder.findRequiredView(source, R.id.tv_park_address, "field 'tv_park_address'");
    target.tv_park_address = finder.castView(view, R.id.tv_park_address, "field 'tv_park_address'");
    view = finder.findRequiredView(source, R.id.tv_park_phone, "field 'tv_park_phone'");
    target.tv_park_phone = finder.castView(view, R.id.tv_park_phone, "field 'tv_park_phone'");
    view = finder.findRequiredView(source, R.id.btn_park_nav, "method 'navToPark'");
    // The debouncing listener filters rapid repeat taps so navigation is not started twice; the
    // listener stays on the button after unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.navToPark();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_park_name = null;
    target.tv_park_address = null;
    target.tv_park_phone = null;
  }
}
