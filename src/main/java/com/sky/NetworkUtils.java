/*
 * Reports whether the active network is Wi-Fi or mobile, using the ConnectivityManager system
 * service.
 */
package com.sky;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of the active network connection.
 */
public final class NetworkUtils {

    public static boolean isWifiConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    @SuppressWarnings("deprecation")
    private static boolean isConnected(Context context, int type) {
        // Only the active network is checked. A device with both Wi-Fi and mobile up reports true
        // only for the active type.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // Gives false when the service or the active network is missing, when the network is not
        // connected, or when its type differs.
        return info != null && info.isConnected() && info.getType() == type;
    }
}
