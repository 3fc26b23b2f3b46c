/*
 * Reads a slot's ICCID. The Gemini, multi-SIM and single-SIM paths route to the matching
 * SimcardInfo getSimSerialNumber call.
 */
package com.mt.util.phone;

import android.content.Context;

/**
 * Reads the SIM serial number (ICCID) of a slot.
 */
final class SimSerialNumberReader implements SimInfoReader {

	@Override
	public String readGemini(Context c, SimSlot slot) {
		return SimcardInfo.getSimSerialNumberGemini(c, slot);
	}

	@Override
	public String readMultiSim(Context c, SimSlot slot) {
		return SimcardInfo.getSimSerialNumberPrimary(c, slot);
	}

	@Override
	public String readSingleSim(Context c, SimSlot slot) {
		return SimcardInfo.getSimSerialNumberSecondary(c, slot);
	}

}
