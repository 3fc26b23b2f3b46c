/*
 * Adapts the NGA insert (interstitial) controller to IHbAd. There is no separate load step: show
 * stores the listener, waits for UcEntry.adInit, then builds properties and starts loading.
 * insertListener passes failure, click, close and exposure events to whichever listener show
 * stored last. onDestroy cancels and closes the controller; the other lifecycle hooks do nothing.
 */
package com.prirarel.adapter.uc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;

import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAd;
import com.prirarel.ad.IHbAdListener;

import org.json.JSONObject;

public class UcInterstial implements IHbAd {

    NGAInsertProperties properties;
    NGAInsertController controller;
    /**
     * Read by insertListener at event time, so a later show call redirects events from an earlier
     * load to the new listener.
     */
    IHbAdListener adListener;

    @Override
    public boolean isReady() {
        // Returns a constant, so a caller checking readiness before show is never held back here.
        return true;
    }

    /**
     * Loading happens inside show, so this body is empty.
     */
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
        // Cancels and closes in that order, then nulls the controller so a repeated destroy skips
        // it.
        if (controller != null) {
            controller.cancelAd();
            controller.closeAd();
            controller = null;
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

    }

    @Override
    public void show(final Activity activity, final ViewGroup container, final String tag, JSONObject option, final IHbAdListener adListener) {
        // Stored before init, so insertListener already has the listener when controller events
        // arrive.
        this.adListener = adListener;
        UcEntry.adInit(activity, new UcEntry.Callback() {
            @Override
            public void onSuccess() {
                properties = new NGAInsertProperties();
                properties.setOriginAd("是");//是否使用原始模版广告
                properties.setMode("否");//是否为积分墙广告
                properties.setOpenParams("yes");//是否下载广告.profit不为空时此参数有效
                properties.setProfit("power");//声明Profit不为空,则为积分墙广告，积分单位
                controller = new NGAInsertController(activity, properties, tag, insertListener);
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
     * onAdLoaded and onADPresent do nothing; the other four events are passed on.
     */
    NGAInsertListener insertListener = new NGAInsertListener() {
        @Override
        public void onAdLoaded() {
            //插屏广告加载

        }

        @Override
        public void onAdFailed(int code, String message) {
            //插屏广告加载失败
            if (adListener != null) {
                adListener.onAdFailed(new HbAdError(code, message));
            }
        }

        @Override
        public void onAdClicked(String url, String script) {
            //插屏广告点击
            if (adListener != null) {
                adListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            //插屏广告关闭
            if (adListener != null) {
                adListener.onAdClosed();
            }
        }

        @Override
        public void onADExposured() {
            //插屏广告展示
            if (adListener != null) {
                adListener.onAdShowed();
            }
        }

        @Override
        public void onADPresent() {
        }
    };
}
