/*
 * Starts directions from the app's current location to a destination, preferring the Baidu Maps
 * app, then the AMap app, then the AMap mobile website in a browser. Coordinates for Baidu are
 * first converted by gcj02ToBd09. offsetLatLng separately moves a point by a distance and bearing.
 */
package com.ralsarex.huijia.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.NaviPara;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.DeviceUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.bean.Location;

public class MapNavigator {
    /**
     * Used as the frequency of the small sine and cosine corrections in gcj02ToBd09.
     */
    static double xPi = 52.35987755982988;

    /**
     * The start point comes from HuijiaApplication.getLocation(). The AMap app branch sets only
     * the target, and destName is used only in the Baidu branch.
     */
    public static void navigateTo(Context context, double destLat, double destLng, String destName) {
        Location location = HuijiaApplication.getInstance().getLocation();
        if (DeviceUtils.isAppInstalled(context, "百度地图", "com.baidu.BaiduMap")) {
            double[] start = gcj02ToBd09(location.getLatitude(), location.getLongitude());
            double[] end = gcj02ToBd09(destLat, destLng);
            openBaiduMap(context, start[0], start[1], end[0], end[1], destName);
        } else if (DeviceUtils.isAppInstalled(context, "高德地图", "com.autonavi.minimap")) {
            NaviPara para = new NaviPara();
            para.setTargetPoint(new LatLng(destLat, destLng));
            try {
                AMapUtils.openAMapNavi(para, context);
            } catch (AMapException e) {
                AndroidUtils.showToast(e.getMessage());
            }
        } else {
            // Fallback when neither app is installed: the start and end lat,lng values go into the
            // web URL as they are.
            StringBuffer url = new StringBuffer();
            url.append("http://mo.amap.com/?from=")
                    .append(location.getLatitude()).append(",").append(location.getLongitude())
                    .append("&to=")
                    .append(destLat).append(",").append(destLng)
                    .append("&type=0&opt=0&dev=0");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url.toString());
            intent.setData(content_url);
            context.startActivity(intent);
        }
    }

    private static void openBaiduMap(Context context, double startLat, double startLng, double
            endLat, double endLng, String description) {
        try {
            // Built in Intent.parseUri's "#Intent;...;end" form, naming the bdapp scheme and the
            // Baidu package. The destination name is URI-encoded so that spaces or "|" cannot
            // break the query.
            String intentString = "intent://map/direction?origin=latlng:" +
                    startLat + "," + startLng +
                    "|name:我的位置&destination=latlng:" +
                    +endLat + "," + endLng + "|name:" + Uri.encode(description) +
                    "&mode=driving&referer=Autohome|GasStation#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end";

            Intent intent = Intent.parseUri(intentString, 0);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            AndroidUtils.showToast(e.getMessage());
        }
    }

    /**
     * Takes (lat, lon) and returns [lat, lon] in the same order, while working internally with x =
     * lon and y = lat. The polar radius and angle are nudged by small sine and cosine terms, then
     * the result is shifted by 0.0065 in longitude and 0.006 in latitude.
     */
    public static double[] gcj02ToBd09(double lat, double lon) {
        double x = lon;
        double y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat, bd_lon};
    }

    /**
     * 基于高德地图相关的一些方法
     */

    public static LatLng offsetLatLng(float distance, LatLng latlng, double direction) {
        double lat = latlng.latitude;
        double lng = latlng.longitude;
        // direction is in degrees clockwise from north. Latitude moves by the cosine part over 111
        // per degree, and longitude by the sine part over 111·cos(latitude), so the same distance
        // spans more longitude toward the poles. For example, distance 111 with direction 90 at
        // latitude 60 adds 2 to longitude and about nothing to latitude.
        LatLng offsetLatLng = new LatLng(
                lat + distance * Math.cos(Math.PI * direction / 180) /
                        111.0,
                lng + distance * Math.sin(Math.PI * direction / 180) /
                        (111.0 * Math.cos(Math.PI * lat / 180)));
        return offsetLatLng;
    }
}
