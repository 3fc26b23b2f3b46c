/*
 * The phone types the SDK tells apart, plus an unknown value.
 */
package com.mt.util.phone;

/**
 * 手机制式
 */
public enum PhoneType {
    SIM_PHONE_TYPE_UNKNOWN,
    SIM_PHONE_TYPE_CDMA,
    SIM_PPHONE_TYPE_GSM,
    SIM_PHONE_TYPE_SIP
}
