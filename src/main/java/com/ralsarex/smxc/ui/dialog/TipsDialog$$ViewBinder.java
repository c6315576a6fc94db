package com.ralsarex.smxc.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.lejia.R;

/**
 * Binds TipsDialog's three views for ButterKnife. bind looks up the rl_close, iv_pic and tv_title
 * ids in source as required views, using the quoted field name in the error if one is missing, and
 * casts each into the matching field. unbind nulls the same three fields so the dialog no longer
 * references those views.
 */
public class TipsDialog$$ViewBinder<T extends TipsDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_close, "field 'rl_close'");
        target.rl_close = finder.castView(view, R.id.rl_close, "field 'rl_close'");
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
        target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    }

    @Override
    public void unbind(T target) {
        target.rl_close = null;
        target.iv_pic = null;
        target.tv_title = null;
    }
}
