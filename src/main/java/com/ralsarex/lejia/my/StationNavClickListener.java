/*
 * Click handler that launches an ACTION_VIEW intent for a geo: URI. The URI is built from the
 * station's latitude and longitude, with the station's encoded name as the q query.
 */
package com.ralsarex.lejia.my;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralsarex.lejia.R;
import com.ralsarex.huijia.bean.OilStationDetailVO;

/**
 * 加油站位置页信息窗的“导航”：用地图应用导航到加油站
 */
class StationNavClickListener implements View.OnClickListener {

	private final OilStationOnMapActivity activity;
	private final OilStationDetailVO station;

	StationNavClickListener(OilStationOnMapActivity activity, OilStationDetailVO station) {
		this.activity = activity;
		this.station = station;
	}

	@Override
	public void onClick(View v) {
		try {
			// Uri.encode keeps characters such as spaces or & in a name from breaking the query.
			// If no installed app handles the URI, the catch shows no_map_app instead of crashing.
			activity.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + station.getLat() + ","
					+ station.getLng() + "?q=" + Uri.encode(station.getName()))));
		} catch (ActivityNotFoundException e) {
			activity.showToastInfo(R.string.no_map_app);
		}
	}
}
