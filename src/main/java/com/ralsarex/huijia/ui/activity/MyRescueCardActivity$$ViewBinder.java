/*
 * Wires MyRescueCardActivity to its layout. bind fetches five required views by id from source and
 * casts each into the target field of the same name. It also gives the add button a debounced
 * listener that calls onClick on the activity. unbind nulls the five fields, so they are valid
 * only between bind and unbind.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.view.RichLayout;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;

public class MyRescueCardActivity$$ViewBinder<T extends MyRescueCardActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_add, "field 'ib_add' and method 'onClick'");
    target.ib_add = finder.castView(view, R.id.ib_add, "field 'ib_add'");
    // The debouncing wrapper ignores repeated clicks in quick succession, so a double tap opens
    // the add page once. It is attached to ib_add before view is reused for the next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_text, "field 'tv_no_text'");
    target.tv_no_text = finder.castView(view, R.id.tv_no_text, "field 'tv_no_text'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
    view = finder.findRequiredView(source, R.id.layout_rich, "field 'layout_rich'");
    target.layout_rich = finder.castView(view, R.id.layout_rich, "field 'layout_rich'");
    view = finder.findRequiredView(source, R.id.srv_card_list, "field 'srv_card_list'");
    target.srv_card_list = finder.castView(view, R.id.srv_card_list, "field 'srv_card_list'");
  }

  @Override
  public void unbind(T target) {
    target.ib_add = null;
    target.tv_no_text = null;
    target.ll_content = null;
    target.layout_rich = null;
    target.srv_card_list = null;
  }
}
