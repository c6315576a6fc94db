/*
 * Fills a rescue-type grid cell's holder: bind casts the required tv_type and iv_icon views into
 * the holder, and unbind clears both references again.
 */
package com.ralsarex.huijia.ui.activity;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class AccurateRescueActivity$RescueTypeAdapter$ViewHolder$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.AccurateRescueActivity.RescueTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A cell layout without either id fails here with the quoted field name in the error.
        target.tv_type =
                finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
        target.iv_icon =
                finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'"), R.id.iv_icon, "field 'iv_icon'");
    }

    public void unbind(T target) {
        target.tv_type = null;
        target.iv_icon = null;
    }
}
