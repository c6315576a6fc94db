/*
 * Connects an ImageDisplayActivity to its layout. bind stores the required pager view in lvp_image
 * and makes the close button call close through a debouncing click listener, and unbind clears
 * lvp_image. A missing id makes bind fail with the quoted description.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class ImageDisplayActivity$$ViewBinder<T extends com.ralsarex.smxc.ui.activity.ImageDisplayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvp_image, "field 'lvp_image'");
    target.lvp_image = finder.castView(view, R.id.lvp_image, "field 'lvp_image'");
    view = finder.findRequiredView(source, R.id.ib_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvp_image = null;
  }
}
