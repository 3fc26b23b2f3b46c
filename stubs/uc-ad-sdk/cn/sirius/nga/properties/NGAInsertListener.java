/*
 * Stand-in for the UC ad SDK (UC's own ad service, which no registry serves): it only lets the
 * adapters run, and fetches and shows no real ads.
 */
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {

    void onADPresent();
}
