/*
 * Connects a MapShopInfoPopWindow to its inflated content: bind finds the shop image and three
 * text views and stores them in the target's fields, then wires three tappable areas to onService,
 * onInfo and onNavigation. unbind clears the four field references but leaves the click listeners
 * in place.
 */
package com.ralsarex.huijia.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MapShopInfoPopWindow$$ViewBinder<T extends MapShopInfoPopWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks the id, so the
    // layout and the target's fields must stay in step.
    view = finder.findRequiredView(source, R.id.iv_shop, "field 'iv_shop'");
    target.iv_shop = finder.castView(view, R.id.iv_shop, "field 'iv_shop'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tv_shop_address'");
    target.tv_shop_address = finder.castView(view, R.id.tv_shop_address, "field 'tv_shop_address'");
    view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'tv_shop_phone'");
    target.tv_shop_phone = finder.castView(view, R.id.tv_shop_phone, "field 'tv_shop_phone'");
    view = finder.findRequiredView(source, R.id.fl_service, "method 'onService'");
    // Each action sits behind a debouncing listener, so rapid repeat taps on the same area are
    // filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onService();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_info, "method 'onInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_nav, "method 'onNavigation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onNavigation();
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_shop = null;
    target.tv_shop_name = null;
    target.tv_shop_address = null;
    target.tv_shop_phone = null;
  }
}
