/*
 * Stand-in for the UC ad SDK (UC's own ad service, which no registry serves): it only lets the
 * adapters run, and fetches and shows no real ads.
 */
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAInsertController extends NGAController {

    public NGAInsertController(Activity activity, NGAInsertProperties properties, String tag,
                               NGAInsertListener listener) {
        super(tag, listener);
    }

    public void cancelAd() {
        end();
    }

    public void closeAd() {
        end();
    }
}
