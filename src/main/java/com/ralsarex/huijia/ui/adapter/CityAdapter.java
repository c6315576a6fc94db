/*
 * Exposes CityListAdapter2 under other method names. Each method passes its arguments unchanged to
 * the parent, and setOnCityClickListener adapts a two-method page listener to the parent's
 * CityClickListener.
 */
package com.ralsarex.huijia.ui.adapter;

import android.content.Context;

import com.ralsarex.huijia.bean.City;

import java.util.ArrayList;

/**
 * 城市选择列表，同 {@link CityListAdapter2}。
 */
public class CityAdapter extends CityListAdapter2 {

    public CityAdapter(Context context) {
        super(context);
    }

    public void setData(ArrayList<City> allCities, ArrayList<City> hotCities) {
        setCities(allCities, hotCities);
    }

    public void setLocationState(int state, City city) {
        setLocateState(state, city);
    }

    public int getPositionForSection(String letter) {
        return getPositionForLetter(letter);
    }

    public void setOnCityClickListener(final OnCityClickListener listener) {
        // The wrapper calls listener without a null check, so a null listener fails as soon as the
        // parent reports a city pick or a locate retry.
        setListener(new CityClickListener() {
            @Override
            public void onRetryLocate() {
                listener.onLocateClick();
            }

            @Override
            public void onCitySelected(City city) {
                listener.onCityClick(city);
            }
        });
    }

    public interface OnCityClickListener {
        void onCityClick(City city);

        void onLocateClick();
    }
}
