package com.mt.util;

import android.content.Context;

import com.mt.act.ActData;
import com.mt.util.common.SdkConfig;
import com.mt.util.phone.AppInfo;

/**
 * Holds the host app's context for the SDK and loads its activity and gift lists.
 */
public final class DataCenter {

    private static Context appContext;

    /**
     * 宿主应用 meta-data 中的 appid；尚未载入数据时为空
     */
    public static String getAppId() {
        // Stays empty until initActivity or initGift has stored a context.
        return appContext != null ? AppInfo.getMetaData(appContext, SdkConfig.appIdKey) : "";
    }

    public static void initActivity(Context context) {
        // Only the application context is kept, so the SDK never holds on to an Activity; ActData
        // still gets the context it was called with.
        appContext = context.getApplicationContext();
        ActData.initActivity(context);
    }

    public static void initGift(Context context) {
        appContext = context.getApplicationContext();
        ActData.initGift(context);
    }
}
