/*
 * Wires the member-cards screen's four annotated fields to views in its inflated layout, and
 * clears them again on unbind. Each lookup is required, so bind fails if the layout lacks any of
 * the four ids, and the error names the field.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class MyMemberCardsActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.MyMemberCardsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  /**
   * Nulls every field that bind set, so the target no longer holds views after unbinding.
   */
  @Override public void unbind(T target) {
    target.layout_rich = null;
    target.srv_card_list = null;
    target.tv_no_text = null;
    target.ll_content = null;
  }
}
