/*
 * Stand-in for the UC ad SDK (UC's own ad service, which no registry serves): it only lets the
 * adapters run, and fetches and shows no real ads.
 */
package cn.sirius.nga.properties;

public class NGAInsertProperties extends NGAProperties {

    String originAd;
    String mode;
    String profit;

    public void setOriginAd(String originAd) {
        this.originAd = originAd;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
