/*
 * Maps the server's give-status codes to states: 1 means claimed successfully, 0 means already
 * claimed, and -1 means unknown.
 */
package com.mt.act;

/**
 * 赠送状态
 *
 */
public enum GiveStateVerify {

    /**
     * 赠送领取成功
     */
    GIVE_VERIFY_SUCCESS(1),
    /**
     * 赠送已经领取
     */
    GIVE_VERIFY_USERD(0),
    /**
     * 未知错误
     */
    GIVE_VERIFY_UNKOWN(-1);

    private int value;

    GiveStateVerify(int value) {
        this.value = value;
    }

    public static GiveStateVerify obtain(int value) {
        // Starting from GIVE_VERIFY_UNKOWN means any unlisted code, for example 7, also yields
        // unknown. The -1 case only restates that default.
        GiveStateVerify state = GIVE_VERIFY_UNKOWN;
        switch (value) {
            case 1:
                state = GIVE_VERIFY_SUCCESS;
                break;
            case 0:
                state = GIVE_VERIFY_USERD;
                break;
            case -1:
                state = GIVE_VERIFY_UNKOWN;
                break;
        }

        return state;
    }

    public final int value() {
        return value;
    }


}
