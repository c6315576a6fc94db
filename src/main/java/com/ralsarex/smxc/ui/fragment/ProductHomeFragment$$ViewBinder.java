/*
 * Binds ProductHomeFragment's title tab strip, title view and two order buttons, and wires three
 * clicks to its methods: the VIP button to open_vip, the order button to clickToNextStep and the
 * back view to onBackButtonPressed. Each click goes through a DebouncingOnClickListener, which
 * drops a click that follows another too closely. Every view is required, so bind throws when the
 * layout lacks one. unbind clears only the four fields, and the listeners stay on their views.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.view.TitleTabWithStripLayout;
import com.ralsarex.lejia.R;

public class ProductHomeFragment$$ViewBinder<T extends ProductHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.title_tab = ((TitleTabWithStripLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_tab, "field \'title_tab\'"), R.id.title_tab, "field \'title_tab\'"));
    target.tv_title = ((View) finder.findRequiredView(source, R.id.tv_title, "field \'tv_title\'"));
    // The same view is looked up once and serves as both the field and the click source.
    View view = (View) finder.findRequiredView(source, R.id.btn_open_vip, "field \'btn_open_vip\' and method \'open_vip\'");
    target.btn_open_vip = ((Button) finder.castView(view, R.id.btn_open_vip, "field \'btn_open_vip\'"));
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.open_vip();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_ok, "field \'btn_ok\' and method \'clickToNextStep\'");
    target.btn_ok = ((Button) finder.castView(view, R.id.btn_ok, "field \'btn_ok\'"));
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToNextStep();
      }
    });
    ((View) finder.findRequiredView(source, R.id.back, "method \'onBackButtonPressed\'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonPressed();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title_tab = null;
    target.tv_title = null;
    target.btn_open_vip = null;
    target.btn_ok = null;
  }
}
