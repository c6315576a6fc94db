/*
 * Looks up the four views that CancelOrderActivity needs from the given source and stores them in
 * its fields. unbind clears those fields again.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.ui.view.NoScrollListView;
import com.ralsarex.lejia.R;

public class CancelOrderActivity$$ViewBinder<T extends CancelOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout. btn_submit is stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = view;
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btn_more'");
    target.btn_more = finder.castView(view, R.id.btn_more, "field 'btn_more'");
    view = finder.findRequiredView(source, R.id.et_other, "field 'et_other'");
    target.et_other = finder.castView(view, R.id.et_other, "field 'et_other'");
    view = finder.findRequiredView(source, R.id.reason_list, "field 'reason_list'");
    target.reason_list = finder.castView(view, R.id.reason_list, "field 'reason_list'");
  }

  /**
   * Nulls every bound field so the target stops holding the views.
   */
  @Override public void unbind(T target) {
    target.btn_submit = null;
    target.btn_more = null;
    target.et_other = null;
    target.reason_list = null;
  }
}
