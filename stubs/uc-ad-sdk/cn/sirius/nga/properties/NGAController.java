/*
 * Stand-in for the UC ad SDK (UC's own ad service, which no registry serves): it only lets the
 * adapters run, and fetches and shows no real ads.
 */
package cn.sirius.nga.properties;

/**
 * Loads an ad for an ad position id (the tag) and reports to its listener; an empty tag fails.
 */
public abstract class NGAController {

    public static final int ERROR_EMPTY_POSITION_ID = 2001;

    final NGAdListener listener;
    final String tag;
    boolean loaded;

    NGAController(String tag, NGAdListener listener) {
        this.tag = tag;
        this.listener = listener;
    }

    boolean load() {
        if (tag == null || tag.length() == 0) {
            listener.onAdFailed(ERROR_EMPTY_POSITION_ID, "The ad position id is empty");
            return false;
        }
        loaded = true;
        listener.onAdLoaded();
        return true;
    }

    /**
     * Loads the ad and shows it at once.
     */
    public void loadAd() {
        if (load()) {
            listener.onADExposured();
        }
    }

    void end() {
        if (loaded) {
            loaded = false;
            listener.onAdClosed();
        }
    }
}
