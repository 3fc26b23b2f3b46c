/*
 * Stand-in for the UC ad SDK (UC's own ad service, which no registry serves): it only lets the
 * adapters run, and fetches and shows no real ads.
 */
package cn.sirius.nga.properties;

public class NGABannerProperties extends NGAProperties {

    boolean enableScreenSlide;
    boolean closeAdWhenClicked;
    int refreshTime;

    public void setEnableScreenSlide(boolean enableScreenSlide) {
        this.enableScreenSlide = enableScreenSlide;
    }

    public void setCloseAdWhenClicked(boolean closeAdWhenClicked) {
        this.closeAdWhenClicked = closeAdWhenClicked;
    }

    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    public int getRefreshTime() {
        return refreshTime;
    }
}
