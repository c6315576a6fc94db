/*
 * Binds WeatherPopView's two TextView fields from its content view by id, and clears them on
 * unbind. findRequiredView fails with the quoted field name if an id is missing from the layout.
 */
package com.ralsarex.huijia.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class WeatherPopView$$ViewBinder<T extends WeatherPopView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_temperature, "field 'tv_temperature'");
        target.tv_temperature = finder.castView(view, R.id.tv_temperature, "field 'tv_temperature'");
        view = finder.findRequiredView(source, R.id.tv_air_quality, "field 'tv_air_quality'");
        target.tv_air_quality = finder.castView(view, R.id.tv_air_quality, "field 'tv_air_quality'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields drops the popup's references to the inflated views.
        target.tv_temperature = null;
        target.tv_air_quality = null;
    }
}
