/*
 * Wires CouponCenterActivity to its layout. Three views go into its fields, with
 * layout_banner_wrapper kept as an uncast View, and the tv_my_coupon view gets a click listener
 * that calls toMyCouponView. unbind clears the three fields only; the click listener stays
 * attached to the view.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.view.LoopBanner;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;
import com.ralsarex.lejia.R;

public class CouponCenterActivity$$ViewBinder<T extends CouponCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_banner, "field 'layout_banner'");
    target.layout_banner = finder.castView(view, R.id.layout_banner, "field 'layout_banner'");
    view = finder.findRequiredView(source, R.id.layout_banner_wrapper, "field 'layout_banner_wrapper'");
    target.layout_banner_wrapper = view;
    view = finder.findRequiredView(source, R.id.srv_coupon_list, "field 'srv_coupon_list'");
    target.srv_coupon_list = finder.castView(view, R.id.srv_coupon_list, "field 'srv_coupon_list'");
    view = finder.findRequiredView(source, R.id.tv_my_coupon, "method 'toMyCouponView'");
    // DebouncingOnClickListener is ButterKnife's listener that drops clicks arriving right after
    // one it has just handled, so a fast double tap opens the page once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toMyCouponView();
        }
      });
  }

  @Override public void unbind(T target) {
    target.layout_banner = null;
    target.layout_banner_wrapper = null;
    target.srv_coupon_list = null;
  }
}
