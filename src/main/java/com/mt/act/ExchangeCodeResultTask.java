package com.mt.act;

import com.mt.util.common.LogUtil;
import com.mt.util.common.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class ExchangeCodeResultTask implements Runnable {

    final ExchangeCodeCallback outer;
    final String result;

    ExchangeCodeResultTask(ExchangeCodeCallback outer, String result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        LogUtil.i("verifyExchangeCode回调 result： " + result);
        if (outer.outer.callback != null) {
            if (!StringUtil.isEmpty(result)) {
                try {
                    JSONObject json = new JSONObject(result)
                            .optJSONObject("verifyExchangeCodeRes");
                    if (json != null) {
                        VerifyState state = VerifyState.obtain(json.optInt("code"));
                        Gift _gift = null;
                        if (state == VerifyState.CODE_VERIFY_SUCCESS) {
                            _gift = new Gift();
                            _gift.parseJson(json.optJSONObject("gift"));
                        }
                        outer.outer.callback.verifyResult(state, _gift);
                    } else {
                        LogUtil.e("verifyExchangeCodeRes is null.");
                        outer.outer.callback.verifyResult(VerifyState.CODE_VERIFY_UNKOWN, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtil.e("verifyExchangeCode: " + e.getMessage());
                    outer.outer.callback.verifyResult(VerifyState.CODE_VERIFY_UNKOWN, null);
                }
            } else {
                LogUtil.e("verifyExchangeCode请求失败 result：" + result);
                outer.outer.callback.verifyResult(VerifyState.CODE_VERIFY_UNKOWN, null);
            }
        }
    }

}
