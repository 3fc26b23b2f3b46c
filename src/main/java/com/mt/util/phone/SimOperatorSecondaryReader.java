package com.mt.util.phone;

/**
 * Reads the SIM operator code through the default manager on the single-SIM path.
 */
final class SimOperatorSecondaryReader extends SimOperatorPrimaryReader {
}
