/*
 * Binds the three text views of a fuel station list row to its view holder's fields and clears
 * them in unbind.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

/**
 * The target type is the holder nested in the adapter, so binding happens per row view, not per
 * fragment.
 */
public class FuelStationListFragment$FuelStationListAdapter$ViewHolder$$ViewBinder<T extends FuelStationListFragment.FuelStationListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string names the field in the error raised when the row layout lacks
        // this id.
        target.tv_name = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_name,
                        "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_distance = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_distance,
                        "field 'tv_distance'"), R.id.tv_distance,
                "field 'tv_distance'");
        target.tv_address = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_address,
                        "field 'tv_address'"), R.id.tv_address,
                "field 'tv_address'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.tv_name = null;
        target.tv_distance = null;
        target.tv_address = null;
    }
}
