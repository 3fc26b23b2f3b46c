/*
 * The SIM card states the SDK tells apart, plus an unknown value.
 */
package com.mt.util.phone;

/**
 * SIM卡状态
 */
public enum SimState {
    SIM_STATE_READY,
    SIM_STATE_ABSENT,
    SIM_STATE_NETWORK_LOCKED,
    SIM_STATE_PIN_REQUIRED,
    SIM_STATE_PUK_REQUIRED,
    SIM_STATE_UNKNOW
}
