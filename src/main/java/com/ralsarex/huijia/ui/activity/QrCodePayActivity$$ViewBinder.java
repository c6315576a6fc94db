/*
 * Binds QrCodePayActivity to its layout: three view fields are looked up, cast and stored on the
 * target, and the two buttons get click listeners that call the activity's userScanToPay and
 * selectShopToPay. Each lookup uses findRequiredView, so a view missing from the layout fails the
 * whole bind with the description passed alongside it. unbind only nulls the three fields; the
 * button listeners stay attached to their views.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class QrCodePayActivity$$ViewBinder<T extends QrCodePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tv_refresh'");
    target.tv_refresh = finder.castView(view, R.id.tv_refresh, "field 'tv_refresh'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'iv_qr_code'");
    target.iv_qr_code = finder.castView(view, R.id.iv_qr_code, "field 'iv_qr_code'");
    view = finder.findRequiredView(source, R.id.tv_instruction, "field 'tv_instruction'");
    target.tv_instruction = finder.castView(view, R.id.tv_instruction, "field 'tv_instruction'");
    // The button views are only given listeners and are not stored, because the activity declares
    // no field for them.
    view = finder.findRequiredView(source, R.id.tbtn_user_scan, "method 'userScanToPay'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userScanToPay();
      }
    });
    view = finder.findRequiredView(source, R.id.tbtn_select_shop, "method 'selectShopToPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShopToPay();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_refresh = null;
    target.iv_qr_code = null;
    target.tv_instruction = null;
  }
}
