package com.mt.util.phone;

/**
 * Reads the phone type number through the default manager on the single-SIM path.
 */
final class PhoneTypeSecondaryReader extends PhoneTypePrimaryReader {
}
