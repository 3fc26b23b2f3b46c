package com.prirarel.adapter.uc;

import android.app.Activity;

import cn.sirius.nga.NGASdk;

import com.mt.util.phone.AppInfo;
import com.prirarel.ad.HbAdError;

/**
 * Initialises the UC ad SDK once per process, with the UC app id of the host app's meta-data.
 */
public class UcEntry {

    /**
     * 宿主应用 AndroidManifest.xml 中 UC appid 的 meta-data 键名
     */
    public static final String UC_APPID_KEY = "UC_APPID";

    static boolean inited;

    public interface Callback {

        void onSuccess();

        void onFail(HbAdError error);
    }

    public static void adInit(Activity activity, final Callback callback) {
        // After the first success, callers get onSuccess at once, on their own thread, without
        // calling the UC SDK again.
        if (inited) {
            callback.onSuccess();
            return;
        }
        NGASdk.init(activity, AppInfo.getMetaData(activity, UC_APPID_KEY), new NGASdk.InitCallback() {
            @Override
            public void onSuccess() {
                // Set only on success, so a failed init is tried again on the next call.
                inited = true;
                callback.onSuccess();
            }

            @Override
            public void onFail(int code, String message) {
                // The UC SDK's code and message are passed on unchanged.
                callback.onFail(new HbAdError(code, message));
            }
        });
    }
}
