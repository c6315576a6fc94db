// Stand-in for AMap's location client (replaces the served location client 3.8.0, which can't bind
// its own service under Robolectric). The position is the device's own fix, the newest that
// Android's LocationManager has from its enabled providers; the address fields come from the map
// service's reverse geocode of that fix. The listener hears back on the main thread: error 13 when
// the device has no fix, error 4 when the reverse geocode can't be had. Unless the option asks for
// one result only, each later fix of the device's GPS is answered the same way.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class AMapLocationClient {

    private static final String REGEO = "http://restapi.amap.com/v3/geocode/regeo?location=";

    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            answer(fix);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void startLocation() {
        Location fix = null;
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                fix = last;
            }
        }
        answer(fix);
        if (!option.onceLocation) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0, updates, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** Looks up the fix's address off the main thread, then tells the listener. */
    private void answer(final Location fix) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation location = locate(fix);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onLocationChanged(location);
                        }
                    }
                });
            }
        }).start();
    }

    private static AMapLocation locate(Location fix) {
        if (fix == null) {
            AMapLocation none = new AMapLocation(new Location(LocationManager.GPS_PROVIDER));
            none.errorCode = 13;
            none.errorInfo = "定位失败，没有 GPS、Wi-Fi 或基站定位结果";
            return none;
        }
        AMapLocation location = new AMapLocation(fix);
        try (InputStream in = new URL(REGEO + fix.getLongitude() + "," + fix.getLatitude()).openStream()) {
            JSONObject regeocode = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
                    .getJSONObject("regeocode");
            JSONObject component = regeocode.getJSONObject("addressComponent");
            location.city = component.getString("city");
            location.cityCode = component.getString("citycode");
            location.district = component.getString("district");
            location.adCode = component.getString("adcode");
            location.street = component.getJSONObject("streetNumber").getString("street");
            location.address = regeocode.getString("formatted_address");
        } catch (Exception e) {
            location.errorCode = 4;
            location.errorInfo = "网络异常，逆地理编码失败：" + e;
        }
        return location;
    }
}
