/*
 * Binds WashCardInstructionActivity's only field, tv_instruction, to the view with that id in the
 * source; findRequiredView fails if the view is missing. unbind sets the field back to null.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class WashCardInstructionActivity$$ViewBinder<T extends WashCardInstructionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_instruction, "field 'tv_instruction'");
    target.tv_instruction = finder.<TextView>castView(view, R.id.tv_instruction, "field 'tv_instruction'");
  }

  @Override public void unbind(T target) {
    target.tv_instruction = null;
  }
}
