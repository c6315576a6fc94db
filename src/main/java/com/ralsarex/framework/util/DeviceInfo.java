/*
 * Describes the SIM's carrier and the active network's generation as display names, taking system
 * services from the App instance rather than from a caller's context. Both methods first map the
 * raw platform values to a NetworkType code and then let NetworkType turn that code into the name.
 * Missing services and unmatched values end up as the unknown or none codes.
 */
package com.ralsarex.framework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ralsarex.framework.App;

/**
 * 设备的运营商与网络类型
 */
public class DeviceInfo {

    public static String getCarrier() {
        TelephonyManager tm = (TelephonyManager) App.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager is treated like an absent operator string, which keeps
        // OPERATOR_UNKNOWN.
        String operator = tm == null ? null : tm.getSimOperator();
        int code = NetworkType.OPERATOR_UNKNOWN;
        // The operator string is matched exactly against three fixed lists of codes; any other
        // value keeps OPERATOR_UNKNOWN.
        if (operator != null) {
            if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
                code = NetworkType.OPERATOR_MOBILE;
            } else if (operator.equals("46001") || operator.equals("46006")) {
                code = NetworkType.OPERATOR_UNICOM;
            } else if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
                code = NetworkType.OPERATOR_TELECOM;
            }
        }
        return NetworkType.getOperatorName(code);
    }

    public static String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        int type = NetworkType.TYPE_NONE;
        // Without a connected active network the result stays TYPE_NONE. A connected network that
        // is neither Wi-Fi nor mobile becomes TYPE_UNKNOWN.
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                type = NetworkType.TYPE_WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes are grouped into 2G, 3G and 4G; any subtype not listed here
                // falls to TYPE_UNKNOWN.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        type = NetworkType.TYPE_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        type = NetworkType.TYPE_4G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        type = NetworkType.TYPE_3G;
                        break;
                    default:
                        type = NetworkType.TYPE_UNKNOWN;
                }
            } else {
                type = NetworkType.TYPE_UNKNOWN;
            }
        }
        return NetworkType.getNetworkName(type);
    }
}
