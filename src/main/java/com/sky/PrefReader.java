package com.sky;

import android.content.Context;

/**
 * Reads values that {@link PrefWriter} wrote under the same data version.
 */
public final class PrefReader {

    public static String readString(Context context, String file, String key, String defValue, int version) {
        // defValue is returned when nothing was written under this key and version.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE)
                .getString(PrefWriter.versionedKey(key, version), defValue);
    }
}
