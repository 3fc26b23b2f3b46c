/*
 * Implements TelephonyValueReader by returning TelephonyManager's subscriber ID, or null when the
 * manager is null or the call throws.
 */
package com.mt.util.phone;

import android.telephony.TelephonyManager;

final class ImsiReaderPrimary implements TelephonyValueReader {

	@Override
	public String read(TelephonyManager tm) {
		String imsi = null;
		if (tm != null) {
			try {
				imsi = tm.getSubscriberId();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return imsi;
	}

}
