package com.mt.util.phone;

import android.telephony.TelephonyManager;

/**
 * Reads whether the network is roaming through the given manager, returning null for a null manager or on any exception.
 */
class RoamingPrimaryReader implements TelephonyValueReader {

	@Override
	public String read(TelephonyManager tm) {
		String value = null;
		if (tm != null) {
			try {
				// Gives "true" or "false"; null means a null manager or a thrown exception.
				value = String.valueOf(tm.isNetworkRoaming());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}

}
