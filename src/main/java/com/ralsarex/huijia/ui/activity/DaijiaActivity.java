/*
 * Web screen whose address is built from the application's stored location. The latitude and
 * longitude pass through convertCoordinate and go into the query as lng and lat.
 */
package com.ralsarex.huijia.ui.activity;

import com.ralsarex.framework.util.DebugLog;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.bean.Location;

/**
 * 加载显示代驾页面
 */
public class DaijiaActivity extends BaseWebActivity {
    /**
     * Scale applied to latitude and longitude inside the sine and cosine terms of
     * convertCoordinate.
     */
    double X_PI = 52.35987755982988;

    @Override
    protected String getUrl() {

        Location location = HuijiaApplication.getInstance().getLocation();
        double[] coordinate = convertCoordinate(location.getLatitude(), location.getLongitude());

        // The array holds latitude first, so index 1 fills lng and index 0 fills lat.
        String daijiaUrl = String.format("http://h5.edaijia.cn/newapp/index.html?from=YOUR_PARTNER_ID&os=android&lng=%s&lat=%s",
                String.valueOf(coordinate[1]), String.valueOf(coordinate[0]));
        DebugLog.print(daijiaUrl);
        return daijiaUrl;
    }

    // 坐标转换，返回 {纬度, 经度}
    private double[] convertCoordinate(double lat, double lng) {
        // Treats the point as a radius and an angle, nudges both by small terms, then converts
        // back and adds fixed offsets of 0.0065 and 0.006.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;

        return new double[]{bd_lat, bd_lng};
    }
}
