package com.prirarel.ad;

/**
 * What an ad adapter reports to the hub.
 */
public interface IHbAdListener {

    /**
     * Each event is reported to the hub through this listener.
     */
    void onAdShowed();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(HbAdError error);
}
