/*
 * Connects the three option views of the picture-source dialog layout to the dialog's handler
 * methods using ButterKnife. bind looks up each view in source as a required view and gives it a
 * debounced click listener that calls onChooseCamera, onChoosePhoto or cancelDialog on the target.
 * unbind has nothing to clear because no view fields are stored.
 */
package com.ralsarex.huijia.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class ChoosePicDialog$$ViewBinder<T extends ChoosePicDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the string names the handler in
    // that error message.
    view = finder.findRequiredView(source, R.id.tv_option_one, "method 'onChooseCamera'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onChooseCamera();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_option_two, "method 'onChoosePhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onChoosePhoto();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_dialog_cancel, "method 'cancelDialog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.cancelDialog();
        }
      });
  }

  @Override public void unbind(T view) {
  }
}
