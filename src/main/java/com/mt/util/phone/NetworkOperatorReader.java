/*
 * Reads a slot's network operator code. The Gemini, multi-SIM and single-SIM paths route to the
 * matching SimcardInfo getNetworkOperator call for that path.
 */
package com.mt.util.phone;

import android.content.Context;

/**
 * Reads the network operator code (MCC+MNC) of a slot.
 */
final class NetworkOperatorReader implements SimInfoReader {

	@Override
	public String readGemini(Context c, SimSlot slot) {
		return SimcardInfo.getNetworkOperatorGemini(c, slot);
	}

	@Override
	public String readMultiSim(Context c, SimSlot slot) {
		return SimcardInfo.getNetworkOperatorPrimary(c, slot);
	}

	@Override
	public String readSingleSim(Context c, SimSlot slot) {
		return SimcardInfo.getNetworkOperatorSecondary(c, slot);
	}

}
