/*
 * Lets the user search for places by keyword and shows them on a map. A map fragment, told not to
 * locate on start, fills the content area. Pressing search or Enter in the box trims and checks
 * the keyword, then queries the app API with the current city. Results become markers and the map
 * moves to the first one. Selecting a marker opens an info window with the place's name, address,
 * phone and coordinates.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.maps2d.model.LatLng;
import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.contract.NavigationView;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.bean.amap.PoiItem;
import com.ralsarex.huijia.bean.amap.PoiResult;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.fragment.MapFragment;
import com.ralsarex.huijia.ui.view.MapParkInfoWindow;

import java.util.ArrayList;

/**
 * 导航
 * 
 */

public class NavigationActivity extends HuijiaActivity implements
		NavigationView {

	@Bind(R.id.et_key_word)
	EditText et_key_word;

	/**
	 * Holds the trimmed text from the search box; validateKeyword sets it and searchPois reads it.
	 */
	private String keyword;
	private View rootView;
	private MapFragment mapFragment = new MapFragment();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mapFragment.setLocateOnStart(false);
		LayoutInflater inflater = LayoutInflater.from(this);
		rootView = inflater.inflate(R.layout.activity_navigation, null);
		setContentView(rootView);
		initSearchBox();
		getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mapFragment).commit();

		final MapParkInfoWindow infoWindow = new MapParkInfoWindow(this);
		mapFragment.setOnMarkerSelectListener(new MapFragment.OnMarkerSelectListener() {
			@Override
			public void onMarkerSelected(MapMarker marker) {
				Object object = marker.object;
				if (object != null && object instanceof PoiItem) {
					PoiItem poi = (PoiItem) object;
					LatLng latLng = parseLatLng(poi.getLocation());
					// StringUtils.firstNonEmpty chooses between the place's phone number and a
					// fixed fallback text.
					String tel = StringUtils.firstNonEmpty(poi.getTel(), "该商家未提供联系方式");
					infoWindow.showParkInfo(poi.getName(), poi.getAddress(), tel,
							latLng.latitude, latLng.longitude);
				}
			}
		});
	}

	private void initSearchBox() {
		et_key_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// Enter's key-up is consumed; the search runs on its key-down only.
						if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
							return true;
						}
						// A search runs only for the search action or for IME_NULL, which a
						// hardware Enter key reports; any other action returns false so the editor
						// handles it.
						boolean handled = false;
						if (actionId == EditorInfo.IME_ACTION_SEARCH
								|| actionId == EditorInfo.IME_NULL) {
							if (validateKeyword()) {
								searchPois();
								handled = true;
							}
						}
						return handled;
					}
				});
	}

	private boolean validateKeyword() {
		keyword = et_key_word.getText().toString().trim();
		// An entry of only spaces is empty after trimming, so it is rejected with a toast as well.
		if (TextUtils.isEmpty(keyword)) {
			ToastUtils.show("请输入搜索内容");
			return false;
		}
		return true;
	}

	private void searchPois() {
		// The city name from the application's stored location narrows the search.
		Location location = HuijiaApplication.getInstance().getLocation();
		ApiClient
				.getInstance()
				.getAppApi()
				.searchPoisByKey(keyword, location.getCityName(), "base")
				.enqueue(new ApiCallback<PoiResult>(this) {
					@Override
					public void onSuccess(PoiResult poiResult) {
						showSearchResults(poiResult);
					}
				});
	}

	public void showSearchResults(PoiResult poiResult) {
		// A null result changes nothing, leaving any earlier markers on the map.
		if (poiResult != null) {
			ArrayList<MapMarker> markers = new ArrayList<>();
			LatLng firstLatLng = null;
			for (PoiItem poi : poiResult.getPois()) {
				// Only the first place's position is kept for the camera move, while every place
				// becomes a marker.
				if(firstLatLng == null){
					firstLatLng = parseLatLng(poi.getLocation());
				}
				markers.add(new MapMarker(parseLatLng(poi.getLocation()), poi));
			}
			mapFragment.setMarkers(markers);
			if (firstLatLng != null) {
				mapFragment.moveToLocation(firstLatLng.latitude,
						firstLatLng.longitude);
			}
		}
	}

	private LatLng parseLatLng(String location) {
		LatLng latLng;
		if (!TextUtils.isEmpty(location)) {
			// location is "longitude,latitude"
			String[] latLngArray = location.split(",");
			// Example: "116.4,39.9" splits into 116.4 and 39.9, giving a LatLng with latitude 39.9
			// and longitude 116.4.
			latLng = new LatLng(Double.valueOf(latLngArray[1]),
					Double.valueOf(latLngArray[0]));
		} else {
			// An empty location falls back to 0,0 instead of failing to parse.
			latLng = new LatLng(0, 0);
		}
		return latLng;
	}

}
