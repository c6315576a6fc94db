/*
 * Connects CouponPackageShareDialog to its layout. bind stores the share button in the dialog's
 * btn_share field and sends close-button clicks to close(). unbind clears btn_share.
 */
package com.ralsarex.smxc.ui.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class CouponPackageShareDialog$$ViewBinder<T extends CouponPackageShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btn_share'");
    // setShareListener dereferences this field, so it can be called only between bind and unbind.
    target.btn_share = finder.castView(view, R.id.btn_share, "field 'btn_share'");
    view = finder.findRequiredView(source, R.id.btn_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override public void unbind(T target) {
    target.btn_share = null;
  }
}
