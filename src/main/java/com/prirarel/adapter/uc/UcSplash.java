/*
 * Adapts the NGA welcome (splash) controller to IHbAd. show stores the listener, waits for
 * UcEntry.adInit, then builds properties with a skip button and starts loading. welcomeListener
 * passes failure, click, close and exposure events to the stored listener. The controller is kept
 * only in a local variable, and every lifecycle hook, destroy included, does nothing.
 */
package com.prirarel.adapter.uc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import cn.sirius.nga.properties.NGAWelcomeController;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;

import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAd;
import com.prirarel.ad.IHbAdListener;

import org.json.JSONObject;

public class UcSplash implements IHbAd {

    NGAWelcomeProperties properties;
    /**
     * Read by welcomeListener at event time, so the listener from the most recent show receives
     * the events.
     */
    IHbAdListener adListener;

    @Override
    public boolean isReady() {
        // Returns a constant; load is empty too, since loading is done inside show.
        return true;
    }

    @Override
    public void load(Activity activity, ViewGroup container, String tag, JSONObject option, IHbAdListener adListener) {

    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    @Override
    public void onDestory(Activity activity) {
        onDestroy(activity);
    }

    public void onDestroy(Activity activity) {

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

    }

    @Override
    public void show(final Activity activity, ViewGroup container, final String tag, JSONObject option, final IHbAdListener adListener) {
        // Stored before init, so welcomeListener already has the listener when controller events
        // arrive.
        this.adListener = adListener;
        UcEntry.adInit(activity, new UcEntry.Callback() {
            @Override
            public void onSuccess() {
                properties = new NGAWelcomeProperties();
                properties.setBottonStyle(NGAWelcomeProperties.BOTTON_STYLE_SKIP);
                properties.setMode("power");
                properties.setOpenParams("是否下载安装app");

                // This controller is a local variable; the adapter keeps only the properties and
                // the listener.
                NGAWelcomeController controller = new NGAWelcomeController(activity, tag, properties, welcomeListener);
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
     * Load success is not passed on; the other four events go to the stored listener.
     */
    NGAWelcomeListener welcomeListener = new NGAWelcomeListener() {
        @Override
        public void onAdLoaded() {
            //开屏加载成功

        }

        @Override
        public void onAdFailed(int code, String message) {
            //开屏加载失败
            if (adListener != null) {
                adListener.onAdFailed(new HbAdError(code, message));
            }
        }

        @Override
        public void onAdClicked(String url, String script) {
            //开屏点击
            if (adListener != null) {
                adListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            //开屏关闭
            if (adListener != null) {
                adListener.onAdClosed();
            }
        }

        @Override
        public void onADExposured() {
            //开屏展示
            if (adListener != null) {
                adListener.onAdShowed();
            }
        }
    };
}
