/*
 * Info-window click handler that closes the marker's info window, then asks a map app to open the
 * station's coordinates through a geo: view intent. The station and the marker are fixed at
 * construction, so each info window needs its own listener.
 */
package com.ralsarex.lejia.my;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.amap.api.maps.model.Marker;
import com.ralsarex.lejia.R;
import com.ralsarex.huijia.bean.OilStationDetailVO;

/**
 * 地图上加油站信息窗的“导航”：用地图应用导航到加油站
 */
class NavigateClickListener implements View.OnClickListener {

	private final OilStationListActivity activity;
	private final OilStationDetailVO station;
	private final Marker marker;

	NavigateClickListener(OilStationListActivity activity, OilStationDetailVO station, Marker marker) {
		this.activity = activity;
		this.station = station;
		this.marker = marker;
	}

	@Override
	public void onClick(View v) {
		marker.hideInfoWindow();
		try {
			// Example: lat 30.1, lng 120.2 and name "A B" give geo:30.1,120.2?q=A%20B. Encoding
			// the name keeps spaces and symbols from breaking the URI.
			activity.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + station.getLat() + ","
					+ station.getLng() + "?q=" + Uri.encode(station.getName()))));
		} catch (ActivityNotFoundException e) {
			activity.showToastInfo(R.string.no_map_app);
		}
	}
}
