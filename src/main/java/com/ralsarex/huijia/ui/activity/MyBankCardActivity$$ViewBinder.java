/*
 * Connects the views of MyBankCardActivity's inflated layout to its fields and sends two button
 * clicks to its methods. unbind clears every field again. bind looks up each id through the
 * Finder, which fails when a required view is missing, then casts the view to the field's type.
 * For btn_add and btn_opera it also installs a DebouncingOnClickListener that calls add or opera.
 * adv_layout is assigned uncast because its field is a plain View. unbind is meant to follow bind,
 * and it sets all seven view references back to null.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

// Generated code from Butter Knife. Do not modify!
public class MyBankCardActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.MyBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srv_list, "field 'srvList'");
    target.srvList = finder.castView(view, R.id.srv_list, "field 'srvList'");
    // The view found here serves as both the btnAdd field and the click target, so the listener
    // sits on exactly the button the activity holds.
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'add'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.add();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.btn_opera, "field 'btnOpera' and method 'opera'");
    target.btnOpera = finder.castView(view, R.id.btn_opera, "field 'btnOpera'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.opera();
        }
      });
    view = finder.findRequiredView(source, R.id.add_layout, "field 'addLayout'");
    target.addLayout = finder.castView(view, R.id.add_layout, "field 'addLayout'");
    view = finder.findRequiredView(source, R.id.layout_menu_adv, "field 'layout_menu_adv'");
    target.layout_menu_adv = finder.castView(view, R.id.layout_menu_adv, "field 'layout_menu_adv'");
    view = finder.findRequiredView(source, R.id.adv_layout, "field 'adv_layout'");
    target.adv_layout = view;
  }

  @Override public void unbind(T target) {
    target.srvList = null;
    target.btnAdd = null;
    target.rlContent = null;
    target.btnOpera = null;
    target.addLayout = null;
    target.layout_menu_adv = null;
    target.adv_layout = null;
  }
}
