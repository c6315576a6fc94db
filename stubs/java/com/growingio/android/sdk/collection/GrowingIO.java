// Stand-in for the GrowingIO SDK's GrowingIO: the analytics service is not rebuilt, so what the
// code hands it (location, banners, view ids) is dropped.
package com.growingio.android.sdk.collection;

import android.view.View;

import java.util.List;

public class GrowingIO {

    private static final GrowingIO INSTANCE = new GrowingIO();

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public static void setViewID(View view, String id) {
    }

    public GrowingIO setGeoLocation(double latitude, double longitude) {
        return this;
    }

    public void trackBanner(View banner, List<String> descriptions) {
    }
}
