/*
 * Probes TelephonyManager by reflection to tell which dual-SIM interface the platform has.
 * SimcardInfo's readers choose between the Gemini, multi-SIM and single-SIM paths on these
 * answers.
 */
package com.mt.util.phone;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Tells which dual-SIM interface, if any, the platform's TelephonyManager offers.
 */
final class DualSimSupport {

    private static final String[] GEMINI_METHODS = {"getSimStateGemini", "getSubscriberIdGemini",
            "getDeviceIdGemini", "getSimSerialNumberGemini", "getSimOperatorGemini", "getNetworkOperatorGemini",
            "getPhoneTypeGemini", "getNetworkTypeGemini", "isNetworkRoamingGemini", "hasIccCardGemini"};

    /**
     * 是否支持 *Gemini(int) 双卡接口
     */
    static boolean isGeminiSupported(Context context) {
        try {
            // Every name must exist as a declared method taking one int. The first missing one
            // throws and yields false, so support is all or nothing.
            for (String name : GEMINI_METHODS) {
                TelephonyManager.class.getDeclaredMethod(name, int.class);
            }
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * 是否每个卡槽一个 TelephonyManager（隐藏的静态数组 sInstance）
     */
    static boolean isMultiSimSupported() {
        try {
            // Multi-SIM counts as supported only when the declared field sInstance exists and is
            // an array type. A non-array field gives false too.
            return TelephonyManager.class.getDeclaredField("sInstance").getType().isArray();
        } catch (NoSuchFieldException e) {
            return false;
        }
    }
}
