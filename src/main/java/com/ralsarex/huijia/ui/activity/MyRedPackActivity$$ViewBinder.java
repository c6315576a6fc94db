/*
 * Connects MyRedPackActivity to its layout. bind finds the four required views by id in source and
 * casts each into the target field of the same name; findRequiredView fails when a view is
 * missing. unbind sets all four fields back to null, after which the activity must not touch them.
 * No click listeners are attached here.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.view.RichLayout;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;

public class MyRedPackActivity$$ViewBinder<T extends MyRedPackActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_rich, "field 'layout_rich'");
    target.layout_rich = finder.castView(view, R.id.layout_rich, "field 'layout_rich'");
    view = finder.findRequiredView(source, R.id.srv_card_list, "field 'srv_card_list'");
    target.srv_card_list = finder.castView(view, R.id.srv_card_list, "field 'srv_card_list'");
    view = finder.findRequiredView(source, R.id.tv_no_text, "field 'tv_no_text'");
    target.tv_no_text = finder.castView(view, R.id.tv_no_text, "field 'tv_no_text'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
  }

  @Override
  public void unbind(T target) {
    target.layout_rich = null;
    target.srv_card_list = null;
    target.tv_no_text = null;
    target.ll_content = null;
  }
}
