package com.mt.util.phone;

import android.telephony.TelephonyManager;

/**
 * Reads one value of the given manager as text.
 */
interface TelephonyValueReader {

    /**
     * Implementations return null when the value cannot be read.
     */
    String read(TelephonyManager tm);
}
