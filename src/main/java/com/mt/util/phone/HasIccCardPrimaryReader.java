package com.mt.util.phone;

import android.telephony.TelephonyManager;

/**
 * Reads whether an ICC card is present through the given manager, returning null for a null manager or on any exception.
 */
class HasIccCardPrimaryReader implements TelephonyValueReader {

	@Override
	public String read(TelephonyManager tm) {
		String value = null;
		if (tm != null) {
			try {
				// Gives "true" or "false"; null means the value could not be read.
				value = String.valueOf(tm.hasIccCard());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}

}
