/*
 * Reads a slot's SIM operator code. Each of the three platform paths routes to its own SimcardInfo
 * getSimOperator call.
 */
package com.mt.util.phone;

import android.content.Context;

/**
 * Reads the SIM operator code (MCC+MNC) of a slot.
 */
final class SimOperatorReader implements SimInfoReader {

	@Override
	public String readGemini(Context c, SimSlot slot) {
		return SimcardInfo.getSimOperatorGemini(c, slot);
	}

	@Override
	public String readMultiSim(Context c, SimSlot slot) {
		return SimcardInfo.getSimOperatorPrimary(c, slot);
	}

	@Override
	public String readSingleSim(Context c, SimSlot slot) {
		return SimcardInfo.getSimOperatorSecondary(c, slot);
	}

}
