/*
 * Connects QrCodeActivity to its layout: bind finds the required iv_qr_code view in source, casts
 * it to the field's type and stores it on the target, and unbind clears that field again.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class QrCodeActivity$$ViewBinder<T extends QrCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'iv_qr_code'");
    target.iv_qr_code = finder.castView(view, R.id.iv_qr_code, "field 'iv_qr_code'");
  }

  @Override
  public void unbind(T target) {
    target.iv_qr_code = null;
  }
}
