/*
 * Reads facts about the running app through PackageManager (its label, versionCode, versionName
 * and manifest meta-data values) and reads the Wi-Fi MAC address reported by WifiManager. Each
 * package lookup uses the calling context's own package name and catches the lookup exception, so
 * a failed lookup returns a fallback value (null, 0, an empty string or a caller default) instead
 * of an error. getMetaData delegates to the private readMetaData, while getMetaDataOrDefault does
 * its own lookup so it can return a caller-supplied default.
 */
package com.mt.util.phone;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.mt.util.common.StringUtil;

public final class AppInfo {

    /**
     * 获取当前应用的应用名称
     */
    public static String getAppName(Context context) {
        // Stays null if the package lookup throws, so callers must handle a null name.
        String appName = null;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            // loadLabel returns a CharSequence, so it is converted to a String here.
            appName = info.applicationInfo.loadLabel(pm).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appName;
    }

    /**
     * 获取当前应用的版本号（versionCode）
     */
    public static int getVersionCode(Context context) {
        // 0 is returned when the lookup fails, which callers cannot tell apart from a real
        // versionCode of 0.
        int version = 0;
        PackageManager pm = context.getPackageManager();

        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            version = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取当前应用的版本名称(如：1.0)
     */
    public static String getVersionName(Context context) {
        String version = null;
        PackageManager pm = context.getPackageManager();

        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取MetaData中的值。
     */
    public static String getMetaData(Context context, String keyCode) {
        // Always reads from the calling app's own package and returns an empty string rather than
        // null when nothing is found.
        return readMetaData(context, context.getPackageName(), keyCode);
    }

    /**
     * 获取MetaData中的value，若MetaData为空则返回默认值。
     *
     * @param defValue
     *            MetaData不存在时返回该默认值
     */
    public static String getMetaDataOrDefault(Context context, String keyName, String defValue) {
        // Stays null when the context or key is missing or the lookup throws; defValue is used
        // when the app has no such meta-data value.
        String keyValue = null;
        if (context != null && StringUtil.isNotEmpty(keyName)) {// 上下文和查询字段都必须存在。
            PackageManager packageManager = context.getPackageManager();
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    Bundle metaData = applicationInfo.metaData;
                    // A missing meta-data Bundle and a missing key are treated alike, so both fall
                    // through to defValue.
                    Object value = metaData != null ? metaData.get(keyName) : null;
                    // Non-string values are converted with String.valueOf, e.g. an integer
                    // meta-data value of 5 becomes "5", and this value is not trimmed.
                    keyValue = value != null ? String.valueOf(value) : defValue;
                }
            } catch (NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return keyValue;
    }

    private static String readMetaData(Context context, String packageName, String keyName) {
        // Missing inputs give an empty string, never null, unlike getMetaDataOrDefault.
        if (context == null || StringUtil.isEmpty(packageName)) {
            return "";
        }
        if (StringUtil.isEmpty(keyName))
            return "";
        String value = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                Bundle metaData = applicationInfo.metaData;
                if (metaData != null) {
                    Object metaValue = metaData.get(keyName);
                    if (metaValue != null) {
                        // Strings are trimmed, so " abc " becomes "abc". Other types such as
                        // Integer 3 become "3" without trimming.
                        value = (metaValue instanceof String) ? ((String) metaValue).trim()
                                : String.valueOf(metaValue);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Still "" if the key is absent or any step throws.
        return value;
    }

    public static String getMacAddress2(Context context) {
        // The MAC comes from the current Wi-Fi connection info.
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }
}
