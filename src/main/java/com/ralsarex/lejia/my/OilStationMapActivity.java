/*
 * Map fragment that returns its own inflated layout in place of the default map view.
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.SupportMapFragment;
import com.ralsarex.lejia.R;

public class OilStationMapActivity extends SupportMapFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_oil_station_map, container, false);
	}
}
