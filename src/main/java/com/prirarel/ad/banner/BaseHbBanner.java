package com.prirarel.ad.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.prirarel.ad.IHbAd;
import com.prirarel.ad.IHbAdListener;

import org.json.JSONObject;

/**
 * Base of the hub's banner adapters: a banner loads as it is shown.
 */
public abstract class BaseHbBanner implements IHbAd {

    @Override
    public boolean isReady() {
        // A banner loads as it is shown, so it is always ready.
        return true;
    }

    @Override
    public void load(Activity activity, ViewGroup container, String tag, JSONObject option, IHbAdListener adListener) {

    }
}
