/*
 * Connects SmxcEvaluateActivity's layout to its fields. bind finds each required view by id and
 * casts it into the target field, and unbind nulls the same six fields. Only the submit button
 * also gets a debouncing click listener, which forwards to target.onClick.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.view.FlowLayout;
import com.ralsarex.lejia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SmxcEvaluateActivity$$ViewBinder<T extends SmxcEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mFlowLayout = finder.castView((View) finder.findRequiredView(source, R.id.flowlayout, "field 'mFlowLayout'"), R.id.flowlayout, "field 'mFlowLayout'");
    // btn_submit is both a field and the click source, so one lookup feeds both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rb_evaluate = finder.castView((View) finder.findRequiredView(source, R.id.rb_evaluate, "field 'rb_evaluate'"), R.id.rb_evaluate, "field 'rb_evaluate'");
    target.et_momo = finder.castView((View) finder.findRequiredView(source, R.id.et_momo, "field 'et_momo'"), R.id.et_momo, "field 'et_momo'");
    target.tv_worker = finder.castView((View) finder.findRequiredView(source, R.id.tv_worker, "field 'tv_worker'"), R.id.tv_worker, "field 'tv_worker'");
    target.iv_photo = finder.castView((View) finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'"), R.id.iv_photo, "field 'iv_photo'");
  }

  /**
   * Listeners set in bind stay on the views; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.mFlowLayout = null;
    target.btn_submit = null;
    target.rb_evaluate = null;
    target.et_momo = null;
    target.tv_worker = null;
    target.iv_photo = null;
  }
}
