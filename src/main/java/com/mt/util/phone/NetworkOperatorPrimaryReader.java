package com.mt.util.phone;

import android.telephony.TelephonyManager;

/**
 * Reads the network operator code through the given manager, returning null for a null manager or on any exception.
 */
class NetworkOperatorPrimaryReader implements TelephonyValueReader {

	@Override
	public String read(TelephonyManager tm) {
		String value = null;
		if (tm != null) {
			try {
				// null for a null manager or when the call throws; the stack trace is printed.
				value = tm.getNetworkOperator();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}

}
