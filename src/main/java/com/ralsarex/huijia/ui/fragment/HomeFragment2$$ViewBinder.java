/*
 * Connects a HomeFragment2 to its inflated layout. bind looks up each required view by id in
 * source, casts it to the type of the target field and stores it, and attaches debounced click
 * listeners that forward to the fragment's handler methods. unbind later clears exactly the
 * fourteen fields that bind set, so bind must run first and the fragment must not use those fields
 * after unbind. Views that only get a click listener are never stored, so unbind has nothing to
 * clear for them.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

/**
 * Generic over T, so the same binder serves HomeFragment2 and any subclass. Fields and handlers
 * are reached directly, so they must stay non-private in the fragment.
 */
public class HomeFragment2$$ViewBinder<T extends com.ralsarex.huijia.ui.fragment.HomeFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every view that needs both a field and a listener, so each lookup is done once
    // and the same instance gets both.
    View view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'toCityListActivity'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    // The debounced listener drops rapid repeat taps, so a burst of taps on the city label does
    // not start several city list screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCityListActivity();
      }
    });
    target.ll_container = finder.castView(finder.findRequiredView(source, R.id.ll_container, "field 'll_container'"), R.id.ll_container, "field 'll_container'");
    target.layout_rich = finder.castView(finder.findRequiredView(source, R.id.layout_rich, "field 'layout_rich'"), R.id.layout_rich, "field 'layout_rich'");
    target.layout_ptr = finder.castView(finder.findRequiredView(source, R.id.layout_ptr, "field 'layout_ptr'"), R.id.layout_ptr, "field 'layout_ptr'");
    target.obv_scroll = finder.castView(finder.findRequiredView(source, R.id.obv_scroll, "field 'obv_scroll'"), R.id.obv_scroll, "field 'obv_scroll'");
    target.tv_unread_num = finder.castView(finder.findRequiredView(source, R.id.tv_unread_num, "field 'tv_unread_num'"), R.id.tv_unread_num, "field 'tv_unread_num'");
    view = finder.findRequiredView(source, R.id.ll_location_tip, "field 'll_location_tip' and method 'gotoOpenAreaPage'");
    // Assigned without castView because the field is declared as a plain View.
    target.ll_location_tip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoOpenAreaPage();
      }
    });
    target.tv_location_tip = finder.castView(finder.findRequiredView(source, R.id.tv_location_tip, "field 'tv_location_tip'"), R.id.tv_location_tip, "field 'tv_location_tip'");
    target.layout_top_0 = finder.castView(finder.findRequiredView(source, R.id.layout_top_0, "field 'layout_top_0'"), R.id.layout_top_0, "field 'layout_top_0'");
    target.menu_vip = finder.castView(finder.findRequiredView(source, R.id.menu_vip, "field 'menu_vip'"), R.id.menu_vip, "field 'menu_vip'");
    target.tv_msg_0 = finder.castView(finder.findRequiredView(source, R.id.tv_msg_0, "field 'tv_msg_0'"), R.id.tv_msg_0, "field 'tv_msg_0'");
    target.tv_msg_1 = finder.castView(finder.findRequiredView(source, R.id.tv_msg_1, "field 'tv_msg_1'"), R.id.tv_msg_1, "field 'tv_msg_1'");
    target.tv_msg_time_0 = finder.castView(finder.findRequiredView(source, R.id.tv_msg_time_0, "field 'tv_msg_time_0'"), R.id.tv_msg_time_0, "field 'tv_msg_time_0'");
    target.tv_msg_time_1 = finder.castView(finder.findRequiredView(source, R.id.tv_msg_time_1, "field 'tv_msg_time_1'"), R.id.tv_msg_time_1, "field 'tv_msg_time_1'");
    // From here on the views only get listeners and are not kept in fields.
    view = finder.findRequiredView(source, R.id.tv_house_keeper, "method 'gotoOpenButler'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoOpenButler();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vip_rights, "method 'gotoVipRights'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoVipRights();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_vip_news, "method 'gotoVipNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoVipNews();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_message, "method 'openMessagePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMessagePage();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the view tree. Fragment code that runs later, such as delayed
    // posts, has to check these fields for null.
    target.tv_city = null;
    target.ll_container = null;
    target.layout_rich = null;
    target.layout_ptr = null;
    target.obv_scroll = null;
    target.tv_unread_num = null;
    target.ll_location_tip = null;
    target.tv_location_tip = null;
    target.layout_top_0 = null;
    target.menu_vip = null;
    target.tv_msg_0 = null;
    target.tv_msg_1 = null;
    target.tv_msg_time_0 = null;
    target.tv_msg_time_1 = null;
  }
}
