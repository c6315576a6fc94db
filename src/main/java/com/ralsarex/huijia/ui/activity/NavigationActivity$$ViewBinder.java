/*
 * Finds the required keyword search box by id, casts it to EditText and stores it in the
 * activity's et_key_word field; unbind sets that field back to null.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class NavigationActivity$$ViewBinder<T extends NavigationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_key_word, "field 'et_key_word'");
    target.et_key_word = (EditText) finder.castView(view, R.id.et_key_word, "field 'et_key_word'");
  }

  @Override public void unbind(T target) {
    target.et_key_word = null;
  }
}
