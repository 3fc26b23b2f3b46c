/*
 * Stand-in for the UC ad SDK (UC's own ad service, which no registry serves): it only lets the
 * adapters run, and fetches and shows no real ads.
 */
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAWelcomeController extends NGAController {

    public NGAWelcomeController(Activity activity, String tag, NGAWelcomeProperties properties,
                                NGAWelcomeListener listener) {
        super(tag, listener);
    }
}
