/*
 * Static helpers that parse date text to epoch milliseconds, build random ids from 62 letters and
 * digits, and check the READ_PHONE_STATE permission.
 */
package com.mt.util.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date, id and permission helpers.
 */
public final class Tool {

    /**
     * Holds 62 characters, so each id character is chosen from 62 equally likely values.
     */
    private static final String UUID_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为毫秒时间，无法解析时返回0
     */
    public static long convert(String date) {
        // A new SimpleDateFormat is built on each call because the class keeps parse state and
        // cannot be shared across threads. It parses in the default time zone, so "someday" gives
        // 0.
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 指定长度的随机ID
     */
    public static String getUUID(int length) {
        // getUUID(16) appends 16 characters, each picked by nextInt(62). A length of 0 returns an
        // empty string.
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(UUID_CHARS.charAt(random.nextInt(UUID_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Returns false for a null context. Otherwise it grants only when the calling process or this
     * app holds the permission.
     */
    public static boolean hasReadPhonePermission(Context context) {
        return context != null && context.checkCallingOrSelfPermission(
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
