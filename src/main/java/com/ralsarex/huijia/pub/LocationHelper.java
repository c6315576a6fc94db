/*
 * Wraps a single AMap location client set up for one high-accuracy fix with address data. Its
 * listener converts a successful result into the app's Location, reports the coordinates to
 * GrowingIO, and replaces the location with a cached "test_location" if one exists. It then stores
 * the location on HuijiaApplication and notifies the one registered LocationCallback.
 * startLocation requires a callback to be set first; requestLocation does not.
 */
package com.ralsarex.huijia.pub;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.ralsarex.framework.App;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.bean.Location;

/**
 * 定位助手，封装了一下定位接口
 */
public class LocationHelper {

	private static LocationHelper instance = new LocationHelper();

	/**
	 * The instance fields locationClient and locationListener are initialized before this
	 * constructor body runs, even though they are declared below it, so both are ready here.
	 */
	private LocationHelper() {
		AMapLocationClientOption option = new AMapLocationClientOption();
		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		option.setNeedAddress(true);
		// Once-location mode requests a single fix per start call.
		option.setOnceLocation(true);
		option.setWifiActiveScan(true);
		option.setMockEnable(false);
		option.setInterval(10000);
		locationClient.setLocationOption(option);
		locationClient.setLocationListener(locationListener);
	}

	public static LocationHelper getInstance() {
		return instance;
	}

	public AMapLocationClient locationClient = new AMapLocationClient(App.getInstance().getApplicationContext());

	public AMapLocationListener locationListener = new AMapLocationListener() {

		@Override
		public void onLocationChanged(AMapLocation aMapLocation) {
			VdsAgent.onLocationChanged(this, aMapLocation);
			// A null result returns without notifying the callback in either direction.
			if (null == aMapLocation) {
				return;
			} else {
				if (aMapLocation.getErrorCode() == 0) {
					Location location = Location.convert(aMapLocation);
					GrowingIO.getInstance().setGeoLocation(location.getLatitude(), location.getLongitude());
					//测试代码,模拟定位地点
					try {
						// A cached "test_location" replaces the real fix for the application and
						// the callback, but GrowingIO has already received the real coordinates on
						// the line above.
						Location temLocation = (Location) CacheManager.getInstance().get("test_location");
						if (temLocation != null) location = temLocation;
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The location is stored even when no callback is registered, so
					// requestLocation still updates the application state.
					HuijiaApplication.getInstance().setLastLocation(location);
					
					if (callback != null) {
						callback.onLocationReceived(location);
					}

					Logger.log("定位成功-" + aMapLocation.toString());
				} else {
					if (callback != null) {
						callback.onLocationFailed();
					}

					Logger.error("AmapError location Error, ErrCode:"
							+ aMapLocation.getErrorCode() + ", errInfo:"
							+ aMapLocation.getErrorInfo());
				}
			}
		}
	};
	
	/**
	 * Holds only one callback; each setLocationCallback call replaces it, and the listener reads
	 * it when a result arrives.
	 */
	private LocationCallback callback;
	
	/**请求定位**/
	public void startLocation() {
		// Refuses to start until a callback exists.
		if (callback == null) {
			throw new RuntimeException("Please setLocationListener first!");
		}
		locationClient.startLocation();
	}
	
	/**
	 * Starts a fix without the callback check, for callers that only need the stored location.
	 */
	public void requestLocation(){
		locationClient.startLocation();
	}
	
	public void setLocationCallback(LocationCallback callback) {
		this.callback = callback;
	}
	
	/**
	 * 定位回调接口
	 */
	public interface LocationCallback{
		
		/**定位成功回调**/
		void onLocationReceived(Location location);
		
		void onLocationFailed();
	}
}
