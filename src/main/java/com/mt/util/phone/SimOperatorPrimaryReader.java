package com.mt.util.phone;

import android.telephony.TelephonyManager;

/**
 * Reads the SIM operator code through the given manager, returning null for a null manager or on any exception.
 */
class SimOperatorPrimaryReader implements TelephonyValueReader {

	@Override
	public String read(TelephonyManager tm) {
		String value = null;
		if (tm != null) {
			try {
				// null for a null manager or when the call throws; the stack trace is printed.
				value = tm.getSimOperator();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}

}
