/*
 * Stand-in for the UC ad SDK (UC's own ad service, which no registry serves): it only lets the
 * adapters run, and fetches and shows no real ads.
 */
package cn.sirius.nga.properties;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a plain placeholder view into the container in place of a banner.
 */
public class NGABannerController extends NGAController {

    final Activity activity;
    final ViewGroup container;

    public NGABannerController(Activity activity, ViewGroup container, NGABannerProperties properties,
                               String tag, NGABannerListener listener) {
        super(tag, listener);
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void loadAd() {
        if (load()) {
            View placeholder = new View(activity);
            placeholder.setBackgroundColor(Color.LTGRAY);
            int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
            container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            listener.onADExposured();
        }
    }

    public void closeAd() {
        end();
    }
}
