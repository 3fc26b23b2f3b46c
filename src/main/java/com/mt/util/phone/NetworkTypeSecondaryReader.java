package com.mt.util.phone;

/**
 * Reads the network type number through the default manager on the single-SIM path.
 */
final class NetworkTypeSecondaryReader extends NetworkTypePrimaryReader {
}
