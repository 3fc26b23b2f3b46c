/*
 * Runnable that turns an answer's "code" number into a GiveStateVerify and hands it to the
 * callback held by the given GiveStatusCallback.
 */
package com.mt.act;

import org.json.JSONObject;

final class GiveStatusResultTask implements Runnable {

    final GiveStatusCallback statusCallback;
    final JSONObject json;

    GiveStatusResultTask(GiveStatusCallback statusCallback, JSONObject json) {
        this.statusCallback = statusCallback;
        this.json = json;
    }

    @Override
    public final void run() {
        // optInt reads a missing or non-numeric "code" as 0, so this line never throws on a
        // malformed answer.
        statusCallback.callback.verifyResult(GiveStateVerify.obtain(json.optInt("code")));
    }
}
