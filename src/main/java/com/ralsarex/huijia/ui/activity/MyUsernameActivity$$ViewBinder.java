/*
 * Wires MyUsernameActivity to its layout: bind finds the nickname input and the submit button by
 * id, stores them on the activity, and sends debounced button clicks to onSubmitClick; unbind
 * clears both fields so the activity stops holding the views.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MyUsernameActivity$$ViewBinder<T extends MyUsernameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
    target.et_username = finder.castView(view, R.id.et_username, "field 'et_username'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmitClick'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    // DebouncingOnClickListener filters out clicks that arrive in quick succession, so a double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_username = null;
    target.btn_submit = null;
  }
}
