/*
 * Lists oil stations, one row for each OilStationDetailVO. setData replaces the backing list and
 * asks the list view to redraw. getView reuses a row when one is passed in and fills its four text
 * fields from the station at that position. The price field shows only the first entry of the
 * station's price list, as the oil type, a "#" and the formatted price. It is blanked when that
 * list is null or empty.
 */
package com.ralsarex.lejia.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.huijia.bean.OilStationDetailVO;

import java.util.ArrayList;

/**
 * 加油站列表：名称、地址、距离、第一种油的价格
 */
public class StationAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Starts empty so getCount returns 0 before setData is first called.
	 */
	private ArrayList<OilStationDetailVO> stations = new ArrayList<OilStationDetailVO>();

	public StationAdapter(Context context) {
		this.context = context;
	}

	public void setData(ArrayList<OilStationDetailVO> stations) {
		// The caller's list is held by reference, not copied, so later changes to it show after
		// the next notifyDataSetChanged.
		this.stations = stations;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return stations.size();
	}

	@Override
	public Object getItem(int position) {
		return stations.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position, so ids are not stable across calls to setData.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when no recycled row is offered; passing parent with false gives
			// layout params without attaching the row yet.
			convertView = LayoutInflater.from(context).inflate(R.layout.my_station_item, parent, false);
		}
		OilStationDetailVO station = stations.get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(station.getName());
		((TextView) convertView.findViewById(R.id.tv_address)).setText(station.getAddress());
		((TextView) convertView.findViewById(R.id.tv_distance)).setText(
				context.getString(R.string.distance_meter, station.getDistance()));
		TextView price = (TextView) convertView.findViewById(R.id.tv_price);
		if (station.getOilPriceList() != null && !station.getOilPriceList().isEmpty()) {
			price.setText(station.getOilPriceList().get(0).getOilType() + "# "
					+ AmountFormatter.formatPrice(station.getOilPriceList().get(0).getOilPrice()));
		} else {
			// Clearing is needed because a recycled row may still show the previous station's
			// price.
			price.setText("");
		}
		return convertView;
	}
}
