/*
 * Receives the outcome of a give-status check as one GiveStateVerify value.
 */
package com.mt.act;

/**
 * 赠送状态验证结果回调
 */
public interface GiveVerifyCallBack {

    void verifyResult(GiveStateVerify state);
}
