/*
 * Runnable that reports GIVE_VERIFY_UNKOWN to the callback held by the given GiveStatusCallback,
 * for use when a give-status request fails.
 */
package com.mt.act;

final class GiveStatusFailureTask implements Runnable {

    final GiveStatusCallback statusCallback;

    GiveStatusFailureTask(GiveStatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    @Override
    public final void run() {
        statusCallback.callback.verifyResult(GiveStateVerify.GIVE_VERIFY_UNKOWN);
    }
}
