package com.mt.util.phone;

/**
 * Reads the SIM serial number through the default manager on the single-SIM path.
 */
final class SimSerialNumberSecondaryReader extends SimSerialNumberPrimaryReader {
}
