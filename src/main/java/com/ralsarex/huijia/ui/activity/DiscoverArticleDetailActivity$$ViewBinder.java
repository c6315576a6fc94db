/*
 * Runs the parent binder first, then makes a tap on ib_collection call starUrl through
 * ButterKnife's debouncing listener, which drops rapid repeat clicks. unbind only delegates,
 * because this binder sets no field of its own.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class DiscoverArticleDetailActivity$$ViewBinder<T extends DiscoverArticleDetailActivity> extends SynCookieWebActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    ((View) finder.findRequiredView(source, R.id.ib_collection, "method 'starUrl'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.starUrl();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
  }
}
