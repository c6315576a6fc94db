/*
 * Binds the title TextView and banner LinearLayout of a VerticalBannerDialog to its fields by id
 * through ButterKnife's Finder; findRequiredView fails if either view is absent.
 */
package com.ralsarex.huijia.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class VerticalBannerDialog$$ViewBinder<T extends VerticalBannerDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.ll_banner_wrapper, "field 'll_banner_wrapper'");
        target.ll_banner_wrapper = finder.castView(view, R.id.ll_banner_wrapper, "field 'll_banner_wrapper'");
    }

    /**
     * Clears both fields so the target stops holding the views.
     */
    @Override public void unbind(T target) {
        target.tv_title = null;
        target.ll_banner_wrapper = null;
    }
}
