// Stand-in for AMap's location listener (replaces the served location client, see
// AMapLocationClient): AMapLocationClient calls it with each result.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
