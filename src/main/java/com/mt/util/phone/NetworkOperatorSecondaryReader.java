package com.mt.util.phone;

/**
 * Reads the network operator code through the default manager on the single-SIM path.
 */
final class NetworkOperatorSecondaryReader extends NetworkOperatorPrimaryReader {
}
