/*
 * Wraps Android framework queries about the device, installed apps and permissions; no state is
 * shared between methods. getDeviceIdentifier checks hasPermission before reading the telephony
 * ID, then falls back to the MAC address from sysfs and finally to ANDROID_ID, returning "" if
 * anything throws. launchApp resolves the first ACTION_MAIN activity of a package and starts it as
 * an explicit component.
 */
package com.ralsarex.framework.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Device, phone, and app-related utilities.
 */
public class DeviceUtils {

    public static void callPhone(Context context, String phoneNumber) {
        // ACTION_VIEW on a tel: URI opens the dialer with the number filled in rather than placing
        // the call.
        Intent dialIntent = new Intent("android.intent.action.VIEW",
                Uri.parse("tel:" + phoneNumber));
        context.startActivity(dialIntent);
    }

    /**
     * Check if an application is installed by its display name or package name.
     */
    public static boolean isAppInstalled(Context ctx, String appName, String appPck) {
        // Walks every installed package and loads each label, returning on the first match of
        // either the label or the package name; a null argument skips its test, so two nulls give
        // false.
        PackageManager pm = ctx.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            // loadLabel returns the label as resolved from resources, so matching by appName
            // depends on the device's current locale.
            String applicationName = packageInfo.applicationInfo.loadLabel(pm).toString();
            String packageName = packageInfo.packageName;
            if ((appName != null && appName.equals(applicationName))
                    || (appPck != null && appPck.equals(packageName))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if a process is running in the foreground.
     */
    public static boolean isAppForeground(Context context, String className) {
        // A null or empty name returns false without asking ActivityManager.
        if (className == null || className.equals("")) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                am.getRunningAppProcesses();

        // Matches by process name, which defaults to the package name, and counts only
        // IMPORTANCE_FOREGROUND, not visible or service levels.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(className)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                Logger.log("=============open======");
                return true;
            }
        }
        return false;
    }

    public static boolean hasPermission(Context context, String permissionName) {
        // On API 23 and later, Context.checkSelfPermission is looked up and invoked reflectively;
        // any exception in lookup or invocation yields false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                @SuppressWarnings("rawtypes")
                Class clazz = Class.forName("android.content.Context");
                //noinspection unchecked
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                // The Integer returned by invoke is unboxed by the cast.
                int grantResult = (int) method.invoke(context, permissionName);
                return grantResult == PackageManager.PERMISSION_GRANTED;
            } catch (Exception e) {
                return false;
            }
        } else {
            // Below API 23 permissions are granted at install time, so asking PackageManager about
            // this app's own package is enough.
            if (context.getPackageManager().checkPermission(permissionName, context.getPackageName())
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static String getDeviceIdentifier(Context context) {
        String result = "";
        try {
            String imei = null;
            String mac = null;
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The telephony ID is read only when READ_PHONE_STATE is granted; otherwise imei stays
            // null and the MAC is used.
            if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                try {
                    imei = tm.getDeviceId();
                } catch (SecurityException e) {
                    // Device id not readable on this platform level; fall through to the MAC.
                }
            }
            // wlan0 is tried first and eth0 second; if neither file exists the reader stays null
            // and mac stays null.
            FileReader file_reader = null;
            try {
                file_reader = new FileReader("/sys/class/net/wlan0/address");
            } catch (FileNotFoundException e) {
                try {
                    file_reader = new FileReader("/sys/class/net/eth0/address");
                } catch (FileNotFoundException e1) {
                    // Neither wlan0 nor eth0 found
                }
            }
            if (file_reader != null) {
                BufferedReader buf_reader = null;
                try {
                    buf_reader = new BufferedReader(file_reader, 1024);
                    // Only the first line is read, which holds the address text.
                    mac = buf_reader.readLine();
                } catch (IOException e) {
                    // ignore
                } finally {
                    // Both readers are closed in finally, and close errors are printed rather than
                    // thrown, so a failed close never loses the MAC already read.
                    if (file_reader != null) {
                        try {
                            file_reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (buf_reader != null) {
                        try {
                            buf_reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Precedence is IMEI, then MAC, then ANDROID_ID; TextUtils.isEmpty treats null and ""
            // alike at each step.
            result = imei;
            if (TextUtils.isEmpty(result)) {
                result = mac;
            }
            if (TextUtils.isEmpty(result)) {
                result = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception above discards partial results, so the caller gets "" rather than an
            // exception.
            result = "";
        }
        return result;
    }

    public static void launchApp(Context context, String packageName) {
        PackageInfo pi;
        try {
            // A package that is not installed throws NameNotFoundException, which is caught and
            // printed, and nothing is launched.
            pi = context.getPackageManager().getPackageInfo(packageName, 0);
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.setPackage(pi.packageName);

            List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(resolveIntent, 0);
            // Only the first resolved activity is used, and an empty result silently does nothing.
            ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
            if (ri != null) {
                String resPackageName = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;
                Intent intent = new Intent();
                ComponentName cn = new ComponentName(resPackageName, className);
                intent.setComponent(cn);
                intent.setAction(Intent.ACTION_VIEW);
                // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as an
                // Application.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        // Joins brand, model and device code with single spaces.
        return Build.BRAND + " " + Build.MODEL + " " + Build.DEVICE;
    }
}
