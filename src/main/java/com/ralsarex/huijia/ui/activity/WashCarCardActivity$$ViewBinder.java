/*
 * Binds four views of WashCarCardActivity to its annotated fields by id and routes clicks on the
 * map/list button to switchButtonClick. unbind clears the same four fields so the activity no
 * longer holds its views. Each lookup uses findRequiredView, so a missing id fails at bind time,
 * and the quoted description names the field in that error.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.view.DropDownLayout;
import com.ralsarex.huijia.ui.view.LoopBanner;

public class WashCarCardActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.WashCarCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The map/list button is looked up once and serves both as a field and as the click source.
    view = finder.findRequiredView(source, R.id.ib_map_list, "field 'ib_map_list' and method 'switchButtonClick'");
    target.ib_map_list = finder.castView(view, R.id.ib_map_list, "field 'ib_map_list'");
    // The debouncing listener drops rapid repeat clicks, so one tap toggles the map and list only
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.switchButtonClick();
        }
      });
    // The remaining three views are bound only as fields, with no listeners.
    view = finder.findRequiredView(source, R.id.loop_banner, "field 'loop_banner'");
    target.loop_banner = finder.castView(view, R.id.loop_banner, "field 'loop_banner'");
    view = finder.findRequiredView(source, R.id.ll_commodity_card, "field 'll_commodity_card'");
    target.ll_commodity_card = finder.castView(view, R.id.ll_commodity_card, "field 'll_commodity_card'");
    view = finder.findRequiredView(source, R.id.layout_dropdown_menu, "field 'layout_dropdown_menu'");
    target.layout_dropdown_menu = finder.castView(view, R.id.layout_dropdown_menu, "field 'layout_dropdown_menu'");
  }

  @Override
  public void unbind(T target) {
    target.ib_map_list = null;
    target.loop_banner = null;
    target.ll_commodity_card = null;
    target.layout_dropdown_menu = null;
  }
}
