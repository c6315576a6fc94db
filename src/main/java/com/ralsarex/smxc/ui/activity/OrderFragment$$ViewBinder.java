/*
 * Generated binder for OrderFragment: bind looks up the tv_title view, stores it in the target's
 * field and sends its clicks to titleClick; unbind clears that field.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'titleClick'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // A DebouncingOnClickListener ignores taps arriving right after one it already handled, so
    // quick double taps call titleClick once.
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
