/*
 * Receives the outcome of an exchange-code check and the gift it yields.
 */
package com.mt.act;

/**
 * 兑换码验证结果回调，成功时带回礼包
 */
public interface VerifyCodeCallBack {

    /**
     * ActDataTest expects gift to be null when the code was already used.
     */
    void verifyResult(VerifyState state, Gift gift);
}
