/*
 * Adapts the NGA banner controller to BaseHbBanner. show waits for UcEntry.adInit. Only on success
 * does it remember the container and listener, build banner properties and start loading; an init
 * failure goes straight to the listener passed in. The requested visibility is kept in a flag and
 * applied both right away and again each time the banner is exposed. onDestroy closes the
 * controller and empties the container; the other lifecycle hooks do nothing.
 */
package com.prirarel.adapter.uc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;

import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAdListener;
import com.prirarel.ad.banner.BaseHbBanner;

import org.json.JSONObject;

public class UcBanner extends BaseHbBanner {

    NGABannerProperties properties;
    NGABannerController controller;
    /**
     * Set only inside the init success callback, so it stays null until init succeeds.
     */
    ViewGroup container;
    /**
     * Also set only after init succeeds; bannerListener reads it when events arrive.
     */
    IHbAdListener adListener;
    /**
     * Defaults to true, so a banner shown without any setVisibility call becomes visible when
     * exposed.
     */
    boolean visible = true;

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    @Override
    public void onDestory(Activity activity) {
        onDestroy(activity);
    }

    public void onDestroy(Activity activity) {
        // Nulling after closeAd makes a second destroy skip the controller. The container is
        // emptied but still referenced.
        if (controller != null) {
            controller.closeAd();
            controller = null;
        }
        if (container != null) {
            container.removeAllViews();
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void setVisibility(boolean visible) {
        this.visible = visible;
        // Before init succeeds there is no container, so only the flag is stored; onADExposured
        // applies it later.
        if (container != null) {
            if (visible) {
                container.setVisibility(View.VISIBLE);
            }else{
                container.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void show(final Activity activity, final ViewGroup container, final String tag, final JSONObject bannerOption, final IHbAdListener adListener) {
        UcEntry.adInit(activity, new UcEntry.Callback() {
            @Override
            public void onSuccess() {
                UcBanner.this.container = container;
                UcBanner.this.adListener = adListener;

                properties = new NGABannerProperties();
                properties.setEnableScreenSlide(true);
                properties.setCloseAdWhenClicked(false);
                properties.setOpenParams("参数");
                // A missing "refreshtime" gives 0, and a non-numeric value also gives 0 through
                // optInt. For example, {"refreshtime":30} sets 30.
                if (bannerOption != null && bannerOption.has("refreshtime")) {
                    properties.setRefreshTime(bannerOption.optInt("refreshtime"));
                }else{
                    properties.setRefreshTime(0);
                }
                // The listener passed in is the bannerListener field, which reads adListener,
                // container and visible at event time rather than at creation.
                controller = new NGABannerController(activity, container, properties, tag, bannerListener);
                controller.loadAd();
            }

            @Override
            public void onFail(HbAdError error) {
                if (adListener != null) {
                    adListener.onAdFailed(error);
                }
            }
        });
    }

    /**
     * Only load failures and exposure are acted on. Opening, load success, click and close events
     * are not passed to the caller's listener.
     */
    NGABannerListener bannerListener = new NGABannerListener() {
        @Override
        public void onOpening() {
            //loading广告
        }

        @Override
        public void onAdLoaded() {
            //广告加载成功

        }

        @Override
        public void onAdFailed(int code, String message) {
            //广告加载失败
            if (adListener != null) {
                adListener.onAdFailed(new HbAdError(code, message));
            }
        }

        @Override
        public void onAdClicked(String url, String script) {
            //点击了广告

        }

        @Override
        public void onAdClosed() {
            //关闭了广告

        }

        @Override
        public void onADExposured() {
            //广告展现
            if (container != null) {
                // The ad's exposure re-applies the stored flag, so a banner hidden through
                // setVisibility stays GONE once it appears.
                if (visible) {
                    container.setVisibility(View.VISIBLE);
                }else{
                    container.setVisibility(View.GONE);
                }
            }
        }


    };

}
