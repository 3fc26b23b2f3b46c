package com.mt.act;

import android.os.Handler;

import com.sky.RequestCallback;

final class ExchangeCodeCallback implements RequestCallback {

    final ExchangeCodeTask outer;
    final Handler handler;

    ExchangeCodeCallback(ExchangeCodeTask outer, Handler handler) {
        this.outer = outer;
        this.handler = handler;
    }

    @Override
    public final void onResult(String result) {
        handler
                .post(new ExchangeCodeResultTask(this, result));
    }
}
