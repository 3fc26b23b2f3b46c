package com.mt.act;

import org.json.JSONObject;

final class GiveStatusResultTask implements Runnable {

    final GiveStatusCallback outer;
    final JSONObject json;

    GiveStatusResultTask(GiveStatusCallback outer, JSONObject json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public final void run() {
        outer.callback.verifyResult(GiveStateVerify.obtain(json.optInt("code")));
    }
}
