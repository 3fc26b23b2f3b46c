/*
 * Stand-in for the UC ad SDK (UC's own ad service, which no registry serves): it only lets the
 * adapters run, and fetches and shows no real ads.
 */
package cn.sirius.nga.properties;

import android.app.Activity;

/**
 * A video is exposed when it is shown after it has loaded.
 */
public class NGAVideoController extends NGAController {

    public NGAVideoController(Activity activity, NGAVideoProperties properties, String tag,
                              NGAVideoListener listener) {
        super(tag, listener);
    }

    public void loadAD() {
        load();
    }

    public void showAd() {
        if (loaded) {
            listener.onADExposured();
        }
    }

    public void destroyAd() {
        end();
    }
}
