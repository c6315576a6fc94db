/*
 * Holds a fixed integer identifier for the app name string resource.
 */
package com.ralsarex.payment;

public final class ResourceIds {

    public static final class StringRes {
        public static final int app_name = 0x7f080014;
    }
}
