/*
 * Reads a slot's IMSI. Each SimInfoReader method routes to the matching SimcardInfo call:
 * getSubscriberIdGemini, getImsiPrimary or getImsiSecondary.
 */
package com.mt.util.phone;

import android.content.Context;

/**
 * Reads the IMSI of a slot.
 */
final class ImsiReader implements SimInfoReader {

	@Override
	public String readGemini(Context c, SimSlot slot) {
		return SimcardInfo.getSubscriberIdGemini(c, slot);
	}

	@Override
	public String readMultiSim(Context c, SimSlot slot) {
		return SimcardInfo.getImsiPrimary(c, slot);
	}

	@Override
	public String readSingleSim(Context c, SimSlot slot) {
		return SimcardInfo.getImsiSecondary(c, slot);
	}

}
