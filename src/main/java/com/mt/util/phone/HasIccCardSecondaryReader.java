package com.mt.util.phone;

/**
 * Reads whether an ICC card is present through the default manager on the single-SIM path.
 */
final class HasIccCardSecondaryReader extends HasIccCardPrimaryReader {
}
