package com.sky;

import android.content.Context;

import com.mt.util.common.SdkConfig;

/**
 * The user id and the activity and gift lists kept in the SDK's preference file.
 */
public final class UserStore {

    public static String getUserId(Context context) {
        // Empty when no user id has been stored under this data version.
        return PrefReader.readString(context, SdkConfig.preferenceFileName, "userid", "", SdkConfig.dataVersion);
    }

    public static void saveActs(Context context, String acts) {
        // The text replaces whatever list was stored before.
        PrefWriter.writeString(context, SdkConfig.preferenceFileName, "act", acts, SdkConfig.dataVersion);
    }

    public static void saveGifts(Context context, String gifts) {
        PrefWriter.writeString(context, SdkConfig.preferenceFileName, "gift", gifts, SdkConfig.dataVersion);
    }
}
