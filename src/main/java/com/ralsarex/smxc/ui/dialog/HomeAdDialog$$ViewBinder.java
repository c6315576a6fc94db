/*
 * Connects HomeAdDialog to its layout. bind stores the looping banner in banner_image and sends
 * close-button clicks to onClick(), which dismisses the dialog. unbind clears banner_image.
 */
package com.ralsarex.smxc.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.view.LoopBanner;
import com.ralsarex.lejia.R;

public class HomeAdDialog$$ViewBinder<T extends HomeAdDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_image, "field 'banner_image'");
    // showAd calls methods on this field, so it has to be bound before a load completes.
    target.banner_image = finder.castView(view, R.id.banner_image, "field 'banner_image'");
    view = finder.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.banner_image = null;
  }
}
