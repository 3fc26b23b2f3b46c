package com.mt.util.phone;

import android.telephony.TelephonyManager;

/**
 * Reads the network type number through the given manager, returning null for a null manager or on any exception.
 */
class NetworkTypePrimaryReader implements TelephonyValueReader {

	@Override
	public String read(TelephonyManager tm) {
		String value = null;
		if (tm != null) {
			try {
				// The platform's network type constant as decimal text, or null when it could not
				// be read.
				value = String.valueOf(tm.getNetworkType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}

}
