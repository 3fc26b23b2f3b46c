package com.mt.util.phone;

import android.content.Context;

/**
 * Reads one SIM value on each of the three platform kinds that SimcardInfo tells apart.
 */
interface SimInfoReader {

    /**
     * Each method returns the value as text, or null when it could not be read.
     */
    String readGemini(Context c, SimSlot slot);

    String readMultiSim(Context c, SimSlot slot);

    String readSingleSim(Context c, SimSlot slot);
}
