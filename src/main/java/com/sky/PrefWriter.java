package com.sky;

import android.content.Context;

/**
 * Writes values to SharedPreferences under a data version; another version does not read them.
 */
public final class PrefWriter {

    public static void writeString(Context context, String file, String key, String value, int version) {
        // apply writes to disk in the background, but the new value can be read at once.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
                .putString(versionedKey(key, version), value).apply();
    }

    static String versionedKey(String key, int version) {
        // For example version 1 and key "act" give "1_act".
        return version + "_" + key;
    }
}
