/*
 * Stand-in for the UC ad SDK (UC's own ad service, which no registry serves): it only lets the
 * adapters run, and fetches and shows no real ads.
 */
package cn.sirius.nga;

import android.app.Activity;

public final class NGASdk {

    public static final int ERROR_EMPTY_APP_ID = 1001;

    public interface InitCallback {

        void onSuccess();

        void onFail(int code, String message);
    }

    /**
     * Initialises the SDK for the UC app id; an empty app id fails.
     */
    public static void init(Activity activity, String appId, InitCallback callback) {
        if (appId == null || appId.length() == 0) {
            callback.onFail(ERROR_EMPTY_APP_ID, "The UC app id is empty");
        } else {
            callback.onSuccess();
        }
    }
}
