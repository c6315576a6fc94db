/*
 * Connects TestActivity to its layout. bind requires the wave_view and test views, stores the
 * first in mWaveView and sends clicks on the second to test(); unbind clears mWaveView.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.widget.WaveView;
import com.ralsarex.lejia.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the id is absent from the
    // source.
    view = (View) finder.findRequiredView(source, R.id.wave_view, "field 'mWaveView'");
    target.mWaveView = (WaveView) finder.castView(view, R.id.wave_view, "field 'mWaveView'");
    view = (View) finder.findRequiredView(source, R.id.test, "method 'test'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.test();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWaveView = null;
  }
}
