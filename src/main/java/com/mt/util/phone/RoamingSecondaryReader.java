package com.mt.util.phone;

/**
 * Reads whether the network is roaming through the default manager on the single-SIM path.
 */
final class RoamingSecondaryReader extends RoamingPrimaryReader {
}
