/*
 * Maps gift-code check results from the server to states: 1 success, 0 code already used, -1 code
 * timed out, -2 unknown.
 */
package com.mt.act;

/**
 * 礼包验证 针对于兑换礼包
 *
 */
public enum VerifyState {

    /**
     * 兑换成功
     */
    CODE_VERIFY_SUCCESS(1),
    /**
     * 验证码已使用
     */
    CODE_VERIFY_USERD(0),
    /**
     * 验证码超时
     */
    CODE_VERIFY_TIMEOUT(-1),
    /**
     * 未知错误
     */
    CODE_VERIFY_UNKOWN(-2);

    private int value;

    VerifyState(int value) {
        this.value = value;
    }

    public static VerifyState obtain(int value) {
        // With this default, any unlisted code, for example 3, is treated exactly like -2.
        VerifyState state = CODE_VERIFY_UNKOWN;
        switch (value) {
            case 1:
                state = CODE_VERIFY_SUCCESS;
                break;
            case 0:
                state = CODE_VERIFY_USERD;
                break;
            case -1:
                state = CODE_VERIFY_TIMEOUT;
                break;
            case -2:
                state = CODE_VERIFY_UNKOWN;
                break;
        }

        return state;
    }

    public final int value() {
        return value;
    }
}
