/*
 * Immutable code and message pair that ad adapters pass to IHbAdListener.onAdFailed.
 */
package com.prirarel.ad;

/**
 * An ad error reported to the hub.
 */
public class HbAdError {

    private final int code;
    private final String message;

    public HbAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * With a message alone, the code is -1, as it is for any error without a numeric code.
     */
    public HbAdError(String message) {
        this(-1, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
