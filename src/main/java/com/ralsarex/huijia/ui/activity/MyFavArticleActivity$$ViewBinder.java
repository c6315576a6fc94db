/*
 * Binds the favourite articles screen. It finds the required article RecyclerView and the no-data
 * layout by id, casts each to its widget type and stores them on the activity; unbind sets both
 * fields back to null.
 */
package com.ralsarex.huijia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class MyFavArticleActivity$$ViewBinder<T extends MyFavArticleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_article_list, "field 'rv_article_list'");
    target.rv_article_list = (RecyclerView) finder.castView(view, R.id.rv_article_list, "field 'rv_article_list'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
    target.rl_no_data = (RelativeLayout) finder.castView(view, R.id.rl_no_data, "field 'rl_no_data'");
  }

  @Override public void unbind(T target) {
    target.rv_article_list = null;
    target.rl_no_data = null;
  }
}
