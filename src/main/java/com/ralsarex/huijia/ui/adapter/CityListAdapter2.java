/*
 * Backs a city picker list in which the first row shows the location status, the second row holds
 * a grid of hot cities, and the remaining rows are cities with a letter header at the start of
 * each group. setCities builds the rows and a letter-to-position map that getPositionForLetter
 * uses for index jumps, and setLocateState updates the first row. Clicks on all three kinds of row
 * go to one CityClickListener, either as a chosen City or as a request to retry locating.
 */
package com.ralsarex.huijia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.City;
import com.ralsarex.huijia.util.CityIndexUtils;
import com.ralsarex.huijia.ui.widget.WrapHeightGridView;

import java.util.ArrayList;
import java.util.HashMap;

public class CityListAdapter2 extends BaseAdapter {

	/**
	 * Matches the three values getItemViewType returns: 0 for the location row, 1 for the hot-city
	 * row and 2 for ordinary city rows.
	 */
	private static final int VIEW_TYPE_COUNT = 3;

	private Context context;
	private LayoutInflater inflater;

	private ArrayList<City> cities;
	private ArrayList<City> hotCities;
	private HashMap<String, Integer> letterIndex;
	private String[] sectionLetters;

	// 111: locating, 666: locate failed, 888: located
	private int locateState = 111;
	/**
	 * This city is shown, and passed on when tapped, while locateState is 888; it is read only in
	 * that state.
	 */
	private City selectedCity;

	private CityClickListener listener;

	public CityListAdapter2(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Inserts two placeholder entries at positions 0 and 1 into the list it is given, so the
	 * caller's list grows by two and city data starts at position 2; a null list becomes a list
	 * holding only the placeholders. It then records, for each index letter, the first position
	 * where it appears by comparing each entry's letter with the one before it. For example, if
	 * the cities after the placeholders have letters A, A, B, then A maps to 2 and B maps to 4,
	 * provided the placeholder at position 1 has a different letter.
	 */
	public void setCities(ArrayList<City> cityList,
			ArrayList<City> hotCityList) {
		this.cities = cityList;
		this.hotCities = hotCityList;
		if (this.cities == null) {
			this.cities = new ArrayList<>();
		}
		this.cities.add(0, new City("定位", "0"));
		this.cities.add(1, new City("热门", "1"));
		int N = this.cities.size();
		this.letterIndex = new HashMap<>();
		this.sectionLetters = new String[N];
		// Remember the first position of each index letter
		for (int index = 0; index < N; index++) {
			String letter = CityIndexUtils.getIndexLetter(this.cities
					.get(index).getPinyin());
			String preLetter = index >= 1 ? CityIndexUtils.getIndexLetter(this.cities
					.get(index - 1).getPinyin()) : "";
			if (!TextUtils.equals(letter, preLetter)) {
				this.letterIndex.put(letter, index);
				this.sectionLetters[index] = letter;
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Replaces both the state and the city, then redraws so that row 0 shows the new text; pass a
	 * non-null city with 888, because getView reads its name in that state.
	 */
	public void setLocateState(int newState, City city) {
		this.locateState = newState;
		this.selectedCity = city;
		notifyDataSetChanged();
	}

	/**
	 * Returns -1 for a letter with no group; letterIndex is built only by setCities, so setCities
	 * must run first.
	 */
	public int getPositionForLetter(String letter) {
		Integer position = this.letterIndex.get(letter);
		return position == null ? -1 : position;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		// Positions 0 and 1 keep their own types, and every later position shares type 2.
		return position >= 2 ? 2 : position;
	}

	@Override
	public int getCount() {
		return cities == null ? 0 : cities.size();
	}

	@Override
	public Object getItem(int position) {
		return getCity(position);
	}

	public City getCity(int position) {
		return cities == null ? null : cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final int itemViewType = getItemViewType(position);
		// Types 0 and 1 inflate a fresh layout on every call and ignore convertView; only type 2
		// reuses views through the holder.
		switch (itemViewType) {
		case 0:
			view = inflater.inflate(R.layout.city_view_locate, parent, false);
			ViewGroup locateLayout = (ViewGroup) view
					.findViewById(R.id.layout_locate);
			TextView locateText = (TextView) view
					.findViewById(R.id.tv_located_city);
			// Any other state leaves the text as the layout sets it.
			switch (locateState) {
			case 111:
				locateText.setText("定位中...");
				break;
			case 888:
				locateText.setText(selectedCity.getName());
				break;
			case 666:
				locateText.setText("定位失败");
				break;
			}

			locateLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					// In the locating state 111 a tap does nothing.
					if (listener != null) {
						if (locateState == 666) {
							listener.onRetryLocate();
						} else if (locateState == 888) {
							listener.onCitySelected(selectedCity);
						}
					}
				}
			});
			break;
		case 1:
			view = inflater.inflate(R.layout.city_view_hot, parent, false);
			WrapHeightGridView gridView = (WrapHeightGridView) view
					.findViewById(R.id.gridview_hot_city);
			// Each bind creates a new inner adapter over hotCities, so the grid shows the list as
			// it is at that moment.
			final HotCityAdapter hotAdapter = new HotCityAdapter(context);
			gridView.setAdapter(hotAdapter);
			hotAdapter.setCities(hotCities);
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				@Instrumented
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					VdsAgent.onItemClick(this, parent, view, position, id);
					if (listener != null) {
						listener.onCitySelected(hotAdapter.getCity(position));
					}
				}
			});
			break;
		case 2:
			final CityViewHolder holder;
			if (view == null) {
				view = inflater.inflate(R.layout.city_listview_item, parent,
						false);
				holder = new CityViewHolder();
				holder.letterView = (TextView) view
						.findViewById(R.id.tv_item_city_listview_letter);
				holder.nameView = (TextView) view
						.findViewById(R.id.tv_item_city_listview_name);
				view.setTag(holder);
			} else {
				holder = (CityViewHolder) view.getTag();
			}
			// Type 2 covers only position 2 and up, so the previous entry always exists here.
			if (position >= 1) {
				final City city = cities.get(position);
				holder.nameView.setText(city.getName());
				String letter = CityIndexUtils.getIndexLetter(cities
						.get(position).getPinyin());
				String preLetter = position >= 1 ? CityIndexUtils
						.getIndexLetter(cities.get(position - 1).getPinyin())
						: "";
				// The header letter shows only on the first row of a group, which is the same row
				// letterIndex points to, so scrolling to getPositionForLetter lands on a header.
				if (!TextUtils.equals(letter, preLetter)) {
					holder.letterView.setVisibility(View.VISIBLE);
					holder.letterView.setText(letter);
				} else {
					holder.letterView.setVisibility(View.GONE);
				}

				// The listener captures the city bound now, and a recycled view gets a new
				// listener on each bind.
				holder.nameView.setOnClickListener(new View.OnClickListener() {

					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						if (listener != null) {
							listener.onCitySelected(city);
						}
					}
				});
			}
			break;
		}
		return view;
	}

	public void setListener(CityClickListener listener) {
		this.listener = listener;
	}

	public static class CityViewHolder {
		TextView letterView;
		TextView nameView;
	}

	public interface CityClickListener {
		void onRetryLocate();

		void onCitySelected(City city);
	}
}
