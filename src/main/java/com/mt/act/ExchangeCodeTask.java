/*
 * Builds a gift-code check request and posts it to the gift server, with replies routed through
 * ExchangeCodeCallback on a main-looper handler. The body has the form
 * {"verifyExchangeCode":{"appid":..,"code":..,"uid":..}}.
 */
package com.mt.act;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mt.util.DataCenter;
import com.mt.util.common.LogUtil;
import com.mt.util.common.SdkConfig;
import com.sky.HttpRequester;
import com.sky.UserStore;

import org.json.JSONException;
import org.json.JSONObject;

final class ExchangeCodeTask implements Runnable {

    final String code;
    final Activity activity;
    /**
     * May be null. ExchangeCodeResultTask reads it through this task and skips reporting when it
     * is null.
     */
    final VerifyCodeCallBack callback;

    ExchangeCodeTask(String code, Activity activity, VerifyCodeCallBack callback) {
        this.code = code;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {

        try {
            JSONObject json = new JSONObject();
            JSONObject sub = new JSONObject();
            sub.put("appid", DataCenter.getAppId());
            sub.put("code", code);
            // The user id comes from UserStore for this activity; ActData.initGift is where a
            // missing id gets generated.
            sub.put("uid", UserStore.getUserId(activity));

            json.put("verifyExchangeCode", sub);

            HttpRequester.post(SdkConfig.giftServerUrl,
                    json.toString(), new ExchangeCodeCallback(this, new Handler(Looper.getMainLooper())));
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e("verifyExchangeCode: " + e.getMessage());
            if (callback != null) {
                callback.verifyResult(VerifyState.CODE_VERIFY_UNKOWN, null);
            }
        }
    }
}
