/*
 * Stand-in for the UC ad SDK (UC's own ad service, which no registry serves): it only lets the
 * adapters run, and fetches and shows no real ads.
 */
package cn.sirius.nga.properties;

/**
 * What every ad controller of the stand-in reports.
 */
public interface NGAdListener {

    void onAdLoaded();

    void onAdFailed(int code, String message);

    void onAdClicked(String url, String script);

    void onAdClosed();

    void onADExposured();
}
