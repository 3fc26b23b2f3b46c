/*
 * Receives the raw reply to a gift-code check and posts it, together with the task that sent it,
 * to the handler as an ExchangeCodeResultTask, which does the parsing.
 */
package com.mt.act;

import android.os.Handler;

import com.sky.RequestCallback;

final class ExchangeCodeCallback implements RequestCallback {

    final ExchangeCodeTask task;
    final Handler handler;

    ExchangeCodeCallback(ExchangeCodeTask task, Handler handler) {
        this.task = task;
        this.handler = handler;
    }

    @Override
    public final void onResult(String result) {
        handler
                .post(new ExchangeCodeResultTask(this, result));
    }
}
