/*
 * Generated binder for OrderHomeActivity: bind finds the tv_title view, assigns it to the
 * activity's field and routes clicks on it to titleClick; unbind sets that field back to null.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class OrderHomeActivity$$ViewBinder<T extends OrderHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'titleClick'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // Clicks that come right after a handled one are dropped by the debouncing listener, so one
    // burst of taps opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.titleClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
  }
}
