/*
 * Runs on the handler's thread and turns a gift-code reply into a VerifyState, plus a Gift on
 * success. It reaches the caller's VerifyCodeCallBack through the wrapped callback's task. An
 * empty reply, a missing "verifyExchangeCodeRes" object or malformed JSON each report
 * CODE_VERIFY_UNKOWN with no gift.
 */
package com.mt.act;

import com.mt.util.common.LogUtil;
import com.mt.util.common.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class ExchangeCodeResultTask implements Runnable {

    final ExchangeCodeCallback requestCallback;
    final String result;

    ExchangeCodeResultTask(ExchangeCodeCallback requestCallback, String result) {
        this.requestCallback = requestCallback;
        this.result = result;
    }

    @Override
    public final void run() {
        LogUtil.i("verifyExchangeCode回调 result： " + result);
        // With no caller callback, nothing is parsed or reported; only the log line runs.
        if (requestCallback.task.callback != null) {
            if (!StringUtil.isEmpty(result)) {
                try {
                    JSONObject json = new JSONObject(result)
                            .optJSONObject("verifyExchangeCodeRes");
                    if (json != null) {
                        // A missing "code" falls back to optInt's 0, which maps to
                        // CODE_VERIFY_USERD. For example, {"verifyExchangeCodeRes":{"code":-1}}
                        // reports CODE_VERIFY_TIMEOUT with a null gift.
                        VerifyState state = VerifyState.obtain(json.optInt("code"));
                        Gift gift = null;
                        // Only a success reply builds a Gift, from the "gift" object; every other
                        // state passes null.
                        if (state == VerifyState.CODE_VERIFY_SUCCESS) {
                            gift = new Gift();
                            gift.parseJson(json.optJSONObject("gift"));
                        }
                        requestCallback.task.callback.verifyResult(state, gift);
                    } else {
                        LogUtil.e("verifyExchangeCodeRes is null.");
                        requestCallback.task.callback.verifyResult(VerifyState.CODE_VERIFY_UNKOWN, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtil.e("verifyExchangeCode: " + e.getMessage());
                    requestCallback.task.callback.verifyResult(VerifyState.CODE_VERIFY_UNKOWN, null);
                }
            } else {
                LogUtil.e("verifyExchangeCode请求失败 result：" + result);
                requestCallback.task.callback.verifyResult(VerifyState.CODE_VERIFY_UNKOWN, null);
            }
        }
    }

}
