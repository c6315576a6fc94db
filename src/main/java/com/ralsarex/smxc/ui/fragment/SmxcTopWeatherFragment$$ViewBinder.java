/*
 * Binds SmxcTopWeatherFragment's four text views by id. It also makes tv_instruction open the menu
 * through a debounced click that calls showMenu(). unbind only nulls the fields; the click
 * listener stays on the view.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class SmxcTopWeatherFragment$$ViewBinder<T extends SmxcTopWeatherFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_weather_temp, "field 'tv_weather_temp'");
        target.tv_weather_temp = finder.castView(view, R.id.tv_weather_temp, "field 'tv_weather_temp'");
        view = finder.findRequiredView(source, R.id.tv_weather_desc, "field 'tv_weather_desc'");
        target.tv_weather_desc = finder.castView(view, R.id.tv_weather_desc, "field 'tv_weather_desc'");
        view = finder.findRequiredView(source, R.id.tv_weather_wash_car, "field 'tv_weather_wash_car'");
        target.tv_weather_wash_car = finder.castView(view, R.id.tv_weather_wash_car, "field 'tv_weather_wash_car'");
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.tv_instruction, "field 'tv_instruction' and method 'showMenu'");
        target.tv_instruction = finder.castView(view, R.id.tv_instruction, "field 'tv_instruction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showMenu();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_weather_temp = null;
        target.tv_weather_desc = null;
        target.tv_weather_wash_car = null;
        target.tv_instruction = null;
    }
}
