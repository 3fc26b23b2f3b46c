package com.mt.act;

final class GiveStatusFailureTask implements Runnable {

    final GiveStatusCallback outer;

    GiveStatusFailureTask(GiveStatusCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.callback.verifyResult(GiveStateVerify.GIVE_VERIFY_UNKOWN);
    }
}
