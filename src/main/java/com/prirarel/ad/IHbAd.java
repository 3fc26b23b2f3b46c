/*
 * Contract for one ad adapter. The hub asks isReady, loads and shows with the same activity,
 * container, tag, options and listener, and forwards the activity lifecycle.
 */
package com.prirarel.ad;

import android.app.Activity;
import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * An ad adapter as the hub loads and drives it.
 */
public interface IHbAd {

    boolean isReady();

    void load(Activity activity, ViewGroup container, String tag, JSONObject option, IHbAdListener adListener);

    void show(Activity activity, ViewGroup container, String tag, JSONObject option, IHbAdListener adListener);

    void setVisibility(boolean visible);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onDestory(Activity activity);
}
