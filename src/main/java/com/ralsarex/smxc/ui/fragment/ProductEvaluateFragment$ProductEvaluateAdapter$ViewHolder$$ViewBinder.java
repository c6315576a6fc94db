/*
 * Binds the seven views of one evaluation row to its view holder: the user photo and name, the
 * star rating, the text and time, the image strip and the end-of-list hint. Unlike the fragment's
 * binder it has no parent binder to call. bind looks each id up in the given source, and unbind
 * sets all seven fields back to null. Every view is required, so bind throws on a row layout that
 * lacks one of these ids or holds a view of another type.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.lejia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductEvaluateFragment$ProductEvaluateAdapter$ViewHolder$$ViewBinder<T extends ProductEvaluateFragment.ProductEvaluateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.iv_user_photo = ((CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_photo, "field \'iv_user_photo\'"), R.id.iv_user_photo, "field \'iv_user_photo\'"));
    target.tv_user_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field \'tv_user_name\'"), R.id.tv_user_name, "field \'tv_user_name\'");
    target.rb_evaluate_star = ((RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rb_evaluate_star, "field \'rb_evaluate_star\'"), R.id.rb_evaluate_star, "field \'rb_evaluate_star\'"));
    target.tv_evaluate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_evaluate, "field \'tv_evaluate\'"), R.id.tv_evaluate, "field \'tv_evaluate\'");
    target.tv_evaluate_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_evaluate_time, "field \'tv_evaluate_time\'"), R.id.tv_evaluate_time, "field \'tv_evaluate_time\'");
    target.ll_image_wrapper = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_image_wrapper, "field \'ll_image_wrapper\'"), R.id.ll_image_wrapper, "field \'ll_image_wrapper\'"));
    target.tv_no_more = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_more, "field \'tv_no_more\'"), R.id.tv_no_more, "field \'tv_no_more\'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the holder drop its references to the row's views.
    target.iv_user_photo = null;
    target.tv_user_name = null;
    target.rb_evaluate_star = null;
    target.tv_evaluate = null;
    target.tv_evaluate_time = null;
    target.ll_image_wrapper = null;
    target.tv_no_more = null;
  }
}
