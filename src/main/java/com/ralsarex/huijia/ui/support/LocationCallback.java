/*
 * Receives one position as latitude and longitude in a single call.
 */
package com.ralsarex.huijia.ui.support;

public interface LocationCallback {
    void onLocation(double latitude, double longitude);
}
