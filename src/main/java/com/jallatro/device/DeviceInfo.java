/*
 * Static readers of device and package facts. The API level comes from Build, the version code and
 * name from one shared PackageManager lookup, and the network type and device id from
 * TelephonyManager.
 */
package com.jallatro.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * What the game reports about the device and its own package.
 */
public final class DeviceInfo {

    /**
     * The Android API level of the device, sent with the device login.
     */
    public static int collect(Context context) {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The package's versionCode (kept as "newversion"; compensation looks for 6 and up). 0 when
     * the package is not found.
     */
    public static int getPlatformCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The package's versionName, or null when the package is not found.
     */
    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionName;
    }

    /**
     * The phone's network type, TelephonyManager.NETWORK_TYPE_* (3 is UMTS).
     */
    public static int getNetworkType(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
    }

    /**
     * The phone's device id (IMEI); null when there is none.
     */
    public static String getDeviceId(Context context) {
        // Android requires the READ_PHONE_STATE permission for this call; without it the platform
        // throws SecurityException rather than returning null.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flag 0 asks for no extra package details. Any exception, such as the package not
            // being found, turns into null, which the callers map to 0 or null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
