/*
 * Adapts the NGA video controller to IHbAd for a video in "link" mode that follows device
 * orientation and cannot be skipped. load waits for UcEntry.adInit, then creates the controller
 * with a listener that sets ready on load success and clears it on failure or close. show plays
 * only when a controller exists and ready is true; otherwise it reports a failure. After a close,
 * ready is false, so another load must finish before the next successful show.
 */
package com.prirarel.adapter.uc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;

import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAd;
import com.prirarel.ad.IHbAdListener;

import org.json.JSONObject;

public class UcVideo implements IHbAd {

    NGAVideoController controller;
    IHbAdListener adListener;
    /**
     * False until onAdLoaded fires, and reset by a failure or a close.
     */
    boolean ready;

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void load(final Activity activity, ViewGroup container, final String tag, JSONObject option, IHbAdListener listener) {
        // adListener here is the field, not the parameter, so later callbacks use whatever
        // listener is stored when they fire, including one set later by show.
        this.adListener = listener;
        UcEntry.adInit(activity, new UcEntry.Callback() {
            @Override
            public void onSuccess() {
                NGAVideoProperties properties = new NGAVideoProperties();
                properties.setVideoOrientation(NGAVideoProperties.ORIENTATION_AUTO);//设置横竖屏
                properties.setVideoSkip(false);//是否可以跳过
                properties.setMode("link");//视频类型

                NGAVideoListener videoListener = new NGAVideoListener() {

                    @Override
                    public void onAdLoaded() {
                        //广告加载成功
                        ready = true;
                    }

                    @Override
                    public void onAdFailed(int code, String message) {
                        // 广告加载失败
                        ready = false;
                        if (adListener != null) {
                            adListener.onAdFailed(new HbAdError(code, message));
                        }
                    }

                    @Override
                    public void onAdClicked(String url, String script) {
                        //视频广告点击
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        //视频广告关闭
                        ready = false;
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onADExposured() {
                        //视频广告展示
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }
                };

                // Assigned only after init succeeds, so until then show reports error 110.
                controller = new NGAVideoController(activity, properties, tag, videoListener);
                controller.loadAD();
            }

            @Override
            public void onFail(HbAdError error) {
                if (adListener != null) {
                    adListener.onAdFailed(error);
                }
            }
        });
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    @Override
    public void onDestory(Activity activity) {
        onDestroy(activity);
    }

    public void onDestroy(Activity activity) {
        if (controller != null) {
            // Nulling after destroyAd makes show report "not loaded" until load creates a new
            // controller.
            controller.destroyAd();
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
    public void show(Activity activity, ViewGroup container, String tag, JSONObject option, IHbAdListener adListener) {
        // Events from the already loaded video now go to the listener given here.
        this.adListener = adListener;
        // A missing controller gives code 110. A controller not yet loaded gives "not ready" with
        // no code. Only a ready controller calls showAd.
        if (controller != null) {
            if (isReady()) {
                controller.showAd();
            } else {
                if (adListener != null) {
                    adListener.onAdFailed(new HbAdError("The video is not ready"));
                }
            }
        } else {
            if (adListener != null) {
                adListener.onAdFailed(new HbAdError(110, "The video has not been loaded."));
            }
        }
    }
}
