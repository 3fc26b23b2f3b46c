package com.mt.util.common;

/**
 * Text checks shared by the SDK.
 */
public final class StringUtil {

    public static boolean isEmpty(String str) {
        // null counts as empty.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
