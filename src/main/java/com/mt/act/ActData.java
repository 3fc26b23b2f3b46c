/*
 * Keeps two process-wide lists, activities and gifts, and fills them from JSON strings stored in
 * preferences under "act" and "gift". It also sends gift-code and gift-giving checks to the gift
 * server. The parser methods store a new JSON string through UserStore and then ask DataCenter to
 * rebuild. The init methods clear a list and refill it from the stored string, so getActs and
 * getGifts return whatever the last init call left. Each check request is a JSON object keyed by
 * its request name, posted with a callback that hands the reply to a main-looper handler.
 */
package com.mt.act;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mt.util.DataCenter;
import com.mt.util.common.LogUtil;
import com.mt.util.common.SdkConfig;
import com.mt.util.common.StringUtil;
import com.mt.util.common.Tool;
import com.mt.util.phone.TelephonyInfo;
import com.sky.HttpRequester;
import com.sky.PrefReader;
import com.sky.PrefWriter;
import com.sky.UserStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类名 ActData
 * @描述 获取活动列表及礼包列表基础数据
 */

public class ActData {

    /**
     * Raw list of Act objects shared by the whole process. getActs returns this same instance, so
     * callers holding it see later clear and add calls.
     */
    private static ArrayList acts = new ArrayList();
    /**
     * Raw list of Gift objects; getGifts returns this same instance, which initGift clears and
     * refills in place.
     */
    private static ArrayList gifts = new ArrayList();

    public static ArrayList getActs() {
        return acts;
    }

    public static ArrayList getGifts() {
        return gifts;
    }

    /**
     * @return void
     * @方法 initActivity
     * @描述 read act json to list
     */
    public static void initActivity(Context mContext) {
        // Clearing first means a missing, empty or unparsable stored string leaves the list empty
        // rather than holding the previous activities.
        acts.clear();
        // The default is an empty string, and the read is tied to SdkConfig.dataVersion.
        String json = PrefReader.readString(mContext, SdkConfig.preferenceFileName, "act", "", SdkConfig.dataVersion);

        if (!StringUtil.isEmpty(json)) {
            try {
                JSONArray arrays = new JSONArray(json);
                if (arrays.length() > 0) {
                    for (int j = 0; j < arrays.length(); j++) {
                        JSONObject gs = arrays.getJSONObject(j);
                        // Each outer element is a group: every entry in its "activity" array gets
                        // the group's from and to values. For example, a group whose "activity"
                        // array holds two items adds two Act objects with the same from and to.
                        long from = Tool.convert(gs.optString("from"));
                        long to = Tool.convert(gs.optString("to"));
                        JSONArray gss = gs.optJSONArray("activity");
                        // A group with no "activity" array, or an empty one, adds nothing.
                        if (null != gss && gss.length() > 0) {
                            for (int k = 0; k < gss.length(); k++) {
                                Act act = new Act().parseJson(gss.getJSONObject(k));
                                act.from = from;
                                act.to = to;
                                acts.add(act);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSONException ends parsing, but acts added before the bad element stay in the
                // list.
                e.printStackTrace();
            }

        }
    }

    /**
     * @return void
     * @方法 initGift
     * @描述 read gift json to list
     */
    public static void initGift(Context mContext) {
        gifts.clear();

        // Makes sure a user id exists before gifts are read. If none is stored, an id from
        // Tool.getUUID(16) is written under "userid" in the same preference file.
        if (StringUtil.isEmpty(UserStore.getUserId(mContext))) {
            // 获取UUID,并进行存储
            String uuid = Tool.getUUID(16);
            PrefWriter.writeString(mContext, SdkConfig.preferenceFileName, "userid", uuid, SdkConfig.dataVersion);
        }
        LogUtil.i("UUID为:"+ UserStore.getUserId(mContext));

        String json = PrefReader.readString(mContext, SdkConfig.preferenceFileName, "gift", "", SdkConfig.dataVersion);
        if (!StringUtil.isEmpty(json)) {
            try {
                JSONArray arrays = new JSONArray(json);
                if (arrays.length() > 0) {
                    for (int j = 0; j < arrays.length(); j++) {
                        // Unlike activities, gifts are a flat array: each element becomes exactly
                        // one Gift.
                        Gift gift = new Gift().parseJson(arrays.getJSONObject(j));
                        gifts.add(gift);
                    }
                }
            } catch (JSONException e) {
                // On a parse error the list keeps the gifts added before the bad element.
                e.printStackTrace();
            }

        }
    }

    /**
     * @return void
     * @方法 parserActivity
     * @描述 parser act json and init data list.
     * @参数 json:要保存并转换为list的json
     */
    public static void parserActivity(Context mContext, String json) {
        // Only non-empty input is saved and triggers a rebuild. Empty or null input stores "" and
        // does not rebuild, so the in-memory list keeps its old contents until the next init.
        if (!StringUtil.isEmpty(json)) {
            UserStore.saveActs(mContext, json);
            DataCenter.initActivity(mContext);
        } else {
            UserStore.saveActs(mContext, "");
        }
    }

    /**
     * @return void
     * @方法 parserGift
     * @描述 parser gift json and init data list.
     * @参数 json:要保存并转换为list的json
     */
    public static void parserGift(Context mContext, String json) {
        // Same rule as parserActivity: an empty string is stored, but the gift list is not
        // rebuilt.
        if (!StringUtil.isEmpty(json)) {
            UserStore.saveGifts(mContext, json);
            DataCenter.initGift(mContext);
        } else {
            UserStore.saveGifts(mContext, "");
        }
    }

    /**
     * 验证兑换码
     *
     * @param code
     */
    public static void verifyExchangeCode(Activity activity, String code,
                                          VerifyCodeCallBack callback) {
        // runOnUiThread runs the task at once when called on the UI thread and otherwise queues it
        // there. The result reaches the callback later, through ExchangeCodeCallback.
        activity.runOnUiThread(new ExchangeCodeTask(code, activity, callback));
    }

    /**
     * 验证赠送状态
     *
     * @param giftId
     * @param callback
     */
    public static void verifyGiveStatu(Activity activity, String giftId,
                                       GiveVerifyCallBack callback) {
        // The body has the form {"verifyGiftGiveStatus":{"appid":..,"imsi":..,"giftId":..}}. If
        // building or posting throws, the error is only logged and the callback is not called.
        try {
            JSONObject json = new JSONObject();
            JSONObject sub = new JSONObject();
            sub.put("appid", DataCenter.getAppId());
            sub.put("imsi", TelephonyInfo.getSubscriberId(activity, "imsi"));
            sub.put("giftId", giftId);
            json.put("verifyGiftGiveStatus", sub);
            // The handler is bound to the main looper, so GiveStatusCallback posts its result
            // tasks to the main thread whichever thread onResult is called on.
            HttpRequester
                    .post(SdkConfig.giftServerUrl, json.toString(),
                            new GiveStatusCallback(callback, new Handler(Looper.getMainLooper())));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("verifyGiveStatu failed： " + e.getMessage());
        }

    }
}
