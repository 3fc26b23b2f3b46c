/*
 * Receives the raw reply to a give-status check and extracts the "verifyGiftGiveStatusRes" object.
 * It posts a GiveStatusResultTask carrying that object, or a GiveStatusFailureTask, to the
 * handler, so the caller's callback is reached on the handler's thread.
 */
package com.mt.act;

import android.os.Handler;

import com.mt.util.common.LogUtil;
import com.mt.util.common.StringUtil;
import com.sky.RequestCallback;

import org.json.JSONObject;

final class GiveStatusCallback implements RequestCallback {

    final GiveVerifyCallBack callback;
    final Handler handler;

    GiveStatusCallback(GiveVerifyCallBack callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final void onResult(String result) {
        // Without a caller callback, the reply is neither parsed nor posted.
        if (callback != null) {
            if (!StringUtil.isEmpty(result)) {
                try {
                    JSONObject json = new JSONObject(result)
                            .optJSONObject("verifyGiftGiveStatusRes");
                    if (json != null) {
                        handler.post(new GiveStatusResultTask(this, json));
                    } else {
                        handler.post(new GiveStatusFailureTask(this));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    LogUtil.e("verifyGiveStatu2 failed： "
                            + ex.getMessage());
                    handler.post(new GiveStatusFailureTask(this));
                }
            } else {
                handler.post(new GiveStatusFailureTask(this));
            }
        }
    }

}
